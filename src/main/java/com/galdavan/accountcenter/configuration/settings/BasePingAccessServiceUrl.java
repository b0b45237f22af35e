/*
 * Wraps a single URL string set once in the constructor; a null or malformed value is stored
 * without checks.
 */
package com.galdavan.accountcenter.configuration.settings;

/**
 * The base URL of the Ping access service.
 */
public class BasePingAccessServiceUrl {

    private final String url;

    public BasePingAccessServiceUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
