/*
 * Registry entry for login requests that carries a device token. The account-center form gets the
 * mediation, the retailer name from the plugin's key and that token, while the OAuth form needs
 * none of them.
 */
package com.galdavan.accountcenter.network.model.Entry;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.settings.DeviceToken;
import com.galdavan.accountcenter.network.model.RequestRegistryEntry;
import com.galdavan.accountcenter.network.model.request.login.login.LoginRequest;
import com.galdavan.accountcenter.network.model.request.login.login.LoginTimeoutRequest;
import com.galdavan.accountcenter.network.model.request.login.login.OAuthTokenLoginRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public class LoginRequestEntry implements RequestRegistryEntry<LoginRequest>
{
    private final DeviceToken token;

    public LoginRequestEntry(DeviceToken token)
    {
        this.token = token;
    }

    @Override
    public LoginRequest forAccountCenter(Mediation mediation, ADSNACPlugin plugin) {
        // Builds the timeout variant as the account-center login, so the token given at
        // construction goes into every request this entry creates.
        return new LoginTimeoutRequest(mediation, plugin.getADSKey().getRetailerName(), token);
    }

    @Override
    public LoginRequest forOAuth(ADSNACPlugin plugin) {
        // Plugin and token are ignored, so each call yields a fresh, argument-free OAuth login
        // request.
        return new OAuthTokenLoginRequest();
    }
}
