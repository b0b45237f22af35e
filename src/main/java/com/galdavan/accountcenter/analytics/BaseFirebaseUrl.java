/*
 * Immutable holder of one URL string set by the constructor; a null value is kept and returned
 * unchanged.
 */
package com.galdavan.accountcenter.analytics;

/**
 * The base URL of the crash-log store the crash logs are written to.
 */
public class BaseFirebaseUrl {

    private final String baseUrl;

    public BaseFirebaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
