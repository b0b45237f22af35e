/*
 * Pairs a configuration response with a flag saying whether it is only a refresh; both are set
 * once in the constructor and have no setters.
 */
package com.galdavan.accountcenter.bus;

import com.galdavan.accountcenter.network.model.response.configuration.ConfigurationResponse;

public class ConfigurationSuccess {

    private boolean refreshOnly;
    private ConfigurationResponse response;

    public ConfigurationSuccess(boolean refreshOnly, ConfigurationResponse response) {
        this.refreshOnly = refreshOnly;
        this.response = response;
    }

    public boolean isRefreshOnly() {
        return this.refreshOnly;
    }

    public ConfigurationResponse getResponse() {
        return response;
    }
}
