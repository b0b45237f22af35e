/*
 * OAuth wrapper for an SSO unlink call. The constructor turns on showNetworkError but does not
 * build the inner request. One of the initialize methods must be called for that; each creates the
 * inner body, with or without an access token, and returns this so calls can be chained.
 */
package com.galdavan.accountcenter.network.model.request.sso.unlink;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;

public class OAuthUnlinkRequest extends OAuthRequest<com.galdavan.accountcenter.network.model.request.sso.unlink.oauth.Request> implements UnlinkRequest {

    public OAuthUnlinkRequest() {
        showNetworkError = true;
    }


    @Override
    public OAuthUnlinkRequest initialize() {
        // Builds the inner body without an access token.
        request = new com.galdavan.accountcenter.network.model.request.sso.unlink.oauth.Request();
        return this;
    }

    @Override
    public OAuthUnlinkRequest initialize(String accessToken) {
        request = new com.galdavan.accountcenter.network.model.request.sso.unlink.oauth.Request(accessToken);
        return this;
    }
}
