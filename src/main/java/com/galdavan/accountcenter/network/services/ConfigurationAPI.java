package com.galdavan.accountcenter.network.services;

import ads.retrofit.Callback;
import ads.retrofit.http.GET;
import ads.retrofit.http.Path;
import ads.retrofit.http.Query;

import com.galdavan.accountcenter.network.model.response.configuration.ConfigurationResponse;
import com.galdavan.accountcenter.network.model.response.configuration.ImageResponse;

/**
 * Retrofit interface for the combined configuration and for image fetches. Each call has a
 * blocking form that returns the parsed body, and a form that returns at once and reports its
 * result through a Callback.
 */
public interface ConfigurationAPI {

    /**
     * The configuration name fills the path and the cache buster goes into the query;
     * ConfigurationService sends a fresh random UUID each time, so no two of its requests share a
     * URL.
     */
    @GET("/config/combined/{configurationname}/android/en/")
    ConfigurationResponse configuration(
            @Path("configurationname") String configurationname,
            @Query("cachebuster") String cacheBuster);

    @GET("/config/combined/{configurationname}/android/en/")
    void configuration(
            @Path("configurationname") String configurationname,
            @Query("cachebuster") String cacheBuster,
            Callback<ConfigurationResponse> callback);

    /**
     * This path has a leading slash like the async form below, so the same input gives the same
     * URL.
     */
    @GET("/{path}")
    ImageResponse getImage(@Path("path") String path);

    @GET("/{url}")
    void getImage(
            @Path("url") String url,
            Callback<ImageResponse> callback);
}
