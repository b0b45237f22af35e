/*
 * Declares the send-agreement endpoint in two forms: a blocking form that returns the
 * SendAgreementResponse, and a void form that runs asynchronously and reports to a Callback. Both
 * post the request body with the session cookie header and client and channel query parameters.
 */
package com.galdavan.accountcenter.network.services;

import ads.retrofit.Callback;
import ads.retrofit.http.Body;
import ads.retrofit.http.Header;
import ads.retrofit.http.POST;
import ads.retrofit.http.Query;

import com.galdavan.accountcenter.configuration.settings.JSessionCookie;
import com.galdavan.accountcenter.network.model.request.sendagreement.SendAgreementRequest;
import com.galdavan.accountcenter.network.model.response.sendagreement.SendAgreementResponse;

public interface SendAgreementAPI {

	/**
	 * Same path as the overload below; only the trailing Callback parameter decides between
	 * synchronous and asynchronous execution.
	 */
	@POST("/sendagreementservice1x/sendagreementservice10/sendagreementforauthenticateduser")
	 public SendAgreementResponse sendagreement(@Body SendAgreementRequest request, @Header("cookie") JSessionCookie sessionCookie, @Query("client") String client, @Query("channel") String channel);

    @POST("/sendagreementservice1x/sendagreementservice10/sendagreementforauthenticateduser")
	 public void sendagreement(@Body SendAgreementRequest request, @Header("cookie") JSessionCookie sessionCookie, @Query("client") String client, @Query("channel") String channel, Callback<SendAgreementResponse> cb);
}
