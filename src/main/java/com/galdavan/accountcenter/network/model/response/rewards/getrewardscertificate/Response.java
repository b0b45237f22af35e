/*
 * Response body for the rewards-certificate call, carrying the rewards payload and a SAML response
 * string on top of the base response fields.
 */
package com.galdavan.accountcenter.network.model.response.rewards.getrewardscertificate;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.BaseResponse;
import com.galdavan.accountcenter.network.model.response.rewards.common.MosaicRewards;

import java.io.Serializable;

public class Response extends BaseResponse implements Serializable {
    @Expose
    private MosaicRewards mosaicRewards;

    @Expose
    private String samlResponse;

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
}
