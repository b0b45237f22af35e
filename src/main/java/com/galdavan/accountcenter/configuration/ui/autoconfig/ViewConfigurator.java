/*
 * Turns a ViewConfiguration's index-to-key map into an index-to-value map with the injected
 * ConfigMapper, looking every key up again on each call; nothing is cached here.
 */
package com.galdavan.accountcenter.configuration.ui.autoconfig;

import ads.javax.inject.Inject;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves the keys of a view configuration against the current configuration.
 */
public class ViewConfigurator {

    @Inject
    protected ConfigMapper configMapper;

    /**
     * configMapper is null until Injector.inject fills it, so getConfiguration works only after
     * this constructor has run injection.
     */
    public ViewConfigurator() {
        Injector.inject(this);
    }

    /**
     * Maps each attribute index to its configured value. An attribute whose key has no value is
     * left out, so views keep their layout defaults for it.
     */
    public Map<Integer, String> getConfiguration(ViewConfiguration viewConfiguration) {
        Map<Integer, String> configuration = new HashMap<Integer, String>();
        for (Map.Entry<Integer, String> entry : viewConfiguration.getAttributeMap().entrySet()) {
            if (configMapper.has(entry.getValue())) {
                // Every value becomes a string via toString, so a value of 12 becomes "12" and the
                // view parses it back as needed.
                configuration.put(entry.getKey(), configMapper.get(entry.getValue()).toString());
            }
        }
        return configuration;
    }
}
