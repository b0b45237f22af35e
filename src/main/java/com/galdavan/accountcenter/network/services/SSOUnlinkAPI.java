/*
 * Declares one asynchronous Retrofit endpoint. It posts an SSOUnlinkRequest with the session
 * cookie header and client and channel query parameters, then delivers the SSOUnlinkResponse or a
 * failure to the callback.
 */
package com.galdavan.accountcenter.network.services;

import ads.retrofit.Callback;
import ads.retrofit.http.Body;
import ads.retrofit.http.Header;
import ads.retrofit.http.POST;
import ads.retrofit.http.Query;

import com.galdavan.accountcenter.configuration.settings.JSessionCookie;
import com.galdavan.accountcenter.network.model.request.sso.SSOUnlinkRequest;
import com.galdavan.accountcenter.network.model.response.sso.SSOUnlinkResponse;

public interface SSOUnlinkAPI {

    @POST("/singlesignonservice1x/singlesignonservice10/unlink")
	public void unlink(@Body SSOUnlinkRequest request, @Header("cookie") JSessionCookie sessionCookie, @Query("client") String client, @Query("channel") String channel, Callback<SSOUnlinkResponse> cb);

}
