/*
 * Wraps the JSON object found under the "response" key, and callers reach the username and MFA
 * data through getResponse().
 */
package com.galdavan.accountcenter.network.model.response.login.forgotusername;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

public class OAuthForgotResponse {

    /**
     * Left null when the payload has no response key or its value is null.
     */
    @SerializedName("response")
    @Expose
    private OAuthForgotUserNameResponse response;

    public OAuthForgotUserNameResponse getResponse() {
        return response;
    }

    public void setResponse(OAuthForgotUserNameResponse response) {
        this.response = response;
    }
}
