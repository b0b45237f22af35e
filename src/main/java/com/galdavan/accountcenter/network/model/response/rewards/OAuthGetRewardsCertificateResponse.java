/*
 * Gson fills the field from the "response" key, and there is no setter, so only parsing gives it a
 * value.
 */
package com.galdavan.accountcenter.network.model.response.rewards;

import ads.com.google.gson.annotations.Expose;

/**
 * OAuth rewards certificates reply; the header and the certificates are under "response".
 */
public class OAuthGetRewardsCertificateResponse {

    @Expose
    private com.galdavan.accountcenter.network.model.response.rewards.getrewardscertificate.OAuthResponse response;

    /**
     * Null if the key was absent.
     */
    public com.galdavan.accountcenter.network.model.response.rewards.getrewardscertificate.OAuthResponse getResponse() {
        return response;
    }
}
