/*
 * Builds the scheduled-payment request. Its body comes from the client name alone and is set once
 * in the constructor, and initialize hands back the same instance.
 */
package com.galdavan.accountcenter.network.model.request.payment.scheduledpayments;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public class ACScheduledPaymentRequest extends AccountCenterRequest implements ScheduledPaymentRequest {
    
    public ACScheduledPaymentRequest(Mediation mediation, String client) {
        super(mediation, client);
        // The body is set here, so it already exists before initialize is called.
        request = new Request(client,null);
    }
    
    public ScheduledPaymentRequest initialize(Long postAuthBalance){
        return this;
    }
    
    public boolean showsNetworkError() {
        return false;
    }
}
