/*
 * OAuth wrapper that builds the body for verifying an out-of-band SSO token from a token and a
 * scope. It extends the raw OAuthRequest type, so the inherited request field is untyped here.
 * getRequest casts it back to the concrete body.
 */
package com.galdavan.accountcenter.network.model.request.sso.verifyoob;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;

public class OAuthFederatedVerifyOOBRequest extends OAuthRequest implements FederatedVerifyOOBRequest {

    @Override
    public FederatedVerifyOOBRequest initialize(String accessToken, String scope) {
        request = new com.galdavan.accountcenter.network.model.request.sso.verifyoob.oauth.Request(accessToken, scope);
        return this;
    }

    /**
     * The cast throws ClassCastException if request holds some other type; after initialize it
     * holds this body.
     */
    @Override
    public com.galdavan.accountcenter.network.model.request.sso.verifyoob.oauth.Request getRequest() {
        return (com.galdavan.accountcenter.network.model.request.sso.verifyoob.oauth.Request) request;
    }
}
