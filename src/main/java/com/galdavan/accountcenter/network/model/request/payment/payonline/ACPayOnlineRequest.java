/*
 * Builds a pay-online request that carries the account id, payment date, amount, routing number
 * and bank account number. It also carries a BankAccount object, along with the stored client
 * name. A showsNetworkError override always answers true.
 */
package com.galdavan.accountcenter.network.model.request.payment.payonline;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.response.common.BankAccount;

import java.util.Date;

public class ACPayOnlineRequest extends AccountCenterRequest implements PayOnlineRequest {

    public ACPayOnlineRequest(final Mediation aMediation, final String aClientName) {
        super(aMediation, aClientName);
    }

    @Override
    public boolean showsNetworkError() {
        return true;
    }

    @Override
    public PayOnlineRequest initialize(final Long accountId, final Date paymentDate, final String amount,
                                               final String routingNumber, final String bankAccountNumber, final BankAccount aBankAccount) {
        // Routing and account numbers are passed both as separate strings and inside the
        // BankAccount, all unchanged. The call replaces any earlier body and returns this.
        request = new Request(clientName, accountId, paymentDate, amount, routingNumber, bankAccountNumber, aBankAccount);

        return this;
    }
}
