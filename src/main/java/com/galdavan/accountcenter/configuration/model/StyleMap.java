/*
 * Plain holder: the constructor keeps the given map itself and the getter returns that instance; a
 * null map is stored and returned as null.
 */
package com.galdavan.accountcenter.configuration.model;

import ads.com.google.gson.annotations.Expose;

import java.util.Map;

/**
 * The key/value map of the colours and styling values (the Style section) of the downloaded
 * configuration. It is saved through the Configurator under its class name and read back through
 * the ConfigMapper.
 */
public class StyleMap {
    @Expose
    private Map<String, String> styleMap;

    public StyleMap(Map<String, String> styleMap) {
        this.styleMap = styleMap;
    }

    public Map<String, String> getStyleMap() {
        return styleMap;
    }
}
