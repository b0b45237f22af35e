/*
 * Complete at construction: the constructor installs an EmptyRequest body and turns on network
 * error display. No initialize step exists, so an instance carries no per-call data.
 */
package com.galdavan.accountcenter.network.model.request.rewards.getrewardstransactions;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;
import com.galdavan.accountcenter.network.model.request.common.EmptyRequest;

/**
 * OAuth rewards transactions request; the bearer token names the account, so the body is empty.
 * Network errors are shown.
 */
public class OAuthGetRewardsTransactionsRequest extends OAuthRequest<EmptyRequest>
        implements GetRewardsTransactionsRequest {

    public OAuthGetRewardsTransactionsRequest() {
        request = new EmptyRequest();
        setShowsNetworkError(true);
    }
}
