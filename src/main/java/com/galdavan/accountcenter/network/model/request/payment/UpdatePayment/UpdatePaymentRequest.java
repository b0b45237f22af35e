package com.galdavan.accountcenter.network.model.request.payment.UpdatePayment;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.response.common.BankAccount;

import java.util.Date;

/**
 * Changes a scheduled payment.
 */
public interface UpdatePaymentRequest extends NetworkRequest {

    /**
     * Unlike submitting a payment, this takes a payment status and a payment method but no
     * separate bank account number. Its BankAccount is the response-model type.
     */
    UpdatePaymentRequest initialize(Long accountId, Date paymentDate, String amount, String paymentStatus,
            String routingNumber, BankAccount bankAccount, String paymentMethod);
}
