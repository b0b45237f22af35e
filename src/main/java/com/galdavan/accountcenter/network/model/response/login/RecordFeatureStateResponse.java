/*
 * Typed as the plain BaseResponse, so Gson ignores any other keys in the body.
 */
package com.galdavan.accountcenter.network.model.response.login;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.BaseResponse;

/**
 * Reply of a recorded authentication feature state. Only the client return header is carried, under "response".
 */
public class RecordFeatureStateResponse {

    @Expose
    private BaseResponse response;

    /**
     * Null if the reply had no "response" key.
     */
    public BaseResponse getResponse() {
        return response;
    }
}
