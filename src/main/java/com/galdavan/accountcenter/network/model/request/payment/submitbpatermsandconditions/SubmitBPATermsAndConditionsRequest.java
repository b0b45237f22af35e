/*
 * Has the same shape as the scheduled-payments request: a Long argument in and the same request
 * out.
 */
package com.galdavan.accountcenter.network.model.request.payment.submitbpatermsandconditions;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Accepts the bill pay agreement.
 */
public interface SubmitBPATermsAndConditionsRequest extends NetworkRequest {

    SubmitBPATermsAndConditionsRequest initialize(Long postAuthBalance);
}
