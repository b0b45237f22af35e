/*
 * Declares the form-encoded OAuth token endpoint. It posts the client id, grant type and assertion
 * as form fields, asks for JSON, disables caching, and reports the AuthTokenResponse through the
 * callback.
 */
package com.galdavan.accountcenter.network.services;

import ads.retrofit.Callback;
import ads.retrofit.http.Field;
import ads.retrofit.http.FormUrlEncoded;
import ads.retrofit.http.Headers;
import ads.retrofit.http.POST;

import com.galdavan.accountcenter.network.model.response.authtoken.AuthTokenResponse;

public interface AuthTokenAPI {

    @Headers( { "Cache-Control: no-cache", "Accept: application/json" })
    @FormUrlEncoded
    @POST("/as/token.oauth2")
    void authToken(@Field("client_id") String clientId, @Field("grant_type") String grantType, @Field("assertion") String assertion,
            Callback<AuthTokenResponse> callback);
}
