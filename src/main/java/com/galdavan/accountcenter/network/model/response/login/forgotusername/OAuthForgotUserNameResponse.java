/*
 * Models the body nested under "response": a ClientReturnHeader, an MfaInfo block and a username
 * string, each filled by Gson from the key named in its annotation.
 */
package com.galdavan.accountcenter.network.model.response.login.forgotusername;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;

import java.io.Serializable;

public class OAuthForgotUserNameResponse implements Serializable {

    @SerializedName("clientReturnHeader")
    @Expose
    private ClientReturnHeader clientReturnHeader;
    /**
     * The nested object is parsed into MfaInfo and stays null when the JSON omits mfaInfo, so
     * callers must check for null before reading its fields.
     */
    @SerializedName("mfaInfo")
    @Expose
    private MfaInfo mfaInfo;
    /**
     * A plain string, null when the key is absent.
     */
    @SerializedName("username")
    @Expose
    private String username;

    public ClientReturnHeader getClientReturnHeader() {
        return clientReturnHeader;
    }

    public void setClientReturnHeader(ClientReturnHeader clientReturnHeader) {
        this.clientReturnHeader = clientReturnHeader;
    }

    public MfaInfo getMfaInfo() {
        return mfaInfo;
    }

    public void setMfaInfo(MfaInfo mfaInfo) {
        this.mfaInfo = mfaInfo;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
