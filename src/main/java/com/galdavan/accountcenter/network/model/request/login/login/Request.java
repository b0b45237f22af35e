package com.galdavan.accountcenter.network.model.request.login.login;

import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

/**
 * Login request body: the account identifier (client and device) plus the login section.
 */
public class Request extends BaseRequest
{
    /**
     * Created at declaration so the constructor can set client name and device id directly.
     */
    @SerializedName("accountIdentifier")
    private AccountIdentifier accountIdentifier = new AccountIdentifier();

    @SerializedName("login")
    private Login login;

    /**
     * Initialize the request
     *
     * @param clientName       Name of the client that is logging in
     * @param deviceId         ID of the device
     * @param username         User provided username
     * @param password         User provided password
     * @param deviceTokenName  The name of the device token.
     * @param deviceTokenValue The value of the device token.
     */
    public Request(String clientName, String deviceId, String username, String password, String deviceTokenName, String deviceTokenValue)
    {
        accountIdentifier.setClientName(clientName);
        accountIdentifier.setDeviceId(deviceId);
        // Login decides whether a device token is included; it does so only when both token
        // arguments are non-null.
        login = new Login(username, password, deviceTokenName, deviceTokenValue);
    }

    public AccountIdentifier getAccountIdentifier()
    {
        return accountIdentifier;
    }

    public void setAccountIdentifier(AccountIdentifier accountIdentifier)
    {
        this.accountIdentifier = accountIdentifier;
    }

    public Request withAccountIdentifier(AccountIdentifier accountIdentifier)
    {
        this.accountIdentifier = accountIdentifier;
        return this;
    }

    public Login getLogin()
    {
        return login;
    }

    public void setLogin(Login login)
    {
        this.login = login;
    }

    public Request withLogin(Login login)
    {
        this.login = login;
        return this;
    }
}
