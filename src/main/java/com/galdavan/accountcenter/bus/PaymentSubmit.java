package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the payment screen to submit the reviewed payment.
 */
public class PaymentSubmit {
}
