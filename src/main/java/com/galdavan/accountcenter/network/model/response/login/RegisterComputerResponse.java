/*
 * Gson maps the "response" key by field name, and the setter lets code replace the body after
 * parsing.
 */
package com.galdavan.accountcenter.network.model.response.login;

import ads.com.google.gson.annotations.Expose;

/**
 * Register-computer reply; the header and the device identifier token are under "response".
 */
public class RegisterComputerResponse {

    @Expose
    private com.galdavan.accountcenter.network.model.response.login.registercomputer.Response response;

    /**
     * Null when the key is absent; check it before reading the device identifier token from it.
     */
    public com.galdavan.accountcenter.network.model.response.login.registercomputer.Response getResponse() {
        return response;
    }

    public void setResponse(com.galdavan.accountcenter.network.model.response.login.registercomputer.Response response) {
        this.response = response;
    }
}
