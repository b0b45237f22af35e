/*
 * Holds the latest mosaic rewards map delivered on the bus and announces every reply with
 * RewardsTransactionsUpdated; the instance registers itself on the bus when built.
 */
package com.galdavan.accountcenter.rewards;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.RewardsTransactionsUpdated;
import com.galdavan.accountcenter.network.model.response.rewards.GetRewardsTransactionsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the mosaic rewards values of the latest rewards transactions reply, as the raw name to
 * value map, and tells the rewards screens when they change.
 */
public class RewardsTransactionManager {

    @Inject
    Bus bus;

    /**
     * Empty until the first reply, so readers never get null.
     */
    private Map<String, Object> mosaicRewardsMap = new HashMap<>();

    public RewardsTransactionManager() {
        // Injection must come first because bus is null until injected and register would fail.
        Injector.inject(this);
        bus.register(this);
    }

    /**
     * Returns the held reference; a later reply swaps in a different map instead of filling this
     * one.
     */
    public Map<String, Object> getMosaicRewardsMap() {
        return mosaicRewardsMap;
    }

    @Subscribe
    public void onRewardsTransactionsResponse(GetRewardsTransactionsResponse response) {
        // A reply without a map keeps the previous one, yet the update event below is still
        // posted, so listeners may be told of values that did not change.
        if (response.getResponse() != null && response.getResponse().getMosaicRewardsMap() != null) {
            mosaicRewardsMap = response.getResponse().getMosaicRewardsMap();
        }
        bus.post(new RewardsTransactionsUpdated());
    }
}
