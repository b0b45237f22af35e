/*
 * Holds one base URL string, fixed at construction and never changed; the constructor neither
 * checks nor normalizes it.
 */
package com.galdavan.accountcenter.configuration.settings;

/**
 * The base URL of the configuration server; configuration files and images are fetched against it.
 */
public class BaseConfigUrl {

    private final String url;

    public BaseConfigUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
