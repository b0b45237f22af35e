/*
 * Holds one shared refresh token string and a sign-in-with-PIN flag that any caller reads and
 * changes through the single instance.
 */
package com.galdavan.accountcenter.network.model.Entry;

import com.galdavan.accountcenter.utility.Utility;

public class RefreshToken {

    private static RefreshToken instance;

    private RefreshToken() {


    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static RefreshToken getInstance() {

        if (instance == null) {

            if (instance == null) {
                instance = new RefreshToken();
            }

        }

        return instance;
    }

    private boolean isSignInWithPin=false;
    private String token;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isSignInWithPin() {
        return isSignInWithPin;
    }

    public void setSignInWithPin(boolean isSignInWithPin) {
        this.isSignInWithPin = isSignInWithPin;
    }

    /**
     * A null, empty or blank token all count as no token.
     */
    public boolean hasToken() {
        return !Utility.isNullOrBlank(token);
    }

    @Override
    public String toString() {
        return token;
    }
}
