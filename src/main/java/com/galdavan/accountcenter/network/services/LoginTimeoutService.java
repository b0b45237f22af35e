/*
 * Listens on the event bus for LoginTimeoutRequest objects and posts each one to the login-timeout
 * endpoint. The client and channel come from BaseService, and a callback handles errors by their
 * type.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;
import ads.retrofit.RetrofitError;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback;
import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.request.login.login.LoginTimeoutRequest;
import com.galdavan.accountcenter.network.model.response.error.LoginError;
import com.galdavan.accountcenter.network.model.response.login.LoginDTO;

public class LoginTimeoutService extends BaseService {

	@Inject
	protected LoginTimeoutAPI api;

	public LoginTimeoutService() {
		// Injection comes first, because bus is null until Injector.inject fills it.
		Injector.inject(this);
		bus.register(this);
	}

	@Subscribe
	public void login(LoginTimeoutRequest loginReq) {
		// The error title is read from the config mapper on every request, so a changed value
		// takes effect on the next login.
		api.login(loginReq, getClient(), getChannel(),
				new LoginCallback(loginReq, LoginError.class, configMapper.get("errorLoginTitle").toString()));
	}

	public static class LoginCallback extends TypedErrorHandlingCallback<LoginDTO> {

		public LoginCallback(NetworkRequest request, Class<? extends LoginError> errorClass, String errorTitle) {
			super(request, errorClass, errorTitle);
		}

		@Override
		public void failure(RetrofitError error) {
			// Only forwards to TypedErrorHandlingCallback, so failure handling is entirely the
			// parent's.
			super.failure(error);
		}
	}

}
