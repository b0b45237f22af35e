/*
 * Typed as the plain BaseResponse, so Gson drops any keys beyond the header.
 */
package com.galdavan.accountcenter.network.model.response.payment.deletepayment;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.BaseResponse;

/**
 * Reply of a cancelled payment. Only the client return header is carried, under "response".
 */
public class DeletePaymentResponse {

    @Expose
    private BaseResponse response;

    /**
     * Null if the reply had no "response" key.
     */
    public BaseResponse getResponse() {
        return response;
    }
}
