/*
 * Declares the single sign-on link and federated login endpoints as asynchronous Retrofit calls.
 * Both send an Authorization header and client and channel query parameters. Only link also sends
 * the session cookie, so federated login goes out without a session.
 */
package com.galdavan.accountcenter.network.services;

import ads.retrofit.Callback;
import ads.retrofit.http.Body;
import ads.retrofit.http.Header;
import ads.retrofit.http.POST;
import ads.retrofit.http.Query;

import com.galdavan.accountcenter.configuration.settings.JSessionCookie;
import com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback;
import com.galdavan.accountcenter.network.model.request.sso.SingleSignOnFederatedLoginRequest;
import com.galdavan.accountcenter.network.model.request.sso.SingleSignOnLinkRequest;
import com.galdavan.accountcenter.network.model.response.login.FederatedLoginDTO;
import com.galdavan.accountcenter.network.model.response.sso.SingleSignOnLinkResponse;

public interface SingleSignOnAPI {

    @POST("/singlesignonservice1x/singlesignonservice10/link")
	public void link(@Body SingleSignOnLinkRequest request, @Header("Cookie") JSessionCookie sessionCookie, @Header("Authorization") String authorization, @Query("client") String client, @Query("channel") String channel,
            Callback<SingleSignOnLinkResponse> cb);

    /**
     * The final parameter is typed TypedErrorHandlingCallback, so callers must pass that callback
     * type rather than any other.
     */
    @POST("/singlesignonservice1x/singlesignonservice10/federatedlogin")
    public void federatedLogin(@Body SingleSignOnFederatedLoginRequest request, @Header("Authorization") String authorization, @Query("client") String client, @Query("channel") String channel, TypedErrorHandlingCallback<FederatedLoginDTO> callback);
}
