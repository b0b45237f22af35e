/*
 * The constructor only enables network error display. The body stays unset until initialize builds
 * it from the title and content, so initialize must run before the request is sent.
 */
package com.galdavan.accountcenter.network.model.request.sendagreement;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;
import com.galdavan.accountcenter.network.model.request.sendagreement.oauth.Request;

/**
 * OAuth send-agreement request. The bearer token names the user, so only the title and content
 * are sent; network errors are shown.
 */
public class OAuthSendAgreementRequest extends OAuthRequest<Request> implements SendAgreementRequest {

    public OAuthSendAgreementRequest() {
        setShowsNetworkError(true);
    }

    @Override
    public SendAgreementRequest initialize(String deviceId, String accessToken, String title, String content) {
        request = new Request(title, content);
        // Returns this so the caller can chain the send.
        return this;
    }
}
