package com.galdavan.accountcenter.configuration.interfaces;

/**
 * Marks a configuration object that the Configurator stores and loads.
 */
public interface BaseConfiguration {
}
