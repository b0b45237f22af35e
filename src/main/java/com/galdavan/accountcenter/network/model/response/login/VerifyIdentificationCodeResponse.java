/*
 * Gson fills the field from the "response" key, and withResponse lets a caller set the body and
 * chain the call.
 */
package com.galdavan.accountcenter.network.model.response.login;

import ads.com.google.gson.annotations.Expose;

/**
 * Reply of a verified one-time code: the account, the header and the device identifier token under "response".
 */
public class VerifyIdentificationCodeResponse {

    @Expose
    private com.galdavan.accountcenter.network.model.response.login.verifyidentificationcode.Response response;

    /**
     * Null when the key is absent, so check it before reading the account or the token.
     */
    public com.galdavan.accountcenter.network.model.response.login.verifyidentificationcode.Response getResponse() {
        return response;
    }

    /**
     * Returns this after storing the body, to allow chaining.
     */
    public VerifyIdentificationCodeResponse withResponse(com.galdavan.accountcenter.network.model.response.login.verifyidentificationcode.Response response) {
        this.response = response;
        return this;
    }
}
