/*
 * The two constructors choose the body's shape. The no-argument one leaves accessToken null; the
 * other stores the given token, which is serialized under the accessToken key.
 */
package com.galdavan.accountcenter.network.model.request.sso.unlink.oauth;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

/**
 * Unlink body; the access token is sent only when given.
 */
public class Request extends BaseRequest {

    @Expose
    @SerializedName("accessToken")
    private String accessToken;

    public Request() {
    }

    public Request(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
