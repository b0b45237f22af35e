/*
 * Runs registration as a chain of bus events. When registration succeeds, it reports the
 * registration, then posts a device registration request for deviceIdentifier with option YES.
 * When that succeeds, it reports success and requests account data. When it fails, it reports the
 * failure and posts a logout. A failed registration is reported, and nothing further is posted.
 */
package com.galdavan.accountcenter.ui.register;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;

import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.common.RegisterComputerOption;
import com.galdavan.accountcenter.network.model.request.login.getaccountdata.GetAccountDataRequest;
import com.galdavan.accountcenter.network.model.request.login.logout.LogoutRequest;
import com.galdavan.accountcenter.network.model.request.login.registercomputer.RegisterComputerRequest;
import com.galdavan.accountcenter.network.model.response.error.RegisterComputerError;
import com.galdavan.accountcenter.network.model.response.error.RegisterFailure;
import com.galdavan.accountcenter.network.model.response.login.RegisterComputerResponse;
import com.galdavan.accountcenter.network.model.response.registration.RegisterResponse;

public class ACRegistrationStrategy extends RegistrationStrategyBase {

    public ACRegistrationStrategy(Bus bus, RequestFactory requestFactory, String deviceId) {
        super(bus, requestFactory, deviceId);
    }

    @Override
    @Subscribe
    public void onRegisterSuccess(RegisterResponse registerResponse) {
        // Registration is reported before device registration starts, so it is reported even if
        // the device step later fails.
        callRegistered(registerResponse);
        RegisterComputerRequest registerComputerRequest = requestFactory.create(RegisterComputerRequest.class).initialize(deviceIdentifier, RegisterComputerOption.YES);

        bus.post(registerComputerRequest);
    }

    @Subscribe
    public void onRegisterComputerSuccess(RegisterComputerResponse registerComputerResponse) {
        callSuccess(registerComputerResponse);
        // The account-data request is posted with no initialization, unlike the device request.
        bus.post(requestFactory.create(GetAccountDataRequest.class));
    }

    @Subscribe
    public void onRegisterComputerFailure(RegisterComputerError registerComputerError) {
        callFailure(registerComputerError);
        // The logout follows the failure report, so the account created in the earlier step is not
        // left signed in on this device.
        bus.post(requestFactory.create(LogoutRequest.class));
    }


    @Override
    @Subscribe
    public void onRegisterFailure(RegisterFailure registerFailure) {
        callFailure(registerFailure);
    }
}
