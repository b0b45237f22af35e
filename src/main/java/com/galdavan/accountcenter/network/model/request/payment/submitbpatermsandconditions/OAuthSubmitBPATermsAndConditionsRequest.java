/*
 * Builds its fixed body and turns error display on in the constructor, so initialize just returns
 * the instance, ready to send.
 */
package com.galdavan.accountcenter.network.model.request.payment.submitbpatermsandconditions;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;

/**
 * OAuth acceptance of the bill pay agreement. As in the account center variant the body names no
 * client or account; network errors are shown.
 */
public class OAuthSubmitBPATermsAndConditionsRequest extends OAuthRequest<Request>
        implements SubmitBPATermsAndConditionsRequest {

    public OAuthSubmitBPATermsAndConditionsRequest() {
        // Both slots are null, so every instance sends the same body.
        request = new Request(null, null);
        setShowsNetworkError(true);
    }

    @Override
    public SubmitBPATermsAndConditionsRequest initialize(Long postAuthBalance) {
        return this;
    }
}
