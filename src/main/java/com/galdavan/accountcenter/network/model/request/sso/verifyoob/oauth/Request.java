/*
 * Body for verifying an out-of-band SSO token. The constructor's accessToken argument is sent
 * under the key "outOfBandToken", and scope under "scope".
 */
package com.galdavan.accountcenter.network.model.request.sso.verifyoob.oauth;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

public class Request extends BaseRequest {

    @Expose
    @SerializedName("outOfBandToken")
    private String outOfBandToken;

    @Expose
    @SerializedName("scope")
    private String scope;

    public Request(String accessToken, String scope) {
        this.outOfBandToken = accessToken;
        this.scope = scope;
    }
}
