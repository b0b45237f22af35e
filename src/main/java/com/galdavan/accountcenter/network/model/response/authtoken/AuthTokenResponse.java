/*
 * Two read-only strings filled by deserialization.
 */
package com.galdavan.accountcenter.network.model.response.authtoken;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

/**
 * OAuth token traded for a SAML assertion.
 */
public class AuthTokenResponse {

    /**
     * The snake_case JSON keys are mapped to camelCase fields through SerializedName, so renaming
     * the fields does not change parsing.
     */
    @Expose
    @SerializedName("access_token")
    private String accessToken;

    @Expose
    @SerializedName("token_type")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }
}
