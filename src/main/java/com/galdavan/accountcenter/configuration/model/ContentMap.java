/*
 * Gson wrapper of a single map field; the constructor keeps the map passed in, not a copy, and the
 * getter hands out that same instance.
 */
package com.galdavan.accountcenter.configuration.model;

import ads.com.google.gson.annotations.Expose;

import java.util.Map;

/**
 * The key/value map of the screen texts (the Content section) of the downloaded configuration. It
 * is saved through the Configurator under its class name and read back through the ConfigMapper.
 */
public class ContentMap {
    @Expose
    private Map<String, String> contentMap;

    public ContentMap(Map<String, String> contentMap) {
        this.contentMap = contentMap;
    }

    public Map<String, String> getContentMap() {
        return contentMap;
    }
}
