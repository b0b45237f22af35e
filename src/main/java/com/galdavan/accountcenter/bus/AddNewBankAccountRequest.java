package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the payment screen to open the add bank account view.
 */
public class AddNewBankAccountRequest {
}
