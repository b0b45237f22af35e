/*
 * Declares the login service's endpoints for Retrofit. Each method is an asynchronous POST under
 * /loginservice1x/loginservice10/ that sends its request object as the body, returns nothing and
 * hands the response or a RetrofitError to the trailing Callback, so callers never block. Every
 * call carries client and channel as query parameters, and all but forgotusername also send the
 * session cookie as a header. LoginService is the caller shown and fills these arguments from
 * BaseService.
 */
package com.galdavan.accountcenter.network.services;

import ads.retrofit.Callback;
import ads.retrofit.http.Body;
import ads.retrofit.http.Header;
import ads.retrofit.http.POST;
import ads.retrofit.http.Query;

import com.galdavan.accountcenter.configuration.settings.JSessionCookie;
import com.galdavan.accountcenter.network.model.request.login.extendsession.ACExtendSessionRequest;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.ACForgotUsernameRequest;
import com.galdavan.accountcenter.network.model.request.login.getaccountdata.ACGetAccountDataRequest;
import com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication.ACInitiateOOBAuthenticationRequest;
import com.galdavan.accountcenter.network.model.request.login.logout.ACLogoutRequest;
import com.galdavan.accountcenter.network.model.request.login.registercomputer.ACRegisterComputerRequest;
import com.galdavan.accountcenter.network.model.request.login.registerpaperless.ACRegisterPaperlessRequest;
import com.galdavan.accountcenter.network.model.request.login.resetpassword.ACResetPasswordRequest;
import com.galdavan.accountcenter.network.model.request.login.verifyidentificationcode.ACVerifyIdentificationCodeRequest;
import com.galdavan.accountcenter.network.model.response.login.ExtendSessionResponse;
import com.galdavan.accountcenter.network.model.response.login.ForgotUserNameResponse;
import com.galdavan.accountcenter.network.model.response.login.GetAccountDataResponse;
import com.galdavan.accountcenter.network.model.response.login.InitiateOOBAuthenticationResponse;
import com.galdavan.accountcenter.network.model.response.login.LogoutResponse;
import com.galdavan.accountcenter.network.model.response.login.RegisterComputerResponse;
import com.galdavan.accountcenter.network.model.response.login.RegisterPaperlessResponse;
import com.galdavan.accountcenter.network.model.response.login.ResetPasswordResponse;
import com.galdavan.accountcenter.network.model.response.login.VerifyIdentificationCodeResponse;

/**
 * Retrofit builds the implementation from these annotations, so the path strings and the header
 * and query names are exactly what goes on the wire. Renaming a Java method changes nothing in the
 * request.
 */
public interface LoginAPI {

  /**
   * Takes the session cookie, so a password reset is sent as part of an existing session. The
   * result reaches the callback as a ResetPasswordResponse.
   */
  @POST("/loginservice1x/loginservice10/resetloginpassword")
  public void resetloginpassword(
      @Body ACResetPasswordRequest body, @Header("cookie") JSessionCookie cookie, @Query("client") String client, @Query("channel") String channel, Callback<ResetPasswordResponse> callback);

  /**
   * The same request shape as its siblings. LoginService may pass either a callback carried by the
   * request or a typed error handler here.
   */
  @POST("/loginservice1x/loginservice10/getaccountdata")
  public void getaccountdata(
      @Body ACGetAccountDataRequest body, @Header("cookie") JSessionCookie cookie, @Query("client") String client, @Query("channel") String channel, Callback<GetAccountDataResponse> callback);

  /**
   * The only endpoint here with no cookie parameter, so it can be called before any session
   * exists. LoginService passes only client and channel.
   */
  @POST("/loginservice1x/loginservice10/forgotusername")
  public void forgotusername(
      @Body ACForgotUsernameRequest body, @Query("client") String client, @Query("channel") String channel, Callback<ForgotUserNameResponse> callback);

  /**
   * Still sends the cookie, which names the session being ended. LoginService skips this call
   * entirely when it holds no session id.
   */
  @POST("/loginservice1x/loginservice10/logout")
  public void logout(
      @Body ACLogoutRequest body, @Header("cookie") JSessionCookie cookie, @Query("client") String client, @Query("channel") String channel, Callback<LogoutResponse> callback);

  /**
   * Unlike its siblings, this path segment is camel-cased, and it is sent exactly as written, so
   * keep its case when editing.
   */
  @POST("/loginservice1x/loginservice10/initiateOOBAuthentication")
  public void initiateoobauthentication(
      @Body ACInitiateOOBAuthenticationRequest body, @Header("cookie") JSessionCookie cookie, @Query("client") String client, @Query("channel") String channel, Callback<InitiateOOBAuthenticationResponse> callback);

  @POST("/loginservice1x/loginservice10/verifyidentificationcode")
  public void verifyidentificationcode(
      @Body ACVerifyIdentificationCodeRequest body, @Header("cookie") JSessionCookie cookie, @Query("client") String client, @Query("channel") String channel, Callback<VerifyIdentificationCodeResponse> callback);

  @POST("/loginservice1x/loginservice10/registercomputer")
  public void registercomputer(
      @Body ACRegisterComputerRequest body, @Header("cookie") JSessionCookie cookie, @Query("client") String client, @Query("channel") String channel, Callback<RegisterComputerResponse> callback);

  /**
   * Sends the current cookie so the server can keep that same session alive.
   */
  @POST("/loginservice1x/loginservice10/extendsession")
  public void extendsession(
      @Body ACExtendSessionRequest body, @Header("cookie") JSessionCookie cookie, @Query("client") String client, @Query("channel") String channel, Callback<ExtendSessionResponse> callback);

  @POST("/loginservice1x/loginservice10/registerpaperless")
  public void registerpaperless(
      @Body ACRegisterPaperlessRequest body, @Header("cookie") JSessionCookie cookie, @Query("client") String client, @Query("channel") String channel, Callback<RegisterPaperlessResponse> callback);

}
