/*
 * Body for a federated SSO login, carrying a SAML assertion, a scope and device info under the
 * keys shown. The device info object is created at declaration, and the constructor sets only its
 * device id. There are no getters, so the values leave this class only through serialization.
 */
package com.galdavan.accountcenter.network.model.request.sso.federatedlogin.oauth;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.request.sso.federatedlogin.DeviceInfo;

public class Request extends BaseRequest{

    @Expose
    @SerializedName("samlAssertion")
    private String samlAssertion;
    @Expose
    @SerializedName("scope")
    private String scope;
    @Expose
    @SerializedName("deviceInfo")
    private DeviceInfo devicteInfo = new DeviceInfo();


    /**
     * The accountScope argument is sent under the key "scope".
     */
    public Request(String deviceId, String samlAssertion, String accountScope) {
        devicteInfo.setDeviceId(deviceId);
        this.samlAssertion = samlAssertion;
        this.scope = accountScope;
    }
}
