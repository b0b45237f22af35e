/*
 * Creates one Retrofit RestAdapter for the Ping Federated service URL when constructed and returns
 * it from the getter. Unlike the providers that take an interceptor, it sets none, so nothing is
 * added to requests at the adapter level. Error handling, Gson conversion and full-detail logging
 * are wired from the injected objects.
 */
package com.galdavan.accountcenter.core.provider;

import ads.com.google.gson.Gson;
import ads.retrofit.ErrorHandler;
import ads.retrofit.RestAdapter;
import ads.retrofit.client.Client;
import ads.retrofit.converter.GsonConverter;

import com.galdavan.accountcenter.configuration.settings.BasePingFederatedServiceUrl;
import com.galdavan.accountcenter.core.logging.Logger;

public class ADSPingFederatedRestClientProvider {

    private RestAdapter restAdapter;

    public ADSPingFederatedRestClientProvider(BasePingFederatedServiceUrl baseUrl, Client httpClient, Gson gson, ErrorHandler errorHandler, Logger logger) {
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
