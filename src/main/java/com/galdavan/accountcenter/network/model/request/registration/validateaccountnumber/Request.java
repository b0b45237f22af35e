/*
 * Builds the validate-account body in one step. The constructor fills a fresh AccountIdentifier
 * with the client name and device id, and wraps the account number, identification and zip in a
 * new Registration. After construction the object only exposes getters.
 */
package com.galdavan.accountcenter.network.model.request.registration.validateaccountnumber;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.request.common.Identification;
import com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication.AccountNumber;

/**
 * Validate-account body: client and device, and the account-number registration data.
 */
public class Request extends BaseRequest {
    /**
     * Created with the field so the constructor can set its values. getAccountIdentifier returns
     * this same instance, not a copy.
     */
    private AccountIdentifier accountIdentifier = new AccountIdentifier();
    private Registration registration;

    public Request(String clientName, String deviceId, AccountNumber accountNumber, Identification identification,
            String zip) {
        accountIdentifier.setClientName(clientName);
        accountIdentifier.setDeviceId(deviceId);
        // Registration has no setter, so a different account number needs a new Request.
        registration = new Registration(accountNumber, identification, zip);
    }

    public AccountIdentifier getAccountIdentifier() {
        return accountIdentifier;
    }

    public Registration getRegistration() {
        return registration;
    }
}
