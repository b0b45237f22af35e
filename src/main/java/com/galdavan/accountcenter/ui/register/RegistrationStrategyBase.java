/*
 * Shared base for registration strategies. It keeps the account given to setValidatedAccount,
 * builds a RegisterRequest from it and the register arguments, and posts that request on the bus.
 * Subclasses receive the answers through onRegisterSuccess and onRegisterFailure and report back
 * through callRegistered, callSuccess and callFailure. Success and failure also unregister from
 * the bus, while callRegistered keeps listening for the device step.
 */
package com.galdavan.accountcenter.ui.register;

import ads.com.squareup.otto.Bus;

import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.common.Identification;
import com.galdavan.accountcenter.network.model.request.common.MobilePhone;
import com.galdavan.accountcenter.network.model.request.registration.register.RegisterRequest;
import com.galdavan.accountcenter.network.model.response.error.RegisterFailure;
import com.galdavan.accountcenter.network.model.response.login.RegisterComputerResponse;
import com.galdavan.accountcenter.network.model.response.registration.RegisterResponse;

/**
 * Posts the register request and reports the outcome to the listener. The strategy listens on the
 * bus only while a registration runs, so login and device responses of other flows never reach
 * its subscribers.
 */
public abstract class RegistrationStrategyBase implements RegistrationStrategy {

    protected final Bus bus;
    protected final RequestFactory requestFactory;
    protected final String deviceIdentifier;

    /**
     * Optional. Every call helper checks it for null, so results that arrive with no listener are
     * dropped.
     */
    private RegistrationListener listener;
    /**
     * Tracks bus registration, so repeated register calls do not subscribe twice and stopListening
     * does not unsubscribe twice.
     */
    private boolean registered;

    /**
     * Filled by setValidatedAccount and read by register, so setValidatedAccount must be called
     * first.
     */
    private String accountNumber;
    private String division;
    private String zipCode;
    private Identification identification;
    private String emailOnFile;
    private String emailStatus;
    private MobilePhone mobilePhoneOnFile;

    public RegistrationStrategyBase(Bus bus, RequestFactory requestFactory, String deviceIdentifier) {
        this.bus = bus;
        this.requestFactory = requestFactory;
        this.deviceIdentifier = deviceIdentifier;
    }

    @Override
    public void setRegistrationListener(RegistrationListener listener) {
        this.listener = listener;
    }

    @Override
    public void setValidatedAccount(String accountNumber, String division, String zipCode, Identification identification,
                                    String emailOnFile, String emailStatus, MobilePhone mobilePhoneOnFile) {
        this.accountNumber = accountNumber;
        this.division = division;
        this.zipCode = zipCode;
        this.identification = identification;
        this.emailOnFile = emailOnFile;
        this.emailStatus = emailStatus;
        this.mobilePhoneOnFile = mobilePhoneOnFile;
    }

    /**
     * The register request fills the registration's zip code, e-mail, e-mail on file, e-mail
     * status, no-mobile-phone flag, mobile phone, mobile phone on file and paperless choice from
     * its arguments after the preferences, in that order. Paperless is offered after registration,
     * so it goes in as false here.
     */
    @Override
    public void register(String clientReferenceIdentifier, String endUserMessageOnEmail, String endUserEmail, String lastname, String firstname, String username, String password, String confirmPassword, String hintAnswer, String hintQuestion, Boolean readAndAccept, MobilePhone mobilePhone, MobilePhone secondaryPhone) {
        // After a failure the flag is false again, so a retry subscribes anew.
        if (!registered) {
            bus.register(this);
            registered = true;
        }
        // The identification's type and value are read here, so the validated account must carry
        // an identification. The no-mobile-phone flag is true exactly when no phone was entered.
        // The client reference, names, hint, confirmation, readAndAccept and secondary phone
        // arguments are not used in this request.
        RegisterRequest request = requestFactory.create(RegisterRequest.class).initialize(division, username, password,
                accountNumber, identification.getType(), identification.getValue(), null, zipCode, endUserEmail,
                emailOnFile, emailStatus, mobilePhone == null, mobilePhone, mobilePhoneOnFile, false);
        bus.post(request);
    }

    public abstract void onRegisterSuccess(RegisterResponse registerResponse);

    public abstract void onRegisterFailure(RegisterFailure registerFailure);

    /**
     * Does not stop listening, because the device registration answer is still to come.
     */
    protected void callRegistered(RegisterResponse registerResponse) {
        if (listener != null) {
            listener.onRegistered(registerResponse);
        }
    }

    protected void callSuccess(RegisterComputerResponse registerComputerResponse) {
        // Unsubscribes before the listener runs, so a listener that starts another registration
        // subscribes again from a clean state.
        stopListening();
        if (listener != null) {
            listener.onSuccess(registerComputerResponse);
        }
    }

    protected void callFailure(BaseServiceError error) {
        stopListening();
        if (listener != null) {
            listener.onFailure(error);
        }
    }

    private void stopListening() {
        if (registered) {
            bus.unregister(this);
            registered = false;
        }
    }
}
