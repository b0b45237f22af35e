/*
 * Creates a single Retrofit RestAdapter for the OAuth service base URL in its constructor and
 * returns it from the getter. No request interceptor is set, so nothing is added at the adapter
 * level. Conversion uses the supplied Gson, failures go to the error handler, and logging is at
 * full detail.
 */
package com.galdavan.accountcenter.core.provider;

import ads.com.google.gson.Gson;
import ads.retrofit.ErrorHandler;
import ads.retrofit.RestAdapter;
import ads.retrofit.client.Client;
import ads.retrofit.converter.GsonConverter;

import com.galdavan.accountcenter.configuration.settings.BaseOAuthServiceUrl;
import com.galdavan.accountcenter.core.logging.Logger;

public class OAuthRestClientProvider {

    private RestAdapter restAdapter;

    public OAuthRestClientProvider(BaseOAuthServiceUrl baseUrl, Client httpClient, Gson gson, ErrorHandler errorHandler, Logger logger) {
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(baseUrl.getUrl())
                .setClient(httpClient)
                .setErrorHandler(errorHandler)
                .setConverter(new GsonConverter(gson))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(logger)
                .build();
    }

    public RestAdapter getRestAdapter() {
        return restAdapter;
    }
}
