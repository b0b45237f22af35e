/*
 * Holds sign-in values for a token request that is sent as form fields. initialize stores the
 * values and the getters hand them to whatever builds the form, so initialize must run before the
 * getters are read.
 */
package com.galdavan.accountcenter.network.model.request.login.login;

/**
 * OAuth password sign-in. The values go out as form fields of the token request, so this class
 * has no JSON body. Network errors are shown.
 */
public class OAuthTokenLoginRequest implements LoginRequest
{
    /**
     * All three fields stay null until initialize runs, and a second call overwrites them.
     */
    private String username;
    private String password;
    private String deviceId;

    @Override
    public LoginRequest initialize(String username, String password, String deviceId)
    {
        this.username = username;
        this.password = password;
        this.deviceId = deviceId;
        return this;
    }

    public String getUsername()
    {
        return username;
    }

    public String getPassword()
    {
        return password;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    @Override
    public boolean showsNetworkError()
    {
        return true;
    }
}
