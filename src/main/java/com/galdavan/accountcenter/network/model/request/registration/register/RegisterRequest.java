package com.galdavan.accountcenter.network.model.request.registration.register;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.request.common.MobilePhone;

/**
 * Completes online registration. The values land in the body in the order of Request's
 * constructor (after the client name).
 */
public interface RegisterRequest extends NetworkRequest {

    /**
     * Eleven of the fifteen parameters are Strings, so the compiler cannot catch a misordered
     * call. The two Boolean flags and the two MobilePhone values are likewise interchangeable by
     * type.
     */
    RegisterRequest initialize(String division, String username, String password, String account,
            String identificationType, String identificationValue, String preferences, String firstName,
            String lastName, String email, String ssn, Boolean subscribeEmailFlag, MobilePhone mobilePhone,
            MobilePhone altPhone, Boolean refuseOKToLeaveMessageFlag);
}
