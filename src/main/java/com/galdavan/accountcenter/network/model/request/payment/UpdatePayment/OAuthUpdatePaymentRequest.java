/*
 * Turns seven payment values into an update body. Each initialize call replaces any earlier body
 * and returns the request for chaining, and error display is set once in the constructor.
 */
package com.galdavan.accountcenter.network.model.request.payment.UpdatePayment;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;
import com.galdavan.accountcenter.network.model.response.common.BankAccount;

import java.util.Date;

/**
 * OAuth update-payment request. Client name is passed as null, and network errors are shown.
 */
public class OAuthUpdatePaymentRequest extends OAuthRequest<Request> implements UpdatePaymentRequest {

    public OAuthUpdatePaymentRequest() {
        setShowsNetworkError(true);
    }

    @Override
    public UpdatePaymentRequest initialize(Long accountId, Date paymentDate, String amount, String paymentStatus,
            String routingNumber, BankAccount bankAccount, String paymentMethod) {
        // The argument order must match Request's constructor. The first slot is the client name,
        // here null, and paymentStatus sits between amount and routingNumber.
        request = new Request(null, accountId, paymentDate, amount, paymentStatus, routingNumber, bankAccount,
                paymentMethod);
        return this;
    }
}
