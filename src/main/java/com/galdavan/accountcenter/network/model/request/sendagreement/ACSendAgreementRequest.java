/*
 * Builds the send-agreement request with the Request type shared under sendagreement.common.
 * Initialize fills the body from the client name, agreement type, version, first name and last
 * name, then returns this instance.
 */
package com.galdavan.accountcenter.network.model.request.sendagreement;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.request.sendagreement.common.Request;

public class ACSendAgreementRequest extends AccountCenterRequest<Request> implements SendAgreementRequest {

    public ACSendAgreementRequest(Mediation mediation, String client) {
        super(mediation, client);
    }

    public SendAgreementRequest initialize(final String agreementType, final String version, final String firstName,
            final String lastName) {
    
        request = new Request( clientName, agreementType, version, firstName, lastName );
        return this;
    }

    /**
     * The true value comes from this override rather than from the setter used by sibling
     * requests.
     */
    public boolean showsNetworkError(){
        return true;
    }
}
