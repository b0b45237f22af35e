/*
 * Extends BaseResponse with an Account, a session ID and a device token. withAccount and
 * withDeviceToken set a field and return this object so calls can be chained.
 */
package com.galdavan.accountcenter.network.model.response.registration.register;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.BaseResponse;

public class Response extends BaseResponse {
    @Expose
    private Account account;
    private String deviceToken;
    @Expose
    private String sessionID;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * @return The account
     */
    public Account getAccount() {
        return account;
    }

    /**
     * @param account The account
     */
    public void setAccount(Account account) {
        this.account = account;
    }

    public Response withAccount(Account account) {
        this.account = account;
        return this;
    }

    public Response withDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

}
