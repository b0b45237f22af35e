/*
 * Implements InitiateOOBAuthenticationRequest on the OAuth request base, with the oauth Request as
 * the body and InitiateOOBAuthenticationResponse as the result. The constructor registers
 * ValidateAccountError as the error type and turns network-error display on. Either initialize
 * overload then builds the body, stores the Retrofit callback, and returns this so calls can
 * chain. Until one of them runs, the request has no body.
 */
package com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication;

import ads.retrofit.Callback;

import com.galdavan.accountcenter.network.model.request.OAuthRequestWithCallback;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.AccountLookupInfo;
import com.galdavan.accountcenter.network.model.response.error.ValidateAccountError;
import com.galdavan.accountcenter.network.model.response.login.InitiateOOBAuthenticationResponse;

public class OAuthInitiateOOBAuthenticationRequest extends OAuthRequestWithCallback<com.galdavan
        .accountcenter.network.model.request.login.initiateoobauthentication.oauth.Request,
        InitiateOOBAuthenticationResponse> implements
        InitiateOOBAuthenticationRequest {
    public OAuthInitiateOOBAuthenticationRequest() {
        super(ValidateAccountError.class);
        // Set once in the constructor, so it applies to both initialize paths.
        setShowsNetworkError(true);
    }

    @Override
    public InitiateOOBAuthenticationRequest initialize(String userName, String password,
                                                       String tokenDeliveryMethod,
                                                       String requestSource,
                                                       Callback<InitiateOOBAuthenticationResponse> callback) {
        // Username-and-password path: both credentials go into the oauth body together with the
        // delivery method and the request source.
        request = new com.galdavan.accountcenter.network.model.request.login
                .initiateoobauthentication.oauth.Request(userName, password, tokenDeliveryMethod,
                requestSource);
        // Stores the callback.
        setCallback(callback);
        return this;
    }

    @Override
    public InitiateOOBAuthenticationRequest initialize(AccountLookupInfo accountLookupInfo,
                                                String tokenDeliveryMethod,
                                                       String requestSource,
                                                       boolean isUserStartedFPFlow,
                                                       Callback<InitiateOOBAuthenticationResponse> callback) {

        // This overload also stores the callback argument.
        setCallback(callback);
        // Account-lookup path: the body carries the lookup info and the isUserStartedFPFlow flag
        // instead of credentials.
        request = new com.galdavan.accountcenter.network.model.request.login
                .initiateoobauthentication.oauth.Request(accountLookupInfo, tokenDeliveryMethod,
                requestSource, isUserStartedFPFlow);
        return this;
    }
}
