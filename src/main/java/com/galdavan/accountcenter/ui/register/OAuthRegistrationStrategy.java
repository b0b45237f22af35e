/*
 * Follows registration with a login instead of a device registration. It then builds the same two
 * results the device flow reports from account data. register keeps the credentials and
 * onRegisterSuccess keeps the returned device token. onLoginSuccess requests account data with a
 * callback. That callback builds a RegisterResponse and a RegisterComputerResponse and passes them
 * to callRegistered and callSuccess, in that order. Failures at registration, login or
 * account-data retrieval all go to callFailure, and the chain stops there. register must run
 * before the success events arrive, or the login is built with null credentials.
 */
package com.galdavan.accountcenter.ui.register;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.retrofit.Callback;
import ads.retrofit.RetrofitError;
import ads.retrofit.client.Response;

import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.common.MobilePhone;
import com.galdavan.accountcenter.network.model.request.login.getaccountdata.GetAccountDataRequest;
import com.galdavan.accountcenter.network.model.request.login.login.LoginRequest;
import com.galdavan.accountcenter.network.model.response.error.GetAccountDataError;
import com.galdavan.accountcenter.network.model.response.error.LoginError;
import com.galdavan.accountcenter.network.model.response.error.RegisterFailure;
import com.galdavan.accountcenter.network.model.response.login.GetAccountDataResponse;
import com.galdavan.accountcenter.network.model.response.login.LoginDTO;
import com.galdavan.accountcenter.network.model.response.login.RegisterComputerResponse;
import com.galdavan.accountcenter.network.model.response.registration.RegisterResponse;

public class OAuthRegistrationStrategy extends RegistrationStrategyBase {

    /**
     * Set in onRegisterSuccess and read later in the account-data callback. It stays null if no
     * registration success was received first.
     */
    protected String deviceToken;
    /**
     * The username and password are held from register until onRegisterSuccess builds the login
     * request; they are not cleared afterwards.
     */
    private String username;
    private String password;

    public OAuthRegistrationStrategy(Bus bus, RequestFactory requestFactory, String deviceId) {
        super(bus, requestFactory, deviceId);
    }

    @Override
    public void register(String clientReferenceIdentifier, String endUserMessageOnEmail, String endUserEmail, String lastname, String firstname, String username, String password, String confirmPassword, String hintAnswer, String hintQuestion, Boolean readAndAccept, MobilePhone mobilePhone, MobilePhone secondaryPhone) {
        // Stored before delegating, so they are in place before any response event can arrive.
        this.username = username;
        this.password = password;
        super.register(clientReferenceIdentifier, endUserMessageOnEmail, endUserEmail, lastname, firstname, username, password, confirmPassword, hintAnswer, hintQuestion, readAndAccept, mobilePhone, secondaryPhone);
    }

    @Override
    @Subscribe
    public void onRegisterSuccess(RegisterResponse registerResponse) {
        // Captured here because the account-data response used later does not supply it, and it is
        // copied into the device payload at the end of the chain.
        deviceToken = registerResponse.getResponse().getDeviceToken();
        // Logs in with the same credentials just registered, plus this device's identifier.
        LoginRequest loginRequest = requestFactory.create(LoginRequest.class).initialize(this.username, this.password, deviceIdentifier);
        bus.post(loginRequest);
    }

    @Override
    @Subscribe
    public void onRegisterFailure(RegisterFailure failure) {
        callFailure(failure);
    }

    @Subscribe
    public void onLoginFailure(LoginError error) {
        callFailure(error);
    }


    @Subscribe
    public void onLoginSuccess(LoginDTO loginResponse) {
        final GetAccountDataRequest accountDataRequest = requestFactory.create(GetAccountDataRequest.class).initialize(new Callback<GetAccountDataResponse>() {
            @Override
            public void success(GetAccountDataResponse getAccountDataResponse, Response response) {
                // The RegisterResponse is assembled locally. Its header and account come from the
                // account data, and its session ID is the literal "FAKE".
                RegisterResponse fakeResponse = new RegisterResponse();
                com.galdavan.accountcenter.network.model.response.registration.register.Response fakePayload = new com.galdavan.accountcenter.network.model.response.registration.register.Response();
                fakePayload.setClientReturnHeader(getAccountDataResponse.getResponse().getClientReturnHeader());
                fakePayload.setAccount(getAccountDataResponse.getResponse().getAccount());
                fakePayload.setSessionID("FAKE");
                fakeResponse.setResponse(fakePayload);
                // Registration is reported before device success, the same order as in
                // ACRegistrationStrategy.
                callRegistered(fakeResponse);

                RegisterComputerResponse fakeDeviceResponse = new RegisterComputerResponse();
                com.galdavan.accountcenter.network.model.response.login.registercomputer.Response fakeDevicePayload = new com.galdavan.accountcenter.network.model.response.login.registercomputer.Response();
                // The token from the registration response stands in for the token a device
                // registration would return.
                fakeDevicePayload.setDeviceIdentifierToken(deviceToken);
                fakeDevicePayload.setClientReturnHeader(getAccountDataResponse.getResponse().getClientReturnHeader());
                fakeDeviceResponse.setResponse(fakeDevicePayload);
                callSuccess(fakeDeviceResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                // The RetrofitError is wrapped in GetAccountDataError so the failure reaches
                // callFailure as a model error type.
                GetAccountDataError getAccountDataError = new GetAccountDataError();
                getAccountDataError.setRetrofitError(error);
                callFailure(getAccountDataError);
            }
        },false);
        // Posting the request on the bus starts the call; the outcome arrives through the callback
        // above, not through a bus handler.
        bus.post(accountDataRequest);
    }
}
