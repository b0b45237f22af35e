package com.galdavan.accountcenter.network.model.request.login.login;

import com.galdavan.accountcenter.configuration.settings.DeviceToken;
import com.galdavan.accountcenter.network.model.request.common.BaseMediationRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

/**
 * Login request used after a timeout. It is built first with client and token, then filled in by
 * initialize() once the username and password are known.
 */
public class LoginTimeoutRequest extends BaseMediationRequest implements LoginRequest
{
    private String clientName;

    /**
     * Transient so Gson leaves it out of the serialized body; only its cookie name and value reach
     * the request.
     */
    private final transient DeviceToken token;

    /**
     * Initialize the request with everything except the username and password
     *
     * @param mediation  The mediation passed to the base request.
     * @param clientName The name of the client performing the action.
     * @param token      The device token whose cookie name and value are sent; may be null.
     */
    public LoginTimeoutRequest(Mediation mediation, String clientName, DeviceToken token)
    {
        super(mediation);
        this.clientName = clientName;
        this.token = token;
    }

    /**
     * Initialize the login request.
     * @param username The username that the user entered.
     * @param password The password that the user entered.
     * @param deviceId A string to identify the device that is logging into the session.
     */
    @Override
    public LoginRequest initialize(String username, String password, String deviceId)
    {
        // A null token becomes empty strings rather than nulls. Login's null check then still
        // passes, so a token entry with empty name and value is sent.
        String deviceName = (token != null) ? token.getCookieName() : "";
        String deviceValue = (token != null) ? token.getCookieValue() : "";
        request = new com.galdavan.accountcenter.network.model.request.login.login.Request(getClientName(), deviceId, username, password, deviceName, deviceValue);
        return this;
    }

    @Override
    public boolean showsNetworkError()
    {
        // Network errors from this request are never shown to the user.
        return false;
    }

    public String getClientName()
    {
        return clientName;
    }
}
