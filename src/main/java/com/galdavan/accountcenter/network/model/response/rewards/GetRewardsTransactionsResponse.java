/*
 * Gson fills the field from the "response" key, and there is no setter, so parsing is its only
 * source.
 */
package com.galdavan.accountcenter.network.model.response.rewards;

import ads.com.google.gson.annotations.Expose;

/**
 * Rewards transactions reply; the header and the rewards are under "response".
 */
public class GetRewardsTransactionsResponse {

    @Expose
    private com.galdavan.accountcenter.network.model.response.rewards.getrewardstransaction.Response response;

    /**
     * Null if the reply had no "response" key.
     */
    public com.galdavan.accountcenter.network.model.response.rewards.getrewardstransaction.Response getResponse() {
        return response;
    }
}
