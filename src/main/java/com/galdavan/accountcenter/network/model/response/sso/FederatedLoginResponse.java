/*
 * Wraps the OAuth token login response that a federated login call returns.
 */
package com.galdavan.accountcenter.network.model.response.sso;

import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.response.login.OAuthTokenLoginResponse;

public class FederatedLoginResponse{

    /**
     * Gson reads this field from the JSON key "response", not from the field name.
     */
    @SerializedName("response")
    private OAuthTokenLoginResponse oAuthTokenLoginResponse;


    public OAuthTokenLoginResponse getoAuthTokenLoginResponse(){
        return oAuthTokenLoginResponse;
    }
    public void setoAuthTokenLoginResponse(OAuthTokenLoginResponse oAuthTokenLoginResponse){
        this.oAuthTokenLoginResponse = oAuthTokenLoginResponse;
    }

}
