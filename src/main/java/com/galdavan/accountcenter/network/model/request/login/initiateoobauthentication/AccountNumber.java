/*
 * Wraps a single account number string so it is written as a nested object rather than a bare
 * string. OAuthValidateAccountRequest builds one from the number the user enters.
 */
package com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication;

import ads.com.google.gson.annotations.Expose;

/**
 * An account number as sent in registration and lookup bodies.
 */
public class AccountNumber {

    @Expose
    private String accountNo;

    public AccountNumber(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountNo() {
        return accountNo;
    }
}
