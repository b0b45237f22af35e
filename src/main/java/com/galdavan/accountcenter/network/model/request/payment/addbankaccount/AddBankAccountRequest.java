package com.galdavan.accountcenter.network.model.request.payment.addbankaccount;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Adds a bank account to pay from.
 */
public interface AddBankAccountRequest extends NetworkRequest {

    /**
     * All four bank values are strings, while the account id is a Long, matching the payment
     * AccountIdentifier.
     */
    AddBankAccountRequest initialize(Long accountId, String routingNumber, String bankAccountNumber,
            String bankAccountType);
}
