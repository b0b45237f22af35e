package com.galdavan.accountcenter.network.model.request.payment.scheduledpayments;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Asks for the scheduled payments of the account.
 */
public interface ScheduledPaymentRequest extends NetworkRequest {

    /**
     * Returns the same request so the call can be chained into sending.
     */
    ScheduledPaymentRequest initialize(Long postAuthBalance);
}
