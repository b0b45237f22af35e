/*
 * Contract for the validate-account call: callers configure an instance through initialize, then
 * send it as a NetworkRequest.
 */
package com.galdavan.accountcenter.network.model.request.registration.validateaccountnumber;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.request.common.IdentificationType;

/**
 * Validates an account number with an identification and zip code before registration.
 */
public interface ValidateAccountRequest extends NetworkRequest {

    /**
     * Takes the account number as a plain string and returns a ValidateAccountRequest, so setup
     * can be chained with sending.
     */
    ValidateAccountRequest initialize(String deviceId, String accountNumber, IdentificationType identificationType,
            String identificationValue, String zip);
}
