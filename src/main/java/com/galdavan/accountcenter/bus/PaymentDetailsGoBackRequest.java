package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the payment detail screen to go back to the overview.
 */
public class PaymentDetailsGoBackRequest {
}
