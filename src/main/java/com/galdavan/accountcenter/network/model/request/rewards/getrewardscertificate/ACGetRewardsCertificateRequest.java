/*
 * Builds the rewards-certificate request. Its body, made from the client name alone, is complete
 * when the constructor returns, so there is no initialize step, and network-error display is on.
 */
package com.galdavan.accountcenter.network.model.request.rewards.getrewardscertificate;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public class ACGetRewardsCertificateRequest extends AccountCenterRequest<Request> implements GetRewardsCertificateRequest {

    public ACGetRewardsCertificateRequest(Mediation mediation, String client) {
        super(mediation, client);
        request = new Request( client );
        setShowsNetworkError(true);
    }
}
