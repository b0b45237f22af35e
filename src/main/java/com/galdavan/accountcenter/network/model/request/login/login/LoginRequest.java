package com.galdavan.accountcenter.network.model.request.login.login;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Signs a user in with user name and password.
 */
public interface LoginRequest extends NetworkRequest
{
    /**
     * Stores the user name, password and device id for the call and returns the same request.
     */
    LoginRequest initialize(String username, String password, String deviceId);
}
