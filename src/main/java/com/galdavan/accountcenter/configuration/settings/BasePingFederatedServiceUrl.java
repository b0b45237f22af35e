/*
 * Keeps one URL string for its whole lifetime; the final field and the lack of a setter keep it
 * unchanged.
 */
package com.galdavan.accountcenter.configuration.settings;

/**
 * The base URL of the Ping federation service.
 */
public class BasePingFederatedServiceUrl {

    private final String url;

    public BasePingFederatedServiceUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
