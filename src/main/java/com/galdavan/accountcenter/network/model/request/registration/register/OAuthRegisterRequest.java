/*
 * Passes fifteen registration values straight into a new body and returns the request itself.
 * Error display is turned on once in the constructor, so it holds for every later call.
 */
package com.galdavan.accountcenter.network.model.request.registration.register;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;
import com.galdavan.accountcenter.network.model.request.common.MobilePhone;

/**
 * OAuth registration request. Client name is passed as null, and network errors are shown.
 */
public class OAuthRegisterRequest extends OAuthRequest<Request> implements RegisterRequest {

    public OAuthRegisterRequest() {
        setShowsNetworkError(true);
    }

    @Override
    public RegisterRequest initialize(String division, String username, String password, String account,
            String identificationType, String identificationValue, String preferences, String firstName,
            String lastName, String email, String ssn, Boolean subscribeEmailFlag, MobilePhone mobilePhone,
            MobilePhone altPhone, Boolean refuseOKToLeaveMessageFlag) {
        // Argument order is the only link between these names and Request's. Neighboring values
        // share a type, so swapping firstName and lastName, or mobilePhone and altPhone, would
        // still compile; keep the order exact.
        request = new Request(null, division, username, password, account, identificationType, identificationValue,
                preferences, firstName, lastName, email, ssn, subscribeEmailFlag, mobilePhone, altPhone,
                refuseOKToLeaveMessageFlag);
        return this;
    }
}
