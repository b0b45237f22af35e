/*
 * Holds one OAuthResponse from the transactions package, marked with Expose for Gson, behind a
 * plain getter and setter.
 */
package com.galdavan.accountcenter.network.model.response.account.transactions;

import ads.com.google.gson.annotations.Expose;

public class OAuthTransactionsResponse{

  @Expose
    private OAuthResponse response;

    public OAuthResponse getResponse() {
        return response;
    }

    public void setResponse(OAuthResponse response) {
        this.response = response;
    }

}
