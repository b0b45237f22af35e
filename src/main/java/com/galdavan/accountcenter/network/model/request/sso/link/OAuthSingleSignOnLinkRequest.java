/*
 * Implements no request interface, so callers hold it by its own type. The constructor sets error
 * display, and initialize wraps the SAML assertion in the link body and returns this.
 */
package com.galdavan.accountcenter.network.model.request.sso.link;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;
import com.galdavan.accountcenter.network.model.request.sso.link.oauth.Request;

/**
 * OAuth single sign-on link request. Network errors are shown.
 */
public class OAuthSingleSignOnLinkRequest extends OAuthRequest<Request> {

    public OAuthSingleSignOnLinkRequest() {
        setShowsNetworkError(true);
    }

    public OAuthSingleSignOnLinkRequest initialize(String samlAssertion) {
        request = new Request(samlAssertion);
        return this;
    }
}
