/*
 * Takes the current limit, requested limit and annual income as whole ints, so fractional amounts
 * cannot be passed; initialize returns the request for chaining.
 */
package com.galdavan.accountcenter.network.model.request.creditlimitincrease;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Asks for a higher credit limit.
 */
public interface CreditLimitIncreaseRequest extends NetworkRequest {

    CreditLimitIncreaseRequest initialize(int currentLimit, int requestedLimit, int annualIncome);
}
