/*
 * Adds client credential headers, and a bearer token when one is stored, to each outgoing HTTP
 * request, but only while the config value "useOauthAuthentication" is true; otherwise the request
 * passes through unchanged. The client values come from the plugin's ADSKey and the token from the
 * shared AccessTokenStorage, and both are read again on every call, so changes take effect on the
 * next request.
 */
package com.galdavan.accountcenter.network;

import ads.com.squareup.okhttp.Headers;
import ads.com.squareup.okhttp.Interceptor;
import ads.com.squareup.okhttp.Request;
import ads.com.squareup.okhttp.Response;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.core.provider.ADSKey;
import com.galdavan.accountcenter.network.services.oauth.AccessTokenStorage;

import java.io.IOException;

public class AuthorizationInterceptor implements Interceptor {

  private static final String CLIENT_ID = "client_id";
  private static final String CLIENT_SECRET = "client_secret";
  private static final String ACCOUNT_CENTER_CLIENT = "x-accountcenter-client";
  private static final String AUTHORIZATION = "Authorization";

  private final ConfigMapper mapper;
  private final AccessTokenStorage accessTokenStorage;
  private final ADSNACPlugin plugin;

  public AuthorizationInterceptor(ConfigMapper mapper, AccessTokenStorage accessTokenStorage,
      ADSNACPlugin plugin) {
    this.mapper = mapper;
    this.accessTokenStorage = accessTokenStorage;
    this.plugin = plugin;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    // The key is fetched before the flag is checked, so getADSKey() runs even when no headers are
    // added.
    ADSKey adsKey = plugin.getADSKey();
    Request request;
    if (mapper.get("useOauthAuthentication").toBoolean()) {
      // header(...) sets each client header, so other headers already on the incoming request are
      // kept on this path.
      Request.Builder builder = chain.request()
          .newBuilder()
          .header(CLIENT_ID, adsKey.getClientId())
          .header(CLIENT_SECRET, adsKey.getClientSecret())
          .header(ACCOUNT_CENTER_CLIENT, adsKey.getRetailerName());

      // The Authorization header is added only when storage reports a value, so a request sent
      // before a token exists carries just the client headers.
      if (accessTokenStorage.hasValue() == true) {
        builder.addHeader(AUTHORIZATION, accessTokenStorage.getAccessToken().getBearer());
      }
      request = builder.build();
    } else {
      request = chain.request();
    }
    return chain.proceed(request);
  }
}
