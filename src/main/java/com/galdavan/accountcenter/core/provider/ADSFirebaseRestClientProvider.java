/*
 * Builds one Retrofit RestAdapter in the constructor, pointed at the Firebase base URL, and hands
 * it out through the getter so callers can create service interfaces from it. Requests go through
 * the injected interceptor and HTTP client, bodies are converted with the supplied Gson, failures
 * reach the error handler, and full request and response detail goes to the logger.
 */
package com.galdavan.accountcenter.core.provider;

import ads.com.google.gson.Gson;
import ads.retrofit.ErrorHandler;
import ads.retrofit.RequestInterceptor;
import ads.retrofit.RestAdapter;
import ads.retrofit.client.Client;
import ads.retrofit.converter.GsonConverter;

import com.galdavan.accountcenter.analytics.BaseFirebaseUrl;
import com.galdavan.accountcenter.core.logging.Logger;

public class ADSFirebaseRestClientProvider {

    private RestAdapter restAdapter;

    public ADSFirebaseRestClientProvider(BaseFirebaseUrl baseUrl, Client httpClient, Gson gson, ErrorHandler errorHandler, RequestInterceptor interceptor, Logger logger) {
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(baseUrl.getBaseUrl())
                .setRequestInterceptor(interceptor)
                .setClient(httpClient)
                .setErrorHandler(errorHandler)
                .setConverter(new GsonConverter(gson))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(logger)
                .build();
    }

    /**
     * The adapter is only assigned in the constructor, so every call returns the same instance.
     */
    public RestAdapter getRestAdapter() {
        return restAdapter;
    }
}
