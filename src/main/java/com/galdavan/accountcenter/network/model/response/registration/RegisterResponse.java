/*
 * Gson fills the field from the "response" key, and the setter lets code replace the body after
 * parsing.
 */
package com.galdavan.accountcenter.network.model.response.registration;

import ads.com.google.gson.annotations.Expose;

/**
 * Registration reply; the header, account, session id and device token are under "response".
 */
public class RegisterResponse {

    @Expose
    private com.galdavan.accountcenter.network.model.response.registration.register.Response response;

    /**
     * Null when the key is absent, so check it before reading the account, session id or token.
     */
    public com.galdavan.accountcenter.network.model.response.registration.register.Response getResponse() {
        return response;
    }

    public void setResponse(com.galdavan.accountcenter.network.model.response.registration.register.Response response) {
        this.response = response;
    }
}
