/*
 * Holds the SAML assertion for an OAuth token request, plus fixed client and grant values.
 */
package com.galdavan.accountcenter.network.model.request.authtoken;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

public class AuthTokenRequest implements NetworkRequest {
    public static final String CLIENT_ID = "saml_client";
    /**
     * The standard OAuth grant type URN for a SAML 2.0 bearer assertion.
     */
    public static final String GRANT_TYPE = "urn:ietf:params:oauth:grant-type:saml2-bearer";

    private String samlAssertion;

    public String getSamlAssertion() {
        return samlAssertion;
    }

    public void setSamlAssertion(String samlAssertion) {
        this.samlAssertion = samlAssertion;
    }

    /**
     * Returns true in every case.
     */
    @Override
    public boolean showsNetworkError() {
        return true;
    }
}
