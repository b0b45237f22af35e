/*
 * Wraps a register-computer body in an OAuth request that reports failures as
 * RegisterComputerError and shows network errors. One of the initialize methods has to be called
 * before the request is used, since the body is built there.
 */
package com.galdavan.accountcenter.network.model.request.login.registercomputer;

import ads.retrofit.Callback;

import com.galdavan.accountcenter.network.model.request.OAuthRequestWithCallback;
import com.galdavan.accountcenter.network.model.request.common.RegisterComputerOption;
import com.galdavan.accountcenter.network.model.response.error.RegisterComputerError;
import com.galdavan.accountcenter.network.model.response.login.OAuthRegisterComputerResponse;

public class OAuthRegisterComputerRequest extends OAuthRequestWithCallback<com.galdavan.accountcenter.network.model.request.login.registercomputer.oauth.Request, OAuthRegisterComputerResponse> implements RegisterComputerRequest
{
    public OAuthRegisterComputerRequest()
    {
        super(RegisterComputerError.class);
        setShowsNetworkError(true);
    }

    @Override
    public RegisterComputerRequest initialize(String clientName, RegisterComputerOption registerComputerOption)
    {
        // The register-computer option is ignored; the body is built from the client name alone.
        request = new com.galdavan.accountcenter.network.model.request.login.registercomputer.oauth.Request(clientName);

        return this;
    }

    public RegisterComputerRequest initialize(Callback<OAuthRegisterComputerResponse> callback, String clientName)
    {
        // Stores the callback both in the inherited field and through setCallback, then returns
        // this request for chaining.
        this.callback = callback;
        request = new com.galdavan.accountcenter.network.model.request.login.registercomputer.oauth.Request(clientName);
        setCallback(callback);
        return this;
    }
}
