/*
 * Builds a delete-payment request that identifies the payment by account id, date, amount, routing
 * number and bank account number. A showsNetworkError override always answers true.
 */
package com.galdavan.accountcenter.network.model.request.payment.deletepayment;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

import java.util.Date;

public class ACDeletePaymentRequest extends AccountCenterRequest implements DeletePaymentRequest {

    public ACDeletePaymentRequest(final Mediation aMediation, final String aClientName) {
        super(aMediation, aClientName);
    }

    @Override
    public boolean showsNetworkError() {
        return true;
    }

    @Override
    public DeletePaymentRequest initialize(final Long accountId, final Date paymentDate, final String amount,
                                               final String routingNumber, final String bankAccountNumber) {
        // The stored client name leads the argument list. A new Request on each call replaces any
        // earlier body.
        request = new Request(clientName, accountId, paymentDate, amount, routingNumber, bankAccountNumber);

        return this;
    }
}
