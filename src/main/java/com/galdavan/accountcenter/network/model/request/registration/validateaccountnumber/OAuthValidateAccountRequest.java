/*
 * Converts the raw account number and identification into typed parts before building the body, so
 * callers pass strings and an enum rather than body objects. Each call replaces the body and
 * returns the request.
 */
package com.galdavan.accountcenter.network.model.request.registration.validateaccountnumber;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;
import com.galdavan.accountcenter.network.model.request.common.Identification;
import com.galdavan.accountcenter.network.model.request.common.IdentificationType;
import com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication.AccountNumber;

/**
 * OAuth validate-account request. Client name is passed as null, and network errors are shown.
 */
public class OAuthValidateAccountRequest extends OAuthRequest<Request> implements ValidateAccountRequest {

    public OAuthValidateAccountRequest() {
        setShowsNetworkError(true);
    }

    @Override
    public ValidateAccountRequest initialize(String deviceId, String accountNumber, IdentificationType identificationType,
            String identificationValue, String zip) {
        // The account number is wrapped in AccountNumber, and the identification type and value go
        // into Identification. Null fills the client-name slot, and zip stays a bare string.
        request = new Request(null, deviceId, new AccountNumber(accountNumber),
                new Identification(identificationType, identificationValue), zip);
        return this;
    }
}
