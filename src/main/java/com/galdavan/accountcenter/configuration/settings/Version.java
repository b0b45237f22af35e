/*
 * Holds one version string, final and set only through the constructor; it is returned as stored.
 */
package com.galdavan.accountcenter.configuration.settings;

/**
 * The mediation protocol version sent with the service requests.
 */
public class Version {

    private final String version;

    public Version(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
