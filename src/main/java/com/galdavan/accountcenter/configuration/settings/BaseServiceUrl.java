/*
 * Immutable holder for one URL string; getUrl returns exactly what the constructor received, null
 * included.
 */
package com.galdavan.accountcenter.configuration.settings;

/**
 * The base URL of the account center's mediation services.
 */
public class BaseServiceUrl {

    private final String url;

    public BaseServiceUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
