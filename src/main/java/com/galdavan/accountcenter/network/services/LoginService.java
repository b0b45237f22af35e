/*
 * Bus subscriber that turns each login request posted on the event bus into the matching LoginAPI
 * call, adding the session cookie, client and channel read through BaseService. Most handlers pass
 * a TypedErrorHandlingCallback built from the request and a per-endpoint error class, so replies
 * are handled there rather than here. getAccountData and initiateOobAuthentication can use a
 * callback the request carries, and logout uses its own inline callback.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.squareup.otto.Subscribe;
import ads.retrofit.Callback;
import ads.retrofit.RetrofitError;
import ads.retrofit.client.Response;

import android.util.Log;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.ExtendSessionError;
import com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback;
import com.galdavan.accountcenter.network.model.request.login.extendsession.ACExtendSessionRequest;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.ACForgotUsernameRequest;
import com.galdavan.accountcenter.network.model.request.login.getaccountdata.ACGetAccountDataRequest;
import com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication.ACInitiateOOBAuthenticationRequest;
import com.galdavan.accountcenter.network.model.request.login.logout.ACLogoutRequest;
import com.galdavan.accountcenter.network.model.request.login.registercomputer.ACRegisterComputerRequest;
import com.galdavan.accountcenter.network.model.request.login.registerpaperless.ACRegisterPaperlessRequest;
import com.galdavan.accountcenter.network.model.request.login.resetpassword.ACResetPasswordRequest;
import com.galdavan.accountcenter.network.model.request.login.verifyidentificationcode.ACVerifyIdentificationCodeRequest;
import com.galdavan.accountcenter.network.model.response.error.GetAccountDataError;
import com.galdavan.accountcenter.network.model.response.error.RegisterComputerError;
import com.galdavan.accountcenter.network.model.response.error.RegisterPaperlessError;
import com.galdavan.accountcenter.network.model.response.error.ResetPasswordError;
import com.galdavan.accountcenter.network.model.response.error.ValidateAccountError;
import com.galdavan.accountcenter.network.model.response.error.VerifyOOBError;
import com.galdavan.accountcenter.network.model.response.login.LogoutResponse;
import com.galdavan.accountcenter.ui.mvc.MVCDigitalCardAccessManager;
import com.galdavan.accountcenter.utility.Constants;

import javax.inject.Inject;

public class LoginService extends BaseService {

  @Inject
  protected LoginAPI api;

  @Inject
  protected MVCDigitalCardAccessManager mvcDigitalCardAccessManager;

  public LoginService() {
    // Injection runs before bus.register so that api and the inherited fields are set before any
    // handler can receive an event.
    Injector.inject(this);
    bus.register(this);
  }

  @Subscribe
  public void logout(ACLogoutRequest request) {
    // Without a session id there is no server session to end, so the network call is skipped. The
    // local user is still cleared below.
    if(getSessionId() != null) {
      api.logout(request, getSessionId(), getClient(), getChannel(), new Callback<LogoutResponse>() {
        @Override
        public void success(LogoutResponse logoutResponse, Response response) {
          Log.d(getTag(), "Successfully logged out.");
          // Set only after a confirmed logout. A failed logout is just logged and leaves this flag
          // as it was.
          Constants.shouldTrackPaymentsRowDisplayedAction = true;
        }

        @Override
        public void failure(RetrofitError error) {
          Log.d(getTag(), "Could not log out.", error.getCause());
        }
      });
    }
    // Runs as soon as the asynchronous call is queued, not when it completes, so the user is
    // cleared even if the logout later fails or was never sent.
    plugin.setUser(null);
  }

  @Subscribe
  public void registerPaperless(ACRegisterPaperlessRequest request) {
    api.registerpaperless(request, getSessionId(), getClient(), getChannel(), new TypedErrorHandlingCallback<>(
        request, RegisterPaperlessError.class));
  }

  @Subscribe
  public void registerComputer(ACRegisterComputerRequest request) {
    api.registercomputer(request, getSessionId(), getClient(), getChannel(), new TypedErrorHandlingCallback<>(
        request, RegisterComputerError.class));
  }

  @Subscribe
  public void getAccountData(ACGetAccountDataRequest request) {
    // A request may carry its own callback so the caller can handle the reply directly. Otherwise
    // failures go through the typed handler with GetAccountDataError.
    if (request.getCallback() != null) {
      api.getaccountdata(request, getSessionId(), getClient(), getChannel(), request.getCallback());
    } else {
      api.getaccountdata(request, getSessionId(), getClient(), getChannel(), new TypedErrorHandlingCallback<>(
          request, GetAccountDataError.class));
    }
  }

  @Subscribe
  public void initiateOobAuthentication(ACInitiateOOBAuthenticationRequest request) {
    // Always uses the request's own callback; there is no typed fallback here.
    api.initiateoobauthentication(request, getSessionId(), getClient(), getChannel(), request.getCallback());
  }

  @Subscribe
  public void verifyIdentificationCode(ACVerifyIdentificationCodeRequest request) {
    // The error title is looked up in configMapper under errorOOBTitle each time a request
    // arrives. It is passed as an extra third argument that the other handlers do not supply.
    api.verifyidentificationcode(request, getSessionId(), getClient(), getChannel(),
        new TypedErrorHandlingCallback<>(request, VerifyOOBError.class, configMapper.get("errorOOBTitle").toString()));
  }

  @Subscribe
  public void forgotUsername(ACForgotUsernameRequest request) {
    // No session id is passed, matching the cookie-less forgotusername endpoint.
    api.forgotusername(request, getClient(), getChannel(), new TypedErrorHandlingCallback<>(
            request, ValidateAccountError.class));
  }

  @Subscribe
  public void resetLoginPassword(ACResetPasswordRequest request) {
    api.resetloginpassword(request, getSessionId(), getClient(), getChannel(), new TypedErrorHandlingCallback<>(
            request, ResetPasswordError.class));
  }

  @Subscribe
  public void extendSession(ACExtendSessionRequest request) {
    api.extendsession(request, getSessionId(), getClient(), getChannel(), new TypedErrorHandlingCallback<>(
            request, ExtendSessionError.class));
  }
}
