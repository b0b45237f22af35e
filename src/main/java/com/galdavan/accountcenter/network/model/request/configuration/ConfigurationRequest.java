/*
 * Carries a configuration name and an Environment as a NetworkRequest. Both fields are marked
 * @Expose, so a Gson instance that serializes only exposed fields includes them under their own
 * field names. showsNetworkError always returns false for this request.
 */
package com.galdavan.accountcenter.network.model.request.configuration;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.client.api.Environment;

/**
 * Request for a named configuration in a given environment.
 */
public class ConfigurationRequest implements NetworkRequest {

    @Expose
    String configurationname;

    @Expose
    Environment environment;

    public ConfigurationRequest(String name, Environment environment){
        this.configurationname = name;
        this.environment = environment;
    }

    public String getConfigurationname() {
        return configurationname;
    }

    public void setConfigurationname(String configurationname) {
        this.configurationname = configurationname;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    @Override
    public boolean showsNetworkError() {
        // Constant false, whatever the field values are.
        return false;
    }

}
