/*
 * Gson fills the four fields from keys that match their names, for example "sessionID". Java
 * serialization also writes them when the reply is passed on.
 */
package com.galdavan.accountcenter.network.model.response.login.forgotusername;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.BaseResponse;

import java.io.Serializable;

/**
 * Body of the forgot-username reply: the account found, its user name, the out-of-band details
 * and the session id.
 */
public class Response extends BaseResponse implements Serializable {

    /**
     * Account and MfaInfo are written by Java serialization along with this object, so they must
     * stay Serializable.
     */
    @Expose
    private Account account;
    @Expose
    private String username;
    /**
     * MfaInfo is unqualified here, so it resolves to the class of the same name in this package.
     */
    @Expose
    private MfaInfo mfaInfo;
    @Expose
    private String sessionID;

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public MfaInfo getMfaInfo() {
        return mfaInfo;
    }

    public void setMfaInfo(MfaInfo mfaInfo) {
        this.mfaInfo = mfaInfo;
    }

    /**
     * There is no setter for the session id, so only parsing gives it a value; it is null if the
     * key is missing.
     */
    public String getSessionID() {
        return sessionID;
    }
}
