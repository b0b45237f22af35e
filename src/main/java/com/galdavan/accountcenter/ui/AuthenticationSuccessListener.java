/*
 * Callback form of the sign-in result, receiving the AuthenticationSuccess event object.
 */
package com.galdavan.accountcenter.ui;

/**
 * Told when the user has been authenticated.
 */
public interface AuthenticationSuccessListener {

    void onAuthenticationSuccess(AuthenticationSuccess authenticationSuccess);
}
