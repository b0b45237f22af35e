/*
 * Response here is the Response class of this same package, so reading the body takes one more
 * getter; the setter replaces it whole.
 */
package com.galdavan.accountcenter.network.model.response.account.statements;

import ads.com.google.gson.annotations.Expose;

/**
 * Statements reply; the body is under "response".
 */
public class StatementsResponse {

    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
