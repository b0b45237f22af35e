/*
 * Builds its body once in the constructor with both slots null, so the request can be sent without
 * further setup and every instance sends the same body.
 */
package com.galdavan.accountcenter.network.model.request.payment.scheduledpayments;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;

/**
 * OAuth scheduled-payments request. As in the account center variant the body names no client or
 * account, and network errors are not shown.
 */
public class OAuthScheduledPaymentRequest extends OAuthRequest<Request> implements ScheduledPaymentRequest {

    public OAuthScheduledPaymentRequest() {
        request = new Request(null, null);
    }

    @Override
    public ScheduledPaymentRequest initialize(Long postAuthBalance) {
        return this;
    }
}
