package com.galdavan.accountcenter.network.model.request.login.registercomputer;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.request.common.RegisterComputerOption;

/**
 * Registers the current device for the signed-in user.
 */
public interface RegisterComputerRequest extends NetworkRequest
{
    /**
     * Takes the device id and a RegisterComputerOption, which the body turns into its preferences
     * part, and returns the same request.
     */
    RegisterComputerRequest initialize(String deviceId, RegisterComputerOption registerComputerOption);
}
