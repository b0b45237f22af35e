/*
 * Has the same shape as the getaccountdata Response: a BaseResponse subclass that adds an account
 * and a session ID, with getters, setters and chaining with-methods. Both classes are named
 * Response, so code that uses both must qualify one with its package.
 */
package com.galdavan.accountcenter.network.model.response.login.login;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.BaseResponse;

public class Response extends BaseResponse {

    @Expose
    private Account account;
    /**
     * Under default naming the JSON key is sessionID with exactly this capitalization, and the
     * field is null when the key is absent.
     */
    @Expose
    private String sessionID;

    /**
     *
     * @return
     *     The account
     */
    public Account getAccount() {
        return account;
    }

    /**
     *
     * @param account
     *     The account
     */
    public void setAccount(Account account) {
        this.account = account;
    }

    public Response withAccount(Account account) {
        this.account = account;
        return this;
    }

    /**
     *
     * @return
     *     The sessionID
     */
    public String getSessionID() {
        return sessionID;
    }

    /**
     *
     * @param sessionID
     *     The sessionID
     */
    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public Response withSessionID(String sessionID) {
        this.sessionID = sessionID;
        return this;
    }

}
