/*
 * Mutable holder of one field. The explicit serialized name pins the JSON key to deviceId even if
 * the Java field is renamed.
 */
package com.galdavan.accountcenter.network.model.request.sso.federatedlogin;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

/**
 * Device details sent with a federated login.
 */
public class DeviceInfo {

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
