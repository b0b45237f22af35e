/*
 * Top-level body for verifying an identification code. It holds an AccountIdentifier with client
 * name and device id, and a nested Login with username, register-computer option and token. The
 * six-argument constructor does the same, then writes the password into the WebUser that Login
 * made.
 */
package com.galdavan.accountcenter.network.model.request.login.verifyidentificationcode;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.request.common.WebUser;

public class Request extends BaseRequest
{
    @Expose
    private WebUser webUser;

    @Expose
    private AccountIdentifier accountIdentifier;

    @Expose
    private Login login;

    public Request(String clientName, String deviceId, String userName, String option, String token)
    {
        super();
        accountIdentifier = new AccountIdentifier();
        accountIdentifier.setClientName(clientName);
        accountIdentifier.setDeviceId(deviceId);

        // Login's constructor makes its own WebUser, so the top-level webUser field stays null
        // here.
        this.login = new Login(userName, option, token);

    }

    public Request(String clientName, String deviceId, String userName, String password, String option, String token)
    {
        super();
        accountIdentifier = new AccountIdentifier();
        accountIdentifier.setClientName(clientName);
        accountIdentifier.setDeviceId(deviceId);

        this.login = new Login(userName, option, token);
        // This has to run after the Login is built, because it reaches the WebUser through
        // login.getWebUser().
        this.login.getWebUser().setPassword(password);

    }

    public AccountIdentifier getAccountIdentifier() {
        return accountIdentifier;
    }

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }
}
