/*
 * Reuses BaseResponse for the nested body, so the error's status, code and message are reached
 * through getResponse().getClientReturnHeader().
 */
package com.galdavan.accountcenter.network.model.response.error;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.BaseResponse;

/**
 * Body of a failed call: the client return header under "response".
 */
public class ErrorResponse {

    @Expose
    private BaseResponse response;

    public BaseResponse getResponse() {
        return response;
    }
}
