package com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication;

import ads.retrofit.Callback;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.AccountLookupInfo;
import com.galdavan.accountcenter.network.model.response.login.InitiateOOBAuthenticationResponse;

/**
 * Starts out-of-band authentication, either from account lookup data or from a user name and
 * password.
 */
public interface InitiateOOBAuthenticationRequest extends NetworkRequest {

    /**
     * Initialize request for initiating an out of band authentication
     * @param accountLookupInfo account information
     * @param tokenDeliveryMethod oob delivery method
     * @param requestSource request source
     * @param isUserStartedFPFlow whether the user starts the flow or not
     * @param callback retrofit callback
     * @return request object
     */
    InitiateOOBAuthenticationRequest initialize(AccountLookupInfo accountLookupInfo,
                                                String tokenDeliveryMethod,
                                                String requestSource,
                                                boolean isUserStartedFPFlow,
                                                Callback<InitiateOOBAuthenticationResponse> callback);

    /**
     * Initialize request for initiating an out of band authentication
     * @param userName userName for which oob has to be sent
     * @param password password for the the userName
     * @param tokenDeliveryMethod oob delivery method
     * @param requestSource request source
     * @param callback retrofit callback.
     * @return request object
     */
    InitiateOOBAuthenticationRequest initialize(String userName,
                                                String password,
                                                String tokenDeliveryMethod,
                                                String requestSource,
                                                Callback<InitiateOOBAuthenticationResponse> callback);
}
