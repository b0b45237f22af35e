/*
 * Retrofit turns the interface method into an HTTP PUT request with the crash data as the JSON
 * body.
 */
package com.galdavan.accountcenter.network.services;

import ads.retrofit.Callback;
import ads.retrofit.client.Response;
import ads.retrofit.http.Body;
import ads.retrofit.http.PUT;
import ads.retrofit.http.Path;

import com.galdavan.accountcenter.network.model.request.common.CrashLogData;

/**
 * Crash log store: each log is written as JSON under its own id below the crash-log base URL.
 */
public interface CrashLogAPI {

    /**
     * The logId is put into the path, so a logId of 42 gives PUT /42.json. Because the method
     * returns void and takes a Callback, Retrofit runs the call asynchronously and reports the raw
     * Response or the failure to the callback.
     */
    @PUT("/{logId}.json")
    void logCrash(@Path("logId") String logId, @Body CrashLogData crashLogData, Callback<Response> callback);
}
