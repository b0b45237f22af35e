/*
 * Gson fills deviceIdentifierToken from the key of the same name, and the header fields come from
 * BaseResponse.
 */
package com.galdavan.accountcenter.network.model.response.login.registercomputer;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.BaseResponse;

/**
 * Body of the register-computer reply: the header and the device identifier token to keep.
 */
public class Response extends BaseResponse {

    @Expose
    private String deviceIdentifierToken;

    /**
     * Null if the reply omitted the token, so check it before storing.
     */
    public String getDeviceIdentifierToken() {
        return deviceIdentifierToken;
    }

    /**
     * Lets code replace the parsed token.
     */
    public void setDeviceIdentifierToken(String deviceIdentifierToken) {
        this.deviceIdentifierToken = deviceIdentifierToken;
    }
}
