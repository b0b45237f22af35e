/*
 * Builds an update-payment request from the stored client name plus account id, payment date,
 * amount, status, routing number, bank account and payment method. Instead of calling the setter
 * in its constructor, it overrides showsNetworkError to return true, so the answer is true
 * regardless of any setter call.
 */
package com.galdavan.accountcenter.network.model.request.payment.UpdatePayment;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.response.common.BankAccount;

import java.util.Date;

public class ACUpdatePaymentRequest extends AccountCenterRequest implements UpdatePaymentRequest {

    public ACUpdatePaymentRequest(final Mediation aMediation, final String aClientName) {
        super(aMediation, aClientName);
    }

    @Override
    public boolean showsNetworkError() {
        return true;
    }

    @Override
    public UpdatePaymentRequest initialize(final Long accountId, final Date paymentDate, final String amount,
                                               final String paymentStatus, final String routingNumber, final BankAccount aBankAccount, final String paymentMethod) {
        // The amount stays a String and the date a java.util.Date, and both are handed to Request
        // unchanged. Each call replaces the previous body.
        request = new Request(clientName, accountId, paymentDate, amount, paymentStatus, routingNumber, aBankAccount, paymentMethod);

        return this;
    }
}
