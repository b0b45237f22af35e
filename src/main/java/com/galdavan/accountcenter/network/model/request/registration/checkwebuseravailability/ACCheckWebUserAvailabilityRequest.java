/*
 * Builds the request that checks whether a web user name is free. The constructor only turns on
 * network-error display, and initialize creates the body from the client name, the username and
 * two password hints.
 */
package com.galdavan.accountcenter.network.model.request.registration.checkwebuseravailability;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public class ACCheckWebUserAvailabilityRequest extends AccountCenterRequest<Request> implements CheckWebUserAvailabilityRequest {

    public ACCheckWebUserAvailabilityRequest(Mediation mediation, String client) {
        super(mediation, client);
        setShowsNetworkError(true);
    }

    @Override
    public CheckWebUserAvailabilityRequest initialize( final String username, final String passwordHint, final String passwordHint2 )
    {
        // Each call replaces any body set by an earlier call and returns this instance.
        request = new Request( clientName, username, passwordHint, passwordHint2 );
        return this;
    }

}
