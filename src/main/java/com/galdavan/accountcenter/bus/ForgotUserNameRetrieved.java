/*
 * Immutable carrier of one string; the constructor stores it and the getter returns it unchanged,
 * with no trimming or null check.
 */
package com.galdavan.accountcenter.bus;

/**
 * Bus event carrying the username recovered by the forgot username flow.
 */
public class ForgotUserNameRetrieved {

    private final String userNameRetrieved;

    public ForgotUserNameRetrieved(String userNameRetrieved) {
        this.userNameRetrieved = userNameRetrieved;
    }

    public String getUserNameRetrieved() {
        return userNameRetrieved;
    }
}
