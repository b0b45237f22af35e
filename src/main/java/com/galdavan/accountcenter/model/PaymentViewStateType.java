/*
 * Declaration order fixes each constant's ordinal, from OVERVIEW at 0 to RECEIPT at 8.
 */
package com.galdavan.accountcenter.model;

/**
 * The views of the payment screen.
 */
public enum PaymentViewStateType {
    OVERVIEW,
    AMOUNT,
    OTHERAMOUNT,
    DATE,
    BANK_ACCOUNT,
    ADDBANKACCOUNT,
    PAYMENTHELP,
    REVIEW,
    RECEIPT
}
