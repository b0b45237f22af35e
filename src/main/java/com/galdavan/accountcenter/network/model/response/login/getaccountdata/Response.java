/*
 * Extends BaseResponse with an account and a session ID. Its with-methods set a field and return
 * the same instance, so calls can be chained.
 */
package com.galdavan.accountcenter.network.model.response.login.getaccountdata;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.BaseResponse;

public class Response extends BaseResponse {

    @Expose
    private Account account;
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

    /**
     * Mutates this object rather than returning a copy, so every reference to it sees the new
     * session ID.
     */
    public Response withSessionID(String sessionID) {
        this.sessionID = sessionID;
        return this;
    }

}
