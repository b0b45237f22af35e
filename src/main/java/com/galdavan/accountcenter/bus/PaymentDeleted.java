package com.galdavan.accountcenter.bus;

/**
 * Bus event signalling that a scheduled payment was deleted.
 */
public class PaymentDeleted {
}
