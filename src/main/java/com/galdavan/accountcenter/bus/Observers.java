/*
 * Plain enum with no fields; each constant names one finished payments operation.
 */
package com.galdavan.accountcenter.bus;

/**
 * What the payments data cache tells its observers has finished.
 */
public enum Observers {
    ADD_BANK_ACCOUNT,
    MAKE_A_PAYMENT,
    SCHEDULED_PAYMENTS,
    UPDATE_PAYMENT
}
