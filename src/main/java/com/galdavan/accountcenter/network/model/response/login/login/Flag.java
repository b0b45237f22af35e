/*
 * Gson fills key and value from matching JSON keys. The fluent setters return this so a flag can
 * be built in one expression, e.g. new Flag().withKey(k).withValue(v).
 */
package com.galdavan.accountcenter.network.model.response.login.login;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One user flag: a key and its value as a string.
 */
public class Flag implements Serializable {

    @Expose
    private String key;
    @Expose
    private String value;

    public String getKey() {
        return key;
    }

    /**
     * There is no plain setter for the key; this is the only way code can set it.
     */
    public Flag withKey(String key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    /**
     * Sets the value without returning this, unlike withValue.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public Flag withValue(String value) {
        this.value = value;
        return this;
    }
}
