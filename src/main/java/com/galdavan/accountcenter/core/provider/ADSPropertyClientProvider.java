/*
 * Builds one RestAdapter for the property service when constructed and returns it unchanged
 * afterwards.
 */
package com.galdavan.accountcenter.core.provider;

import ads.com.google.gson.Gson;
import ads.retrofit.ErrorHandler;
import ads.retrofit.RequestInterceptor;
import ads.retrofit.RestAdapter;
import ads.retrofit.client.Client;
import ads.retrofit.converter.GsonConverter;

import com.galdavan.accountcenter.configuration.settings.BasePropertyServiceUrl;
import com.galdavan.accountcenter.core.logging.Logger;

public class ADSPropertyClientProvider {
    private RestAdapter restAdapter;

    /**
     * This constructor takes the BasePropertyServiceUrl subtype, so a plain BaseServiceUrl cannot
     * be passed here.
     */
    public ADSPropertyClientProvider(BasePropertyServiceUrl baseServiceUrl, Client client, Gson gson, ErrorHandler errorHandler, RequestInterceptor
            requestInterceptor, Logger logger) {
        // The endpoint is the base URL with the fixed path
        // "/services/propertyservice/properties/client" appended by plain concatenation, with no
        // slash handling. For example, base X becomes
        // X/services/propertyservice/properties/client. Logging is at FULL level, through the
        // given logger.
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(baseServiceUrl.getUrl() + "/services/propertyservice/properties/client")
                .setRequestInterceptor(requestInterceptor)
                .setClient(client)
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
