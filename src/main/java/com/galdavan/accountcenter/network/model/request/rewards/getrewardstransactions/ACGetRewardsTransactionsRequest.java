/*
 * Builds the rewards-transactions request. Its body comes from the client name alone and is set in
 * the constructor, so the object is complete once created, and network-error display is turned on.
 */
package com.galdavan.accountcenter.network.model.request.rewards.getrewardstransactions;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public class ACGetRewardsTransactionsRequest extends AccountCenterRequest<Request> implements GetRewardsTransactionsRequest {

    public ACGetRewardsTransactionsRequest(Mediation mediation, String client) {
        super(mediation, client);
        request = new Request( client );
        setShowsNetworkError(true);
    }

}
