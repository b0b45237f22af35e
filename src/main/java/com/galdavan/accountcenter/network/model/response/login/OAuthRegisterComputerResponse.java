/*
 * Gson fills the field from the "response" key, and no setter exists, so parsing is the only way
 * it gets a value.
 */
package com.galdavan.accountcenter.network.model.response.login;

import ads.com.google.gson.annotations.Expose;

/**
 * OAuth register-computer reply; the header and the device token are under "response".
 */
public class OAuthRegisterComputerResponse {

    @Expose
    private com.galdavan.accountcenter.network.model.response.login.registercomputer.OAuthResponse response;

    public com.galdavan.accountcenter.network.model.response.login.registercomputer.OAuthResponse getResponse() {
        // Null if the reply had no "response" key.
        return response;
    }
}
