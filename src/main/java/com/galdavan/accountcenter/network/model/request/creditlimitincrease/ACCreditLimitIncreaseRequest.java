/*
 * Turns the current limit, requested limit and annual income into a credit limit increase request
 * body.
 */
package com.galdavan.accountcenter.network.model.request.creditlimitincrease;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequestWithCallback;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.response.account.requestcreditlimitincrease.CreditLimitIncreaseResponse;
import com.galdavan.accountcenter.network.model.response.error.CreditLimitIncreaseFailure;

/**
 * This class is responsible for creating the credit limit increase network requests.
 */
public class ACCreditLimitIncreaseRequest
        extends AccountCenterRequestWithCallback<Request, CreditLimitIncreaseResponse>
        implements CreditLimitIncreaseRequest {

    public ACCreditLimitIncreaseRequest(Mediation mediation, String clientName) {
        // CreditLimitIncreaseFailure is the error type given to the base.
        super(mediation, clientName, CreditLimitIncreaseFailure.class);
        // Network errors are shown by default for this request.
        setShowsNetworkError(true);
    }

    /**
     * The three ints go into the body unchanged, with no range check here. No callback is set in
     * this method. Each call replaces the body and returns this.
     */
    @Override
    public CreditLimitIncreaseRequest initialize(int currentLimit, int requestedLimit, int annualIncome) {
        request = new Request(currentLimit, requestedLimit, annualIncome);
        return this;
    }
}
