/*
 * Retrofit interface for the login-timeout call: it posts a LoginTimeoutRequest with client and
 * channel query values, in a blocking form and a callback form.
 */
package com.galdavan.accountcenter.network.services;

import ads.retrofit.Callback;
import ads.retrofit.http.Body;
import ads.retrofit.http.POST;
import ads.retrofit.http.Query;

import com.galdavan.accountcenter.network.model.request.login.login.LoginTimeoutRequest;
import com.galdavan.accountcenter.network.model.response.login.LoginDTO;

public interface LoginTimeoutAPI {
	@POST("/loginservice1x/loginservice10/login")
	LoginDTO login(
			@Query("client") String client,
			@Query("channel") String channel,
			@Body LoginTimeoutRequest request);

	/**
	 * The callback form lists the body first; Retrofit binds arguments by their annotations, so
	 * both forms send the same request.
	 */
	@POST("/loginservice1x/loginservice10/login")
	void login(
			@Body LoginTimeoutRequest request,
			@Query("client") String client,
			@Query("channel") String channel,
			Callback<LoginDTO> response);
}
