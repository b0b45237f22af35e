/*
 * Gson fills the field from the "response" key, and the getter returns null if the key was absent.
 */
package com.galdavan.accountcenter.network.model.response.login;

import ads.com.google.gson.annotations.Expose;

/**
 * Logout reply; the header is under "response".
 */
public class LogoutResponse {

    @Expose
    private com.galdavan.accountcenter.network.model.response.login.logout.Response response;

    public com.galdavan.accountcenter.network.model.response.login.logout.Response getResponse() {
        return response;
    }

    /**
     * Sets the body and returns this, so construction and assignment fit in one chained call.
     */
    public LogoutResponse withResponse(com.galdavan.accountcenter.network.model.response.login.logout.Response response) {
        this.response = response;
        return this;
    }
}
