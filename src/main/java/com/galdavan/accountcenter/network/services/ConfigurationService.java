/*
 * Turns configuration requests posted on the event bus into asynchronous fetches of the combined
 * configuration, then posts the outcome back on the bus. On success, the static callback reads the
 * raw body again and splits it into content, style and functional maps before posting the
 * response. On failure, it posts the Retrofit error and then a ConfigurationError.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.google.gson.Gson;
import ads.com.google.gson.internal.LinkedTreeMap;
import ads.com.google.gson.reflect.TypeToken;
import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;
import ads.retrofit.RetrofitError;
import ads.retrofit.client.Response;
import ads.retrofit.mime.TypedInput;

import android.util.Log;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.network.model.request.configuration.ConfigurationRequest;
import com.galdavan.accountcenter.network.model.response.configuration.ConfigurationResponse;
import com.galdavan.accountcenter.network.model.response.error.ConfigurationError;
import com.galdavan.accountcenter.utility.Utility;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.UUID;

public class ConfigurationService {

    @Inject
    protected Bus bus;

    @Inject
    protected ConfigurationAPI api;

    public ConfigurationService() {
        // Injection has to run before registering, because bus is null until Injector.inject fills
        // it.
        Injector.inject(this);
        bus.register(this);
    }

    @Subscribe
    public void configuration(ConfigurationRequest request) {
        // A new UUID on every call makes each request URL distinct.
        api.configuration(request.getConfigurationname(), UUID.randomUUID().toString(), new Callback(bus));
    }

    protected void close() throws Throwable {
        bus.unregister(this);
    }

    /**
     * Static, so it keeps no reference to the service and needs the bus passed in.
     */
    protected static class Callback implements ads.retrofit.Callback<com.galdavan.accountcenter.network.model.response.configuration.ConfigurationResponse> {
        private static final String TAG = "ConfigurationService";
        private Bus bus;

        public Callback(Bus bus) {
            this.bus = bus;
        }

        @Override
        public void success(com.galdavan.accountcenter.network.model.response.configuration.ConfigurationResponse configurationResponse, Response response) {
            Log.d(TAG, "Received a successful config response");
            // The maps are set before posting, so subscribers receive a response whose maps are
            // already filled.
            setUpMaps(configurationResponse, response);

            bus.post(configurationResponse);
        }

        @Override
        public void failure(RetrofitError error) {
            Log.d(TAG, "Received an error");
            bus.post(error);
            // Two events go out in order, so subscribers to either the raw error type or
            // ConfigurationError are notified.
            bus.post(new ConfigurationError());
        }

        private void setUpMaps(com.galdavan.accountcenter.network.model.response.configuration.ConfigurationResponse configurationResponse, Response response) {
            String responseData = "";
            try {
                TypedInput responseBody = response.getBody();
                responseData = Utility.fromStream(responseBody.in());
            } catch (IOException e) {
                Log.e(this.getClass().getSimpleName(), "Error setUpMaps, IOException: " + e.getMessage(), e);
            }

            // Split the raw JSON into the separate Content, Style and Functional maps.
            Gson gson = new Gson();
            // An anonymous TypeToken subclass keeps the nested generic type that Gson needs, which
            // a plain class literal would lose to erasure.
            Type stringStringMap = new TypeToken<LinkedTreeMap<String, Map<String, String>>>() {
            }.getType();
            Map<String, Map<String, String>> stringMap = gson.fromJson(responseData, stringStringMap);

            // A missing top-level key leaves its map null; for example, a body of
            // {"Content":{"a":"b"}} sets content to {a=b} and leaves style and functional null.
            configurationResponse.setContentMap(stringMap.get("Content"));
            configurationResponse.setStyleMap(stringMap.get("Style"));
            configurationResponse.setFunctionalMap(stringMap.get("Functional"));
        }
    }
}
