/*
 * OAuthResponse is unqualified here, so it resolves to the class of that name in this registration
 * package.
 */
package com.galdavan.accountcenter.network.model.response.registration;

import ads.com.google.gson.annotations.Expose;

/**
 * OAuth validate-account reply; the header, e-mail and mobile phone are under "response".
 */
public class OAuthValidateAccountResponse {

    @Expose
    private OAuthResponse response;

    /**
     * Null if the key was absent.
     */
    public OAuthResponse getResponse() {
        return response;
    }
}
