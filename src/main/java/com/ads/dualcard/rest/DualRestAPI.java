/*
 * A Retrofit interface with one GET that fetches the combined dual configuration as a raw Gson
 * JsonObject, for a given client, platform and language.
 */
package com.ads.dualcard.rest;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DualRestAPI {

    /**
     * For appId "abc", platform "android" and language "en", the path becomes
     * /config/combined/abc-v3_21/android/en/dual.
     */
    @GET("/config/combined/{client}-v3_21/{platform}/{language}/dual")
    Call<JsonObject> getDualConfiguration(@Path(value = "client") String appId, @Path(value = "platform") String platform, @Path(value = "language") String language);
}
