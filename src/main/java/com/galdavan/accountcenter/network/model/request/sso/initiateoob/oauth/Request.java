/*
 * Body that starts an out-of-band SSO step. It carries the token delivery method and the
 * single-sign-on login value, set only by the constructor and serialized under their field names.
 */
package com.galdavan.accountcenter.network.model.request.sso.initiateoob.oauth;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

public class Request extends BaseRequest{

    @Expose
    @SerializedName("tokenDeliveryMethod")
    private String tokenDeliveryMethod;

    @Expose
    @SerializedName("singleSignOnLogin")
    private String singleSignOnLogin;

    public Request(String tokenDeliveryMethod, String singleSignOnLogin) {
        this.tokenDeliveryMethod = tokenDeliveryMethod;
        this.singleSignOnLogin = singleSignOnLogin;
    }
}
