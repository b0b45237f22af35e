/*
 * Retrofit interface for the single mobile enrollment endpoint. The call is asynchronous and sends
 * the request as the body, the session cookie as a header, and the client and channel ids as query
 * parameters. MobileService is the caller shown.
 */
package com.galdavan.accountcenter.network.services;

import ads.retrofit.Callback;
import ads.retrofit.http.Body;
import ads.retrofit.http.Header;
import ads.retrofit.http.POST;
import ads.retrofit.http.Query;

import com.galdavan.accountcenter.configuration.settings.JSessionCookie;
import com.galdavan.accountcenter.network.model.request.mobile.ACMobileEnrollmentRequest;
import com.galdavan.accountcenter.network.model.response.mobile.MobileEnrollmentResponse;

public interface MobileAPI {

  @POST("/mobileservice1x/mobileservice10/mobileenroll")
  public void enroll(@Body ACMobileEnrollmentRequest body, @Header("cookie") JSessionCookie cookie, @Query("client") String clientId, @Query("channel") String channelId, Callback<MobileEnrollmentResponse> callback);
}
