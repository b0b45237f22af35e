package com.galdavan.accountcenter.core.client;

import ads.com.squareup.okhttp.OkHttpClient;
import ads.retrofit.client.OkClient;

/**
 * The TimeoutHttpClient extends the OkClient, wrapping a prebuilt OkHttpClient.
 */
public class TimeoutHttpClient extends OkClient {

    /**
     * Constructor
     *
     * @param client prebuilt OkHttpClient
     */
    public TimeoutHttpClient(OkHttpClient client) {
        // Only passes the given client to OkClient; any timeouts must already be set on that
        // client before it is handed in here.
        super(client);
    }

}
