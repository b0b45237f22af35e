/*
 * Holds the list it was given, not a copy, and answers with its newest entry through
 * BankAccount.findLatestBankAccount.
 */
package com.galdavan.accountcenter.bus;

import com.galdavan.accountcenter.network.model.response.common.BankAccount;

import java.util.List;

/**
 * Bus event carrying the account's bank accounts after one was added.
 */
public class BankAccountAdded {

    /**
     * Shared with the poster, so the in-place sort done by getRecentBankAccount reorders their
     * list as well.
     */
    private final List<BankAccount> bankAccounts;

    public BankAccountAdded(List<BankAccount> bankAccounts) {
        this.bankAccounts = bankAccounts;
    }

    /**
     * The newest bank account of the list, or null for a null or empty list; the list is sorted
     * in place on each call.
     */
    public BankAccount getRecentBankAccount() {
        return BankAccount.findLatestBankAccount(bankAccounts);
    }
}
