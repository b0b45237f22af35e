/*
 * Immutable holder whose getter returns the exact reference passed in; subscribers must handle the
 * null case themselves.
 */
package com.galdavan.accountcenter.bus;

import com.galdavan.accountcenter.network.model.response.common.BankAccount;

/**
 * Bus event carrying the bank account now chosen for the payment; it may be null.
 */
public class BankAccountChanged {

    private final BankAccount bankAccount;

    public BankAccountChanged(BankAccount bankAccount) {
        this.bankAccount = bankAccount;
    }

    public BankAccount getBankAccount() {
        return bankAccount;
    }
}
