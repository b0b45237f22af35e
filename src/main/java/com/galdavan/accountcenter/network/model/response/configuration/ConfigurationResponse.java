/*
 * Holds two kinds of state. functional comes straight from parsing. The three maps are left null
 * by parsing and must be set through their setters before their getters return anything.
 */
package com.galdavan.accountcenter.network.model.response.configuration;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.configuration.model.Functional;

import java.util.Map;

/**
 * The combined configuration. Functional is parsed from the JSON; the three string maps are
 * transient and are filled from the raw body by the configuration service.
 */
public class ConfigurationResponse {

    /**
     * The key is the capitalised "Functional", so the JSON must use that exact case.
     */
    @Expose
    @SerializedName("Functional")
    private Functional functional;

    /**
     * transient keeps Gson from reading or writing these maps, which is why they have setters and
     * functional does not.
     */
    private transient Map<String, String> contentMap;
    private transient Map<String, String> styleMap;
    private transient Map<String, String> functionalMap;

    public Functional getFunctional() {
        return functional;
    }

    public Map<String, String> getContentMap() {
        return contentMap;
    }

    public void setContentMap(Map<String, String> contentMap) {
        this.contentMap = contentMap;
    }

    public Map<String, String> getStyleMap() {
        return styleMap;
    }

    public void setStyleMap(Map<String, String> styleMap) {
        this.styleMap = styleMap;
    }

    public Map<String, String> getFunctionalMap() {
        return functionalMap;
    }

    public void setFunctionalMap(Map<String, String> functionalMap) {
        this.functionalMap = functionalMap;
    }
}
