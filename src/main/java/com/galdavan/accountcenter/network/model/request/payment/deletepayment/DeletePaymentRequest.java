package com.galdavan.accountcenter.network.model.request.payment.deletepayment;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

import java.util.Date;

/**
 * Cancels a scheduled payment.
 */
public interface DeletePaymentRequest extends NetworkRequest {

    /**
     * Names the payment by account, date and amount plus the bank routing and account numbers, and
     * returns the request to send.
     */
    DeletePaymentRequest initialize(Long accountId, Date paymentDate, String amount, String routingNumber,
            String bankAccountNumber);
}
