/*
 * Response for the rewards-transaction call: Gson fills the typed rewards payload and the SAML
 * string, while a loose string-keyed map of rewards data is attached separately.
 */
package com.galdavan.accountcenter.network.model.response.rewards.getrewardstransaction;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.BaseResponse;
import com.galdavan.accountcenter.network.model.response.rewards.common.MosaicRewards;

import java.util.Map;

public class Response extends BaseResponse {
    private Map<String, Object> mosaicRewardsMap;
    
    @Expose
    private MosaicRewards mosaicRewards;

    @Expose
    private String samlResponse;

    public Map<String, Object> getMosaicRewardsMap() {
        return mosaicRewardsMap;
    }

    @SuppressWarnings("unchecked")
    public void setMosaicRewardsMap(Map<String, ?> mosaicRewardsMap) {
        // The cast is unchecked, so the map is stored as passed in and its values are only typed
        // as Object when read back.
        this.mosaicRewardsMap = (Map<String, Object>) mosaicRewardsMap;
    }

    public MosaicRewards getMosaicRewards() {
        return mosaicRewards;
    }

    public void setMosaicRewards(MosaicRewards mosaicRewards) {
        this.mosaicRewards = mosaicRewards;
    }

    public String getSamlResponse() {
        return samlResponse;
    }

    public void setSamlResponse(String samlResponse) {
        this.samlResponse = samlResponse;
    }

    /**
     * Same effect as the setter, but it returns this so the call can be chained.
     */
    public Response withMaps(Map<String, Object> mosaicRewardsMap) {
        this.mosaicRewardsMap = mosaicRewardsMap;
        return this;
    }
}
