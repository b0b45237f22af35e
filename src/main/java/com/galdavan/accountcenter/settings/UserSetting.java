/*
 * Lets callers hide disabled setting rows and start the flow of the others.
 */
package com.galdavan.accountcenter.settings;

/**
 * A user setting row: whether it is shown, and the flow it starts.
 */
public interface UserSetting {

    boolean isEnabled();

    void startWorkFlow();
}
