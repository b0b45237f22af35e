/*
 * Response is unqualified here, so it resolves to the scheduledpayments body class in this
 * package.
 */
package com.galdavan.accountcenter.network.model.response.payment.scheduledpayments;

import ads.com.google.gson.annotations.Expose;

/**
 * Scheduled payments reply; the header and the payments are under "response".
 */
public class ScheduledPaymentResponse {

    @Expose
    private Response response;

    /**
     * Null if the key was absent.
     */
    public Response getResponse() {
        return response;
    }
}
