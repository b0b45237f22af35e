/*
 * Maps each request class to the entry that builds it, matching keys by exact class in a HashMap.
 */
package com.galdavan.accountcenter.network.model;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RequestRegistry {

    private final Map<Class, RequestRegistryEntry> map = new HashMap<Class, RequestRegistryEntry>();

    public <T extends NetworkRequest> RequestRegistryEntry<T> get(Class<T> requestClass) {
        return map.get(requestClass);
    }

    public <T extends NetworkRequest> RequestRegistry addEntry(Class<T> requestClass,
            RequestRegistryEntry<T> entry
    ) {
        // A second entry for the same class replaces the first; returning this lets additions be
        // chained.
        map.put(requestClass, entry);
        return this;
    }

    public Map<Class, RequestRegistryEntry> getMap() {
        // A read-only view, not a copy, so later additions still show through it.
        return Collections.unmodifiableMap(map);
    }
}
