/*
 * Holds a federated login reply as Gson fills it from JSON: a return header, the client name, an
 * access token, a JWT and MFA details. Each field has a plain getter and setter with no checks or
 * defaults, so any key missing from the JSON leaves its field null.
 */
package com.galdavan.accountcenter.network.model.response.error.sso.federatedlogin;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;
import com.galdavan.accountcenter.network.model.response.login.forgotusername.MfaInfo;

public class Response {

    @SerializedName("clientReturnHeader")
    @Expose
    private ClientReturnHeader clientReturnHeader;
    @SerializedName("clientName")
    @Expose
    private String clientName;
    @SerializedName("access_token")
    @Expose
    private String access_token;

    @SerializedName("jwt")
    @Expose
    private String jwt;

    /**
     * Uses the MfaInfo type from the forgot username package, so that flow and this one share one
     * shape.
     */
    @SerializedName("mfaInfo")
    @Expose
    private MfaInfo mfaInfo;
    /**
     * Provides the access token
     * @return String
     */
    public String getAccess_token() {
        return this.access_token;
    }

    public void setAccess_token(String value) {
        this.access_token = value;
    }
    /**
     * Provides the ClientReturnHeader
     * @return ClientReturnHeader
     */
    public ClientReturnHeader getClientReturnHeader() {
        return clientReturnHeader;
    }

    /**
     * Set a clientReturnHeader object
     * @param clientReturnHeader A Client Header
     */
    public void setClientReturnHeader(ClientReturnHeader clientReturnHeader) {
        this.clientReturnHeader = clientReturnHeader;
    }

    /**
     * Provides the client name
     * @return String
     */
    public String getClientName() {
        return clientName;
    }

    /**
     * Set the client name
     * @param clientName The client name
     */
    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getJwt(){
        return jwt;
    }

    public void setJwt(String jwt){
        this.jwt = jwt;
    }

    public MfaInfo getMfaInfo() {
        return mfaInfo;
    }

    public void setMfaInfo(MfaInfo mfaInfo) {
        this.mfaInfo = mfaInfo;
    }
}
