/*
 * Builds one Retrofit RestAdapter pointed at the configuration base URL and exposes it through the
 * getter, where callers create service interfaces. The injected interceptor runs on each request
 * before the HTTP client sends it, and response bodies are converted with the supplied Gson
 * instance. Logging is at full detail, so headers and bodies reach the logger.
 */
package com.galdavan.accountcenter.core.provider;

import ads.com.google.gson.Gson;
import ads.retrofit.ErrorHandler;
import ads.retrofit.RequestInterceptor;
import ads.retrofit.RestAdapter;
import ads.retrofit.client.Client;
import ads.retrofit.converter.GsonConverter;

import com.galdavan.accountcenter.configuration.settings.BaseConfigUrl;
import com.galdavan.accountcenter.core.logging.Logger;

public class ConfigurationRestClientProvider {
    private static final String TAG = "ConfigurationRestClientProvider";

    private RestAdapter restAdapter;

    /**
     * Failures go through the given errorHandler.
     */
    public ConfigurationRestClientProvider(BaseConfigUrl baseUrl, Client httpClient, Gson gson, ErrorHandler errorHandler, RequestInterceptor interceptor, Logger logger) {
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(baseUrl.getUrl())
                .setRequestInterceptor(interceptor)
                .setClient(httpClient)
                .setConverter(new GsonConverter(gson))
                .setErrorHandler(errorHandler)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(logger)
                .build();
    }

    /**
     * The adapter is only assigned in the constructor, so the same instance comes back every time.
     */
    public RestAdapter getRestAdapter() {
        return restAdapter;
    }
}
