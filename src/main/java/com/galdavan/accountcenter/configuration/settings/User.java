/*
 * Groups an account with the user name and key for that user; only the account goes through the
 * constructor, so username and encryptedKey stay null until their setters are called.
 */
package com.galdavan.accountcenter.configuration.settings;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.configuration.security.EncryptedKey;
import com.galdavan.accountcenter.network.model.response.common.Account;

/**
 * The signed-in user: the account data, the user name and the key that encrypts the user's stored
 * data. It is kept encrypted through the Configurator for offline sign-in.
 */
public class User {
    @Expose
    private Account account;
    @Expose
    private String username;
    @Expose
    private EncryptedKey encryptedKey;

    /**
     * The only constructor, so every User starts with just an account; getUsername and
     * getEncryptedKey return null until set.
     */
    public User(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public EncryptedKey getEncryptedKey() {
        return encryptedKey;
    }

    public void setEncryptedKey(EncryptedKey encryptedKey) {
        this.encryptedKey = encryptedKey;
    }
}
