/*
 * Collects the new bank account's details through initialize, stores them as a fresh body and
 * returns the request so the call can be chained.
 */
package com.galdavan.accountcenter.network.model.request.payment.addbankaccount;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;

/**
 * OAuth add-bank-account request. Client name is passed as null, and network errors are shown.
 */
public class OAuthAddBankAccountRequest extends OAuthRequest<Request> implements AddBankAccountRequest {

    public OAuthAddBankAccountRequest() {
        setShowsNetworkError(true);
    }

    @Override
    public AddBankAccountRequest initialize(Long accountId, String routingNumber, String bankAccountNumber,
            String bankAccountType) {
        // The null fills the client-name slot of the body's account identifier.
        request = new Request(null, accountId, routingNumber, bankAccountNumber, bankAccountType);
        return this;
    }
}
