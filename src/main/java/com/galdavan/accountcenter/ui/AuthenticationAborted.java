package com.galdavan.accountcenter.ui;

/**
 * Bus event signalling that the user left the sign-in without authenticating.
 */
public class AuthenticationAborted {
}
