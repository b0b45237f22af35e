package com.galdavan.accountcenter.network.model.request.login.login;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.DeviceIdentifierToken;
import com.galdavan.accountcenter.network.model.request.common.PreferencesTO;
import com.galdavan.accountcenter.network.model.request.common.WebUser;

import java.util.ArrayList;

/**
 * Login section of the login request body. It holds the web user and, only when a complete device
 * token is supplied, the preferences that carry it.
 */
public class Login
{
    @SerializedName("webUser")
    private WebUser webUser = new WebUser();

    @Expose
    private PreferencesTO preferencesTO;

    /**
     * Initialize the Login object with the user's provided username and password.
     *
     * @param username        The username that was provided by the user.
     * @param password        The password that was provided by the user.
     * @param deviceTokenName The name of the device token.
     * @param deviceTokenValue The value of the device token.
     */
    public Login(String username, String password, String deviceTokenName, String deviceTokenValue)
    {
        webUser.setUsername(username);
        webUser.setPassword(password);

        // Both name and value are required; if either is null, preferencesTO stays null and no
        // device token is sent.
        if(deviceTokenName != null && deviceTokenValue != null)
        {
            final DeviceIdentifierToken token = new DeviceIdentifierToken(deviceTokenName, deviceTokenValue);

            preferencesTO = new PreferencesTO();
            // The anonymous ArrayList subclass holds a one-element list containing this token.
            preferencesTO.setDeviceIdentifierTokenList(new ArrayList<DeviceIdentifierToken>()
            {
                {
                    add(token);
                }
            });
        }
    }

    public WebUser getWebUser()
    {
        return webUser;
    }

    public void setWebUser(WebUser webUser)
    {
        this.webUser = webUser;
    }

    public Login withWebUser(WebUser webUser)
    {
        this.webUser = webUser;
        return this;
    }
}
