package com.galdavan.accountcenter.network.model.request.registration.checkwebuseravailability;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Checks whether a web user name is still free.
 */
public interface CheckWebUserAvailabilityRequest extends NetworkRequest {

    /**
     * Takes the device id, account number and registration code as strings; no user name is among
     * the arguments.
     */
    CheckWebUserAvailabilityRequest initialize(String deviceId, String accountNo, String registrationCode);
}
