/*
 * Wraps the extend-session token in a new body and returns itself. Unlike most requests here, the
 * constructor does not set error display; that choice is left to the inherited setter, which
 * callers reach through the interface.
 */
package com.galdavan.accountcenter.network.model.request.login.extendsession;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;

/**
 * OAuth extend-session request. The body stays unset until initialize is called.
 */
public class OAuthExtendSessionRequest extends OAuthRequest<Request> implements ExtendSessionRequest {

    @Override
    public ExtendSessionRequest initialize(String extendSessionToken) {
        request = new Request(extendSessionToken);
        return this;
    }
}
