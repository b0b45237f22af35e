/*
 * Is the OAuth form of the register-computer body. It sends the device id alone under an explicit
 * key and leaves out the client name, account identifier and preferences that the other body
 * carries.
 */
package com.galdavan.accountcenter.network.model.request.login.registercomputer.oauth;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

/**
 * OAuth register-computer body; the device to register is the only value sent.
 */
public class Request extends BaseRequest
{
    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    public Request(String deviceId)
    {
        this.deviceId = deviceId;
    }

    public String getDeviceId()
    {
        return deviceId;
    }
}
