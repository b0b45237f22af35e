/*
 * Builds the body of a registration check. It puts client, device and account number on a common
 * AccountIdentifier and the registration code in a Registration block.
 */
package com.galdavan.accountcenter.network.model.request.registration.checkwebuseravailability;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.request.common.Registration;

@SuppressWarnings("unused")
public class Request extends BaseRequest {
    private AccountIdentifier accountIdentifier = new AccountIdentifier();
    private Registration registration;

    /**
     * The account number is a String here, unlike the Long used by the payment requests, and the
     * device id also goes on the identifier.
     */
    public Request(String clientId, String deviceId, String accountNo, String registrationCode) {
        accountIdentifier.setClientName(clientId);
        accountIdentifier.setAccountNo(accountNo);
        accountIdentifier.setDeviceId(deviceId);
        registration = new Registration(registrationCode);
    }

    public AccountIdentifier getAccountIdentifier() {
        return accountIdentifier;
    }

    public void setAccountIdentifier(AccountIdentifier accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }
}
