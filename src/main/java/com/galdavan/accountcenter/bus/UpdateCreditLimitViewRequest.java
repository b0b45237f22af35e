package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the credit limit view to show the account's current limit.
 */
public class UpdateCreditLimitViewRequest {
}
