/*
 * The explicit snake_case names bind the grant's keys to camelCase fields.
 */
package com.galdavan.accountcenter.network.model.response.login;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

/**
 * Tokens of an OAuth token grant.
 */
public class OAuthTokenLoginResponse {

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;

    /**
     * Null if the key is missing, because only Gson writes these fields.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
