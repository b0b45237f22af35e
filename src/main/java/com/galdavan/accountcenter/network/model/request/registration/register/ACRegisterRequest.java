/*
 * Builds the registration request. The constructor turns on network-error display and leaves the
 * body unset. Initialize packs the alias, password, names, address, token, answer, verification
 * flags and both phone numbers into one Request, then returns this instance.
 */
package com.galdavan.accountcenter.network.model.request.registration.register;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.common.MobilePhone;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public class ACRegisterRequest extends AccountCenterRequest<Request> implements RegisterRequest {

    public ACRegisterRequest(Mediation mediation, String client) {
        super(mediation, client);
        setShowsNetworkError(true);
    }

    @Override
    public RegisterRequest initialize( final String webUserAlias, final String password, final String firstName, final String lastName,
            final String address1, final String address2, final String city, final String state, final String zip, final String token,
            final String answer, final Boolean emailVerified, final MobilePhone mobilePhone, final MobilePhone homePhone,
            final Boolean textVerified )
    {
        // Arguments go in the same order initialize receives them, led by clientName. Many are
        // Strings, so a reordering in either list would put values in the wrong fields without a
        // compile error.
        request = new Request( clientName, webUserAlias, password, firstName, lastName, address1, address2, city, state, zip, token, answer,
                emailVerified, mobilePhone, homePhone, textVerified );
        return this;
    }

}
