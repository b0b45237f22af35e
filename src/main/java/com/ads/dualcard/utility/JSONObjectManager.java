/*
 * Wraps a possibly null JSONObject with lookups that do not throw. A null object, a missing key or
 * a failed conversion yields a fallback value, and the JSON error is only printed.
 */
package com.ads.dualcard.utility;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectManager {
    private JSONObject config = null;

    public JSONObjectManager(JSONObject config) {
        this.config = config;
    }

    /**
     * Returns "" when the object is null, the key is absent or getString fails.
     */
    public String getString(String key) {
        String value = "";
        if(config != null){
            if(config.has(key)){
                try {
                    value = config.getString(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * Same as the one-argument form, but the caller's value replaces "" as the fallback.
     */
    public String getString(String key, String deFaultValue) {
        String value = deFaultValue;
        if(config != null){
            if(config.has(key)){
                try {
                    value = config.getString(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * Writes into the wrapped object itself, so anyone holding getConfig() sees the change. With a
     * null object nothing happens, and any exception from put is printed and swallowed.
     */
    public void setString(String key, Object value) {
        try {
            if (config != null)
                config.put(key, value);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Boxed so that a missing key or null object returns null rather than 0; callers that unbox
     * the result must check for null first.
     */
    public Integer getInteger(String key) {
        Integer value = null;
        if(config != null){
            if(config.has(key)){
                try {
                    value = config.getInt(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }
    /**
     * An absent key, a failed conversion and a null object all read as false, which cannot be told
     * apart from a stored false.
     */
    public boolean getBoolean(String key) {
        boolean value = false;
        if(config != null){
            if(config.has(key)){
                try {
                    value = config.getBoolean(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    public JSONObject getConfig(){
        return config;
    }
}
