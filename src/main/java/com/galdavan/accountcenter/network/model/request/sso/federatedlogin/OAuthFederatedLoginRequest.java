/*
 * Used in two steps: the constructor only sets error display, then initialize builds the body from
 * the device id, SAML assertion and account scope and returns this instance for sending.
 */
package com.galdavan.accountcenter.network.model.request.sso.federatedlogin;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;
import com.galdavan.accountcenter.network.model.request.sso.federatedlogin.oauth.Request;

/**
 * OAuth federated login. Network errors are shown.
 */
public class OAuthFederatedLoginRequest extends OAuthRequest<Request> implements FederatedLoginRequest {

    public OAuthFederatedLoginRequest() {
        setShowsNetworkError(true);
    }

    @Override
    public FederatedLoginRequest initialize(String deviceId, String samlAssertion, String accountScope) {
        // Each call replaces the previous body.
        request = new Request(deviceId, samlAssertion, accountScope);
        return this;
    }
}
