package com.ralrelix.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the location/push SDK's Attributes (shortened name a_2 in the app; the SDK is not served here):
 * the key/value pairs a communication carries.
 */
public class a_2 {

    private final Map<String, String> values;

    public a_2(Map<String, String> values) {
        this.values = new HashMap<>(values);
    }

    /**
     * getValue: the value stored under the key, or null.
     */
    public String a(String key) {
        return values.get(key);
    }
}
