/*
 * Typed as the plain BaseResponse, so Gson drops any keys beyond the header.
 */
package com.galdavan.accountcenter.network.model.response.sso;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.BaseResponse;

/**
 * Reply of a single sign-on link. Only the client return header is carried, under "response".
 */
public class SingleSignOnLinkResponse {

    @Expose
    private BaseResponse response;

    /**
     * Null if the reply had no "response" key.
     */
    public BaseResponse getResponse() {
        return response;
    }
}
