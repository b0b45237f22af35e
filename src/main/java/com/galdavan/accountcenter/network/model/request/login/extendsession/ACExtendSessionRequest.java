/*
 * Carries an extend-session token to the service. The constructor leaves the body unset until
 * initialize is called.
 */
package com.galdavan.accountcenter.network.model.request.login.extendsession;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

/**
 * This request will notify the service that the user's session is extended.
 */
public class ACExtendSessionRequest extends AccountCenterRequest<Request> implements ExtendSessionRequest {

    public ACExtendSessionRequest(Mediation mediation, String clientName) {
        super(mediation, clientName);
    }

    @Override
    public ExtendSessionRequest initialize(String extendSessionToken) {
        // Each call replaces any earlier body and returns this for chaining.
        this.request = new Request(extendSessionToken);
        return this;
    }
}
