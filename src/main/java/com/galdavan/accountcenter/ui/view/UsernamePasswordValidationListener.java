/*
 * Callback reporting whether username and password input is currently valid.
 */
package com.galdavan.accountcenter.ui.view;

/**
 * Told whether the username and password fields hold valid input after each change.
 */
public interface UsernamePasswordValidationListener {

    void onValidate(boolean isValid);
}
