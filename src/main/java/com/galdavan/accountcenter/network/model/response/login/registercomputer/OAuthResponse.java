/*
 * Gson fills deviceToken from the key of the same name alongside the inherited header fields.
 */
package com.galdavan.accountcenter.network.model.response.login.registercomputer;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.BaseResponse;

/**
 * Body of the OAuth register-computer reply: the header and the new device token.
 */
public class OAuthResponse extends BaseResponse {

    @Expose
    private String deviceToken;

    /**
     * Null if the reply carried no deviceToken, because only parsing writes it.
     */
    public String getDeviceToken() {
        return deviceToken;
    }
}
