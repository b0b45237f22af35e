/*
 * Declares the rewards endpoints as a Retrofit interface, each path in two forms. The synchronous
 * form blocks the calling thread and returns the parsed response. The void form runs
 * asynchronously and reports to a Callback. Every call posts the request as the body, sends the
 * session cookie as a header, and adds client and channel as query parameters.
 */
package com.galdavan.accountcenter.network.services;

import ads.retrofit.Callback;
import ads.retrofit.http.Body;
import ads.retrofit.http.Header;
import ads.retrofit.http.POST;
import ads.retrofit.http.Query;

import com.galdavan.accountcenter.configuration.settings.JSessionCookie;
import com.galdavan.accountcenter.network.model.request.rewards.getrewardscertificate.GetRewardsCertificateRequest;
import com.galdavan.accountcenter.network.model.request.rewards.getrewardstransactions.GetRewardsTransactionsRequest;
import com.galdavan.accountcenter.network.model.response.rewards.GetRewardsCertificateResponse;
import com.galdavan.accountcenter.network.model.response.rewards.GetRewardsTransactionsResponse;

public interface RewardsAPI {

	/**
	 * Both rewardstransactions overloads hit the same path; passing a Callback or not decides
	 * which one runs.
	 */
	@POST("/rewardsservice1x/rewardsservice10/rewardstransactions")
	public void rewardstransactions(@Body GetRewardsTransactionsRequest request, @Header("cookie") JSessionCookie sessionCookie, @Query("client") String client, @Query("channel") String channel,
			Callback<GetRewardsTransactionsResponse> cb);

	@POST("/rewardsservice1x/rewardsservice10/rewardstransactions")
	public GetRewardsTransactionsResponse rewardstransactions(@Body GetRewardsTransactionsRequest request, @Header("cookie") JSessionCookie sessionCookie, @Query("client") String client, @Query("channel") String channel);

    /**
     * Without a callback, a network or HTTP failure surfaces as a thrown exception on the calling
     * thread rather than as a returned value.
     */
    @POST("/rewardsservice1x/rewardsservice10/currentrewardscertificate")
	  public GetRewardsCertificateResponse rewardscertificate(@Body GetRewardsCertificateRequest request, @Header("cookie") JSessionCookie sessionCookie, @Query("client") String client, @Query("channel") String channel);

    @POST("/rewardsservice1x/rewardsservice10/currentrewardscertificate")
	  public void rewardscertificate(@Body GetRewardsCertificateRequest request, @Header("cookie") JSessionCookie sessionCookie, @Query("client") String client, @Query("channel") String channel,
			Callback<GetRewardsCertificateResponse> cb);
}
