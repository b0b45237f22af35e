package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the payment screen to submit the update of a scheduled payment.
 */
public class PaymentUpdateSubmit {
}
