/*
 * Defines the contract between the registration screen and whatever performs the registration. The
 * caller sets a listener and the validated account, then calls register. Results arrive only
 * through the listener's callbacks, never as a return value.
 */
package com.galdavan.accountcenter.ui.register;

import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;
import com.galdavan.accountcenter.network.model.request.common.Identification;
import com.galdavan.accountcenter.network.model.request.common.MobilePhone;
import com.galdavan.accountcenter.network.model.response.login.RegisterComputerResponse;
import com.galdavan.accountcenter.network.model.response.registration.RegisterResponse;

/**
 * Registers a new online user for a validated account. The result comes back through the
 * RegistrationListener: onRegistered once the web user exists, then onSuccess once this device is
 * registered too, or onFailure.
 */
public interface RegistrationStrategy {

    /**
     * The listener receives every later result of register.
     */
    void setRegistrationListener(RegistrationListener listener);

    /**
     * The account the previous step validated, with the contact details on file, for the next
     * register call.
     */
    void setValidatedAccount(String accountNumber, String division, String zipCode, Identification identification,
                             String emailOnFile, String emailStatus, MobilePhone mobilePhoneOnFile);

    /**
     * Callers pass null for fields they do not collect, and what reaches the request is up to the
     * implementation. The shown screen passes readAndAccept as true.
     */
    void register(String clientReferenceIdentifier, String endUserMessageOnEmail, String endUserEmail, String lastname, String firstname, String username, String password, String confirmPassword, String hintAnswer, String hintQuestion, Boolean readAndAccept, MobilePhone mobilePhone, MobilePhone secondaryPhone);

    interface RegistrationListener {
        void onRegistered(RegisterResponse registerResponse);

        void onSuccess(RegisterComputerResponse registerComputerResponse);

        void onFailure(BaseServiceError error);
    }
}
