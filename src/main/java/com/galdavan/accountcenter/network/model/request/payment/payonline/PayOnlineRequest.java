package com.galdavan.accountcenter.network.model.request.payment.payonline;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.response.common.BankAccount;

import java.util.Date;

/**
 * Submits a payment.
 */
public interface PayOnlineRequest extends NetworkRequest {

    /**
     * Takes the routing and account numbers as strings plus a BankAccount from the response model.
     * The single-type import picks that BankAccount over the same-named class in this package.
     */
    PayOnlineRequest initialize(Long accountId, Date paymentDate, String amount, String routingNumber,
            String bankAccountNumber, BankAccount bankAccount);
}
