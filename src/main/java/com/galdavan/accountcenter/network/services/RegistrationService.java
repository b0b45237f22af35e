/*
 * Turns registration request events posted on the event bus into HTTP calls. Each subscriber
 * method passes its event straight to the matching RegistrationAPI method, so the event itself
 * becomes the request body. It wraps the event in a TypedErrorHandlingCallback together with the
 * error class to use for that call.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.squareup.otto.Subscribe;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback;
import com.galdavan.accountcenter.network.model.request.registration.checkwebuseravailability.ACCheckWebUserAvailabilityRequest;
import com.galdavan.accountcenter.network.model.request.registration.register.ACRegisterRequest;
import com.galdavan.accountcenter.network.model.request.registration.validateaccountnumber.ACValidateAccountRequest;
import com.galdavan.accountcenter.network.model.response.error.CheckWebUserAvailabilityError;
import com.galdavan.accountcenter.network.model.response.error.RegisterFailure;
import com.galdavan.accountcenter.network.model.response.error.ValidateAccountError;

import javax.inject.Inject;

public class RegistrationService extends BaseService {
    /**
     * Filled by Injector.inject in the constructor and null until then.
     */
    @Inject
    protected RegistrationAPI registrationAPI;

    public RegistrationService() {
        super();
        Injector.inject(this);
        // Registering only after injection means no posted event can reach a handler while
        // registrationAPI is still null.
        bus.register(this);
    }

    @Subscribe
    public void validateAccount(final ACValidateAccountRequest request) {
        registrationAPI.validateaccount(request, new TypedErrorHandlingCallback<>(request, ValidateAccountError.class));
    }

    @Subscribe
    public void register(final ACRegisterRequest request) {
        registrationAPI.register(request, new TypedErrorHandlingCallback<>(request, RegisterFailure.class));
    }

    @Subscribe
    public void checkWebUserAvailability(final ACCheckWebUserAvailabilityRequest request) {
        // The event type ACCheckWebUserAvailabilityRequest is passed where the API expects
        // CheckWebUserAvailabilityRequest, so the event class must stay assignable to it.
        registrationAPI.checkwebuseravailability(request, new TypedErrorHandlingCallback<>(request, CheckWebUserAvailabilityError.class));
    }
}
