/*
 * Holds one OAuthResponse, marked with Expose so Gson can fill it, behind a plain getter and
 * setter.
 */
package com.galdavan.accountcenter.network.model.response.account.statements;

import ads.com.google.gson.annotations.Expose;

public class OAuthStatementsResponse{

    @Expose
    private OAuthResponse response;

    public OAuthResponse getResponse() {
        return response;
    }

    public void setResponse(OAuthResponse response) {
        this.response = response;
    }
}
