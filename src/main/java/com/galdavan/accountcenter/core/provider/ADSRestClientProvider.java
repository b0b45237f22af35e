/*
 * Builds a single RestAdapter once, at construction, and hands it out unchanged to every caller.
 */
package com.galdavan.accountcenter.core.provider;

import ads.com.google.gson.Gson;
import ads.retrofit.ErrorHandler;
import ads.retrofit.RequestInterceptor;
import ads.retrofit.RestAdapter;
import ads.retrofit.client.Client;
import ads.retrofit.converter.GsonConverter;

import com.galdavan.accountcenter.configuration.settings.BaseServiceUrl;
import com.galdavan.accountcenter.core.logging.Logger;

public class ADSRestClientProvider {
    private RestAdapter restAdapter;

    public ADSRestClientProvider(BaseServiceUrl baseServiceUrl, Client client, Gson gson,
                                 ErrorHandler errorHandler, RequestInterceptor requestInterceptor, Logger logger) {
        // The base URL is used as the endpoint without any added path. Requests go through the
        // supplied interceptor and client, and failures through the error handler. Gson handles
        // conversion, and FULL logging writes complete requests and responses to the logger.
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(baseServiceUrl.getUrl())
                .setRequestInterceptor(requestInterceptor)
                .setClient(client)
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
