/*
 * Builds one Retrofit RestAdapter for the base service URL and requires a TimeoutHttpClient. Calls
 * therefore run through the prebuilt OkHttpClient that it wraps, with whatever timeouts that
 * client was built with. The adapter is created once in the constructor and returned unchanged by
 * the getter. The interceptor, Gson converter, error handler and full-detail logger apply to every
 * call made through it.
 */
package com.galdavan.accountcenter.core.provider;

import ads.com.google.gson.Gson;
import ads.retrofit.ErrorHandler;
import ads.retrofit.RequestInterceptor;
import ads.retrofit.RestAdapter;
import ads.retrofit.converter.GsonConverter;

import com.galdavan.accountcenter.configuration.settings.BaseServiceUrl;
import com.galdavan.accountcenter.core.client.TimeoutHttpClient;
import com.galdavan.accountcenter.core.logging.Logger;

public class ADSRestTimeoutClientProvider {
    private static final String TAG = "ADSRestTimeoutClientProvider";

    private RestAdapter restAdapter;

    public ADSRestTimeoutClientProvider(BaseServiceUrl baseUrl, TimeoutHttpClient httpClient, Gson gson, ErrorHandler errorHandler, RequestInterceptor interceptor, Logger logger) {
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

    public RestAdapter getRestAdapter() {
        return restAdapter;
    }
}
