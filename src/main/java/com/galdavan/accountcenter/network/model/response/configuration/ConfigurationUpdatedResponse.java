package com.galdavan.accountcenter.network.model.response.configuration;

/**
 * Posted once the merged configuration map has been rebuilt.
 */
public class ConfigurationUpdatedResponse {
}
