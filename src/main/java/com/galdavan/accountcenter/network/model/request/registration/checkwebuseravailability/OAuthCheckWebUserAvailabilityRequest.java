/*
 * Wraps the three registration values in a new body on each initialize call and returns the
 * request itself for chaining.
 */
package com.galdavan.accountcenter.network.model.request.registration.checkwebuseravailability;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;

/**
 * OAuth web user availability check. Client name is passed as null, and network errors are shown.
 */
public class OAuthCheckWebUserAvailabilityRequest extends OAuthRequest<Request>
        implements CheckWebUserAvailabilityRequest {

    public OAuthCheckWebUserAvailabilityRequest() {
        setShowsNetworkError(true);
    }

    @Override
    public CheckWebUserAvailabilityRequest initialize(String deviceId, String accountNo, String registrationCode) {
        // Null fills the client-name slot, and the other three values keep the interface's order.
        request = new Request(null, deviceId, accountNo, registrationCode);
        return this;
    }
}
