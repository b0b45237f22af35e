/*
 * Typed as the plain BaseResponse, so Gson keeps only the header and drops other keys.
 */
package com.galdavan.accountcenter.network.model.response.registration;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.BaseResponse;

/**
 * Reply of a web user availability check. Only the client return header is carried, under "response".
 */
public class CheckWebUserAvailabilityResponse {

    @Expose
    private BaseResponse response;

    /**
     * Null if the reply had no "response" key.
     */
    public BaseResponse getResponse() {
        return response;
    }
}
