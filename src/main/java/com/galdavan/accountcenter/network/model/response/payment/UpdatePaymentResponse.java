/*
 * Typed as the plain BaseResponse, so parsing keeps only the header fields.
 */
package com.galdavan.accountcenter.network.model.response.payment;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.BaseResponse;

/**
 * Reply of a changed payment. Only the client return header is carried, under "response".
 */
public class UpdatePaymentResponse {

    @Expose
    private BaseResponse response;

    /**
     * Null if the key was absent.
     */
    public BaseResponse getResponse() {
        return response;
    }
}
