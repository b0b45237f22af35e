/*
 * Unlike most requests here, initialize returns nothing and takes a Retrofit callback that
 * receives the InitiateOOBAuthenticationResponse.
 */
package com.galdavan.accountcenter.network.model.request.sso.initiateoob;

import ads.retrofit.Callback;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.response.login.InitiateOOBAuthenticationResponse;

/**
 * Starts out-of-band authentication for a single sign-on login.
 */
public interface FederatedInitiateOOBRequest extends NetworkRequest {

    /**
     * Configures the request in place; the caller keeps its own reference in order to send it.
     */
    void initialize(String tokenDeliveryMethod, String singleSignOnLogin,
            Callback<InitiateOOBAuthenticationResponse> callback);
}
