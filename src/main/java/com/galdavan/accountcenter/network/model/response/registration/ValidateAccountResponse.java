/*
 * Gson fills the field from the "response" key, and the setter lets code replace the body.
 */
package com.galdavan.accountcenter.network.model.response.registration;

import ads.com.google.gson.annotations.Expose;

/**
 * Validate-account reply; the header and the registration data are under "response".
 */
public class ValidateAccountResponse {

    @Expose
    private com.galdavan.accountcenter.network.model.response.registration.validateaccountnumber.Response response;

    /**
     * Null when the key is absent, so check it before reading the registration data.
     */
    public com.galdavan.accountcenter.network.model.response.registration.validateaccountnumber.Response getResponse() {
        return response;
    }

    public void setResponse(com.galdavan.accountcenter.network.model.response.registration.validateaccountnumber.Response response) {
        this.response = response;
    }
}
