/*
 * Gives screens one lookup over the plugin's three configuration maps, fetched from the plugin on
 * every call rather than cached. get always wraps the result in a ConfigValue, whose converters
 * turn a missing or empty entry into null or a caller's default.
 */
package com.galdavan.accountcenter.configuration.model;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

/**
 * Reads a configuration value by key from the plugin's current configuration maps. A key is looked
 * up in the functional map first, then in the style map, then in the content map, the same
 * precedence the ConfigurationManager gives them when it merges the three.
 */
public class ConfigMapper {

    private final ADSNACPlugin plugin;

    public ConfigMapper(ADSNACPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Never returns null; a key that no map holds gives a value without content.
     */
    public ConfigValue get(String key) {
        // Presence, not value, picks the map: a key held in the functional map with a null value
        // gives null even when the style map has a value for it.
        Map<String, String> map = findMap(key);
        return new ConfigValue(map != null ? map.get(key) : null);
    }

    /**
     * Returns the value of key, or the value of defaultKey when key is null or not configured.
     */
    public ConfigValue get(String key, String defaultKey) {
        // A configured empty value still wins over defaultKey: a key set to "" returns "" rather
        // than the default key's value.
        return containsKey(key) ? get(key) : get(defaultKey);
    }

    public boolean containsKey(String key) {
        // A key mapped to null still counts as contained; a null key gives false.
        return findMap(key) != null;
    }

    /**
     * True when the key is configured with a value.
     */
    public boolean has(String key) {
        return has(key, false);
    }

    /**
     * True when the key is configured with a value; with nonEmpty set, a blank value does not
     * count.
     */
    public boolean has(String key, boolean nonEmpty) {
        String value = get(key).toString();
        // Example: a value of two spaces gives has(k) true and has(k, true) false; a key mapped to
        // null gives false both ways.
        return value != null && !(nonEmpty && Utility.isNullOrBlank(value));
    }

    private Map<String, String> findMap(String key) {
        // Stops before the map calls, since some Map types throw on a null key.
        if (key == null) {
            return null;
        }
        if (plugin.getFunctionalConfigurationMap().containsKey(key)) {
            return plugin.getFunctionalConfigurationMap();
        }
        if (plugin.getStyleConfigurationMap().containsKey(key)) {
            return plugin.getStyleConfigurationMap();
        }
        if (plugin.getContentConfigurationMap().containsKey(key)) {
            return plugin.getContentConfigurationMap();
        }
        return null;
    }

    /**
     * One configuration value, with the conversions its readers need. A missing value converts to
     * null, or to the default the reader passes.
     */
    public static class ConfigValue {

        private final String value;

        /**
         * Package-private, so values are built only inside this package.
         */
        ConfigValue(String value) {
            this.value = value;
        }

        public boolean hasValue() {
            return !Utility.isNullOrEmpty(value);
        }

        /**
         * Only on, yes, y and true (ignoring case) are true.
         */
        public boolean toBoolean() {
            return Utility.getBooleanFromString(value);
        }

        public boolean toBoolean(boolean defaultValue) {
            return Utility.getBooleanFromString(value, defaultValue);
        }

        /**
         * A missing or unreadable colour gives magenta, as Utility.parseColor does.
         */
        public int toColor() {
            return Utility.parseColor(value);
        }

        public int toInt(int defaultValue) {
            return Utility.getIntegerFromString(value, defaultValue);
        }

        /**
         * The raw value, or null when the key is not configured.
         */
        @Override
        public String toString() {
            return value;
        }

        /**
         * The value, or defaultValue when the value is missing or empty.
         */
        public String toString(String defaultValue) {
            return hasValue() ? value : defaultValue;
        }

        public String toUpperCaseString(String defaultValue) {
            // With an empty value and default "x" this returns "X"; upper-casing follows the
            // default locale.
            String result = toString(defaultValue);
            return result != null ? result.toUpperCase() : null;
        }

        /**
         * The value without surrounding white space, or null when it is missing.
         */
        public String toUrl() {
            // Only trims, so an all-space value comes back empty, not null.
            return value != null ? value.trim() : null;
        }
    }
}
