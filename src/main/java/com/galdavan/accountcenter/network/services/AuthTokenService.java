/*
 * Listens on the Otto bus for AuthTokenRequest events and exchanges each request's SAML assertion
 * for an OAuth token through AuthTokenAPI. The reply goes to a callback built from the request and
 * AuthTokenError.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.squareup.otto.Subscribe;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback;
import com.galdavan.accountcenter.network.model.request.authtoken.AuthTokenRequest;
import com.galdavan.accountcenter.network.model.response.error.AuthTokenError;

import javax.inject.Inject;

public class AuthTokenService extends BaseService {

    @Inject
    protected AuthTokenAPI api;

    public AuthTokenService() {
        super();
        Injector.inject(this);
        bus.register(this);
    }

    @Subscribe
    public void authToken(AuthTokenRequest request) {
        // The client id is fixed, and the grant type is the standard OAuth 2.0 SAML 2.0 bearer
        // assertion grant.
        api.authToken("saml_client",
                "urn:ietf:params:oauth:grant-type:saml2-bearer", request.getSamlAssertion(),
                new TypedErrorHandlingCallback<>(request, AuthTokenError.class));
    }
}
