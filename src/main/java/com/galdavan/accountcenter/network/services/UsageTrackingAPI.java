/*
 * Declares one asynchronous Retrofit endpoint. It posts an ACDigitalCardAccessRequest as the body,
 * with the session cookie header and client and channel query parameters, and reports the
 * DigitalCardAccessResponse or a failure to the callback.
 */
package com.galdavan.accountcenter.network.services;

import ads.retrofit.Callback;
import ads.retrofit.http.Body;
import ads.retrofit.http.Header;
import ads.retrofit.http.POST;
import ads.retrofit.http.Query;

import com.galdavan.accountcenter.configuration.settings.JSessionCookie;
import com.galdavan.accountcenter.network.model.request.usagetracking.ACDigitalCardAccessRequest;
import com.galdavan.accountcenter.network.model.response.usagetracking.DigitalCardAccessResponse;

public interface UsageTrackingAPI {

    @POST("/usagetrackingservice1x/usagetrackingservice10/digitalcardaccess")
	   public void digitalcardaccess(@Body ACDigitalCardAccessRequest request, @Header("cookie") JSessionCookie sessionCookie, @Query("client") String client, @Query("channel") String channel,
            Callback<DigitalCardAccessResponse> cb);
}
