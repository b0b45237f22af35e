/*
 * Holds one retailer's credentials and naming as a Serializable value object, so a key can be
 * passed or stored as a whole. The constructor derives a configuration name when none is given.
 * After that the name is fixed, because it is the one field without a setter.
 */
package com.galdavan.accountcenter.core.provider;

import com.galdavan.accountcenter.utility.Utility;

import java.io.Serializable;

public class ADSKey implements Serializable {
    /**
     * Suffix appended to the retailer name when no configuration name is supplied, so retailer
     * "shop" gives "shop-v3_21".
     */
    public static final String CONFIGURATION_VERSION_SIGNIFIER = "-v3_21";

    private String retailerName;
    private String apiKey;
    private String configurationName;
    private String clientId;
    private String clientSecret;


    public ADSKey(String retailerName, String apiKey, String configurationName, String clientId, String clientSecret) {
        this.retailerName = retailerName;
        this.apiKey = apiKey;
        this.configurationName = configurationName;
        this.clientId = clientId;
        this.clientSecret = clientSecret;

        // Fall back to a configuration name derived from the retailer name
        if (Utility.isNullOrEmpty(configurationName)) {
            // Both null and empty input take this branch. A null retailer name would give
            // "null-v3_21" through Java string concatenation.
            this.configurationName = retailerName + CONFIGURATION_VERSION_SIGNIFIER;
        }
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Because there is no setter, a later setRetailerName does not re-derive this value.
     */
    public String getConfigurationName() {
        return configurationName;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    /**
     * Instance access to the static suffix, which is the same for every key.
     */
    public String getConfigurationVersionSignifier() {
        return CONFIGURATION_VERSION_SIGNIFIER;
    }

}
