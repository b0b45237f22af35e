/*
 * Gson maps the "response" key by field name, and the setter lets callers swap the body after
 * parsing.
 */
package com.galdavan.accountcenter.network.model.response.login;

import ads.com.google.gson.annotations.Expose;

/**
 * Sign-in reply; the header, the account and the session id are under "response".
 */
public class LoginDTO {

    /**
     * This body type is shared by subclasses, so a change here also changes how a federated reply
     * is parsed.
     */
    @Expose
    private com.galdavan.accountcenter.network.model.response.login.login.Response response;

    public com.galdavan.accountcenter.network.model.response.login.login.Response getResponse() {
        return response;
    }

    public void setResponse(com.galdavan.accountcenter.network.model.response.login.login.Response response) {
        this.response = response;
    }

    /**
     * False for a sign-in with user name and password; the federated reply says true.
     */
    public boolean isFederatedLogin() {
        // A fixed value, not read from JSON, so parsing can never set it.
        return false;
    }
}
