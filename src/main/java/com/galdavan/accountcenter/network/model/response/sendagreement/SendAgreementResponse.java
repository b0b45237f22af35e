/*
 * The imported Response is the shared sendagreement common body, not the one in this package.
 */
package com.galdavan.accountcenter.network.model.response.sendagreement;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.sendagreement.common.Response;

/**
 * Reply of a sent agreement; the header is under "response".
 */
public class SendAgreementResponse {

    @Expose
    private Response response;

    /**
     * Null if the reply had no "response" key.
     */
    public Response getResponse() {
        return response;
    }
}
