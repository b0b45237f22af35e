/*
 * Builds a single Retrofit RestAdapter against the Ping Access service URL during construction and
 * exposes it through the getter, where callers create their service interfaces. Each request
 * passes through the injected interceptor and HTTP client, and responses are converted with the
 * given Gson instance. Failures go to the error handler, and full request and response detail is
 * written to the logger.
 */
package com.galdavan.accountcenter.core.provider;

import ads.com.google.gson.Gson;
import ads.retrofit.ErrorHandler;
import ads.retrofit.RequestInterceptor;
import ads.retrofit.RestAdapter;
import ads.retrofit.client.Client;
import ads.retrofit.converter.GsonConverter;

import com.galdavan.accountcenter.configuration.settings.BasePingAccessServiceUrl;
import com.galdavan.accountcenter.core.logging.Logger;

public class ADSPingAccessRestClientProvider {

    private RestAdapter restAdapter;

    public ADSPingAccessRestClientProvider(BasePingAccessServiceUrl baseUrl, Client httpClient, Gson gson, ErrorHandler errorHandler, RequestInterceptor interceptor, Logger logger) {
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(baseUrl.getUrl())
                .setRequestInterceptor(interceptor)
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
