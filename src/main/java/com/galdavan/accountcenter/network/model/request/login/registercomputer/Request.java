/*
 * Builds the register-computer body in its constructor. The client name and device id go into a
 * shared AccountIdentifier, and the option is wrapped in a PreferencesTO; both parts are exposed
 * to Gson.
 */
package com.galdavan.accountcenter.network.model.request.login.registercomputer;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.request.common.RegisterComputerOption;

/**
 * Register-computer body: the client and device, and the register option as "yes" or "no".
 */
public class Request extends BaseRequest
{
    /**
     * Created with the field so the constructor can fill it right away; without this, the setter
     * calls below would hit null.
     */
    @Expose
    private AccountIdentifier accountIdentifier = new AccountIdentifier();

    @Expose
    private PreferencesTO preferencesTO;

    public Request(String clientName, String deviceId, RegisterComputerOption registerComputerOption)
    {
        accountIdentifier.setClientName(clientName);
        accountIdentifier.setDeviceId(deviceId);
        preferencesTO = new PreferencesTO(registerComputerOption);
    }

    public AccountIdentifier getAccountIdentifier()
    {
        return accountIdentifier;
    }

    public PreferencesTO getPreferencesTO()
    {
        return preferencesTO;
    }
}
