/*
 * Stores the payment to cancel as a new body on each initialize call and returns the request
 * itself.
 */
package com.galdavan.accountcenter.network.model.request.payment.deletepayment;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;

import java.util.Date;

/**
 * OAuth delete-payment request. Client name is passed as null, and network errors are shown.
 */
public class OAuthDeletePaymentRequest extends OAuthRequest<Request> implements DeletePaymentRequest {

    public OAuthDeletePaymentRequest() {
        setShowsNetworkError(true);
    }

    @Override
    public DeletePaymentRequest initialize(Long accountId, Date paymentDate, String amount, String routingNumber,
            String bankAccountNumber) {
        // The first argument fills the client-name slot with null, and the rest pass through in
        // the interface's order.
        request = new Request(null, accountId, paymentDate, amount, routingNumber, bankAccountNumber);
        return this;
    }
}
