package com.galdavan.accountcenter;

/**
 * Saved through the Configurator after a successful sign-in; its stored presence marks the user
 * as returning.
 */
public class ReturningUser {
}
