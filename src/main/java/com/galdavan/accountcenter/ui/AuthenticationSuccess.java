/*
 * Immutable bus event carrying a single flag fixed at construction; the no-argument constructor
 * stands for an online sign-in, with offline false.
 */
package com.galdavan.accountcenter.ui;

/**
 * Bus event signalling that the user is authenticated; offline tells that the session runs on the
 * stored offline data.
 */
public class AuthenticationSuccess {

    private final boolean offline;

    public AuthenticationSuccess() {
        this(false);
    }

    public AuthenticationSuccess(boolean offline) {
        this.offline = offline;
    }

    public boolean isOffline() {
        return offline;
    }
}
