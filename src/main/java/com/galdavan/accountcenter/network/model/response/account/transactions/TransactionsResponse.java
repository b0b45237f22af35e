/*
 * Holds this package's Response class under the response key. getResponse returns it as stored,
 * and it is null until parsed or set.
 */
package com.galdavan.accountcenter.network.model.response.account.transactions;

import ads.com.google.gson.annotations.Expose;

/**
 * Transactions reply; the body is under "response".
 */
public class TransactionsResponse {

    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
