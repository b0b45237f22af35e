/*
 * Builds an add-bank-account request that reports network errors through a showsNetworkError
 * override returning true. Its initialize combines the client name with the account id, routing
 * number, account number and account type.
 */
package com.galdavan.accountcenter.network.model.request.payment.addbankaccount;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public class ACAddBankAccountRequest extends AccountCenterRequest implements AddBankAccountRequest {

    public ACAddBankAccountRequest(final Mediation aMediation, final String aClientName) {
        super(aMediation, aClientName);
    }

    @Override
    public boolean showsNetworkError() {
        return true;
    }

    @Override
    public AddBankAccountRequest initialize(final Long accountId, final String routingNumber, final String bankAccountNumber, final String bankAccountType) {
        // Each call replaces the earlier body and returns this for chaining.
        request = new Request(clientName, accountId, routingNumber, bankAccountNumber, bankAccountType);

        return this;
    }
}
