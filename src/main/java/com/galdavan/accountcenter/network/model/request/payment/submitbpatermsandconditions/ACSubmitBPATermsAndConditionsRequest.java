/*
 * Builds the submit-BPA-terms-and-conditions request. Its body holds only the client name, set in
 * the constructor, and initialize returns the same instance for chaining.
 */
package com.galdavan.accountcenter.network.model.request.payment.submitbpatermsandconditions;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public class ACSubmitBPATermsAndConditionsRequest extends AccountCenterRequest implements SubmitBPATermsAndConditionsRequest {
    
    public ACSubmitBPATermsAndConditionsRequest(Mediation mediation, String client) {
        super(mediation, client);
        request = new Request(client,null);
    }
    
    public SubmitBPATermsAndConditionsRequest initialize(Long postAuthBalance){
        return this;
    }
    
    /**
     * This is a constant true for this request, so its network errors are marked to be shown.
     */
    public boolean showsNetworkError() {
        return true;
    }
}
