/*
 * Holds the one map it was built with by reference; by default Gson writes and reads it under the
 * field name functionalMap, so renaming the field changes the saved JSON.
 */
package com.galdavan.accountcenter.configuration.model;

import ads.com.google.gson.annotations.Expose;

import java.util.Map;

/**
 * The key/value map of the feature switches, URLs and limits (the Functional section) of the
 * downloaded configuration. It is saved through the Configurator under its class name and read
 * back through the ConfigMapper.
 */
public class FunctionalMap {
    @Expose
    private Map<String, String> functionalMap;

    public FunctionalMap(Map<String, String> functionalMap) {
        this.functionalMap = functionalMap;
    }

    public Map<String, String> getFunctionalMap() {
        return functionalMap;
    }
}
