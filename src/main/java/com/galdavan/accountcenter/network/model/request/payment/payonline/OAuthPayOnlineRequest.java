/*
 * Builds a payment body from the account, date, amount and bank details. Each call replaces any
 * earlier body and returns the request itself.
 */
package com.galdavan.accountcenter.network.model.request.payment.payonline;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;
import com.galdavan.accountcenter.network.model.response.common.BankAccount;

import java.util.Date;

/**
 * OAuth payment request. Client name is passed as null, and network errors are shown.
 */
public class OAuthPayOnlineRequest extends OAuthRequest<Request> implements PayOnlineRequest {

    public OAuthPayOnlineRequest() {
        setShowsNetworkError(true);
    }

    @Override
    public PayOnlineRequest initialize(Long accountId, Date paymentDate, String amount, String routingNumber,
            String bankAccountNumber, BankAccount bankAccount) {
        // The bank account here is the response-model BankAccount, because the import takes
        // precedence over this package's class of the same name; null fills the client-name slot.
        request = new Request(null, accountId, paymentDate, amount, routingNumber, bankAccountNumber, bankAccount);
        return this;
    }
}
