/*
 * The field is typed as the plain BaseResponse, so Gson drops any other keys in the body while
 * parsing.
 */
package com.galdavan.accountcenter.network.model.response.login;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.BaseResponse;

/**
 * Reply of an out-of-band start; the one-time code is on its way. Only the client return header is carried, under "response".
 */
public class InitiateOOBAuthenticationResponse {

    @Expose
    private BaseResponse response;

    /**
     * Null if the reply had no "response" key.
     */
    public BaseResponse getResponse() {
        return response;
    }
}
