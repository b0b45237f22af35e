/*
 * Builds a digital-card access tracking request. Its body uses the shared usagetracking Request
 * type and is made from the client name in the constructor, and network-error display is switched
 * off.
 */
package com.galdavan.accountcenter.network.model.request.usagetracking;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.request.usagetracking.common.Request;

public class ACDigitalCardAccessRequest extends AccountCenterRequest<Request> implements DigitalCardAccessRequest {
    
    public ACDigitalCardAccessRequest( Mediation mediation, String client )
    {
        super(mediation, client);
        request = new Request( client );
        setShowsNetworkError(false);
    }
    
}
