package com.galdavan.accountcenter.network.model.request;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.request.common.OptionalNetworkErrorMediationRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

/**
 * Base class for requests incorporating a request with mediation and a client name.
 */
public abstract class AccountCenterRequest<Request extends BaseRequest> extends OptionalNetworkErrorMediationRequest<Request> {

    // Client name, defined as transient so it does not get added to the serialized request.
    protected final transient String clientName;

    /**
     * clientName is kept on the request object only; the transient field keeps it out of the
     * serialized body, so subclasses must copy it into a nested identifier if the service needs
     * it.
     */
    public AccountCenterRequest(Mediation mediation, String clientName) {
        super(mediation);
        this.clientName = clientName;
    }
}
