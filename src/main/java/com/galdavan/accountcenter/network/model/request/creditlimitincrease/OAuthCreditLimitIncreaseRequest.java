/*
 * Takes three whole-number amounts and wraps them in a new body, then returns the request itself,
 * so a caller can create, initialize and send it in one chain.
 */
package com.galdavan.accountcenter.network.model.request.creditlimitincrease;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;

/**
 * OAuth credit limit increase request. Network errors are shown.
 */
public class OAuthCreditLimitIncreaseRequest extends OAuthRequest<Request> implements CreditLimitIncreaseRequest {

    public OAuthCreditLimitIncreaseRequest() {
        setShowsNetworkError(true);
    }

    @Override
    public CreditLimitIncreaseRequest initialize(int currentLimit, int requestedLimit, int annualIncome) {
        // Each call replaces any earlier body.
        request = new Request(currentLimit, requestedLimit, annualIncome);
        return this;
    }
}
