/*
 * Pairs a body of delivery method and single sign-on login with a Retrofit callback. The
 * constructor fixes the error type and the display flag. initialize must run before sending so
 * that both the body and the callback are set.
 */
package com.galdavan.accountcenter.network.model.request.sso.initiateoob;

import ads.retrofit.Callback;

import com.galdavan.accountcenter.network.model.request.OAuthRequestWithCallback;
import com.galdavan.accountcenter.network.model.request.sso.initiateoob.oauth.Request;
import com.galdavan.accountcenter.network.model.response.error.ValidateAccountError;
import com.galdavan.accountcenter.network.model.response.login.InitiateOOBAuthenticationResponse;

/**
 * OAuth out-of-band start for a single sign-on login. The reply goes to the callback; failures
 * are reported as ValidateAccountError, and network errors are shown.
 */
public class OAuthFederatedInitiateOOBRequest
        extends OAuthRequestWithCallback<Request, InitiateOOBAuthenticationResponse>
        implements FederatedInitiateOOBRequest {

    public OAuthFederatedInitiateOOBRequest() {
        super(ValidateAccountError.class);
        setShowsNetworkError(true);
    }

    @Override
    public void initialize(String tokenDeliveryMethod, String singleSignOnLogin,
            Callback<InitiateOOBAuthenticationResponse> callback) {
        // Body and callback are replaced together, so each initialize call fully reconfigures the
        // request.
        request = new Request(tokenDeliveryMethod, singleSignOnLogin);
        setCallback(callback);
    }
}
