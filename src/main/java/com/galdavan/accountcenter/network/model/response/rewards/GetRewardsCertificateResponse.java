/*
 * Gson fills the field from the "response" key, and the setter lets code replace the body after
 * parsing.
 */
package com.galdavan.accountcenter.network.model.response.rewards;

import ads.com.google.gson.annotations.Expose;

/**
 * Rewards certificates reply; the header and the mosaic rewards are under "response".
 */
public class GetRewardsCertificateResponse {

    @Expose
    private com.galdavan.accountcenter.network.model.response.rewards.getrewardscertificate.Response response;

    /**
     * Null when the key is absent, so check it before reading the certificates.
     */
    public com.galdavan.accountcenter.network.model.response.rewards.getrewardscertificate.Response getResponse() {
        return response;
    }

    /**
     * Replaces the body; nothing is copied.
     */
    public void setResponse(com.galdavan.accountcenter.network.model.response.rewards.getrewardscertificate.Response response) {
        this.response = response;
    }
}
