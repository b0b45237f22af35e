/*
 * Builds, per view, a map from styleable attribute index to configuration key. The builder first
 * scans the layout's attributes, the view then picks the indexes it wants with withAttributeKey or
 * withAttributeKeyAndDefault, and build wraps the chosen entries.
 */
package com.galdavan.accountcenter.configuration.ui.autoconfig;

import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

/**
 * Which configuration key styles which attribute of a configurable view. The keys are indexed by
 * the attribute's index in the view's styleable; the ViewConfigurator looks them up.
 */
public class ViewConfiguration {

    private final Map<Integer, String> attributeMap;

    private ViewConfiguration(Map<Integer, String> attributeMap) {
        this.attributeMap = attributeMap;
    }

    /**
     * The value the layout gives each attribute, or the builder's default, by attribute index.
     */
    public Map<Integer, String> getAttributeMap() {
        return attributeMap;
    }

    /**
     * Built while the view is inflated: the layout names a configuration key as the plain string
     * value of an attribute of the styleable.
     */
    public static class Builder {

        /**
         * Every key the layout supplies for this styleable, whether or not the view asks for it;
         * entries reach attributeMap only through the with methods.
         */
        private final Map<Integer, String> layoutKeys = new HashMap<Integer, String>();
        /**
         * The keys chosen for the view; build passes this same map, not a copy, so with calls made
         * after build still change the built configuration.
         */
        private final Map<Integer, String> attributeMap = new HashMap<Integer, String>();

        /**
         * Reads the keys the layout gives for the attributes of the styleable; attrs may be null
         * for a view built in code.
         */
        public static Builder createViewConfiguration(AttributeSet attrs, int[] styleable) {
            Builder builder = new Builder();
            if (attrs != null) {
                // Matches each layout attribute to its position in the styleable by resource id.
                // For example, with styleable {0x10, 0x20} and a layout attribute whose name
                // resource is 0x20 and value "title.color", layoutKeys gets 1 -> "title.color".
                // Attributes not in the styleable are skipped, and an id listed twice in the
                // styleable fills both indexes.
                for (int i = 0; i < attrs.getAttributeCount(); i++) {
                    int attributeId = attrs.getAttributeNameResource(i);
                    for (int index = 0; index < styleable.length; index++) {
                        if (styleable[index] == attributeId) {
                            builder.layoutKeys.put(index, attrs.getAttributeValue(i));
                        }
                    }
                }
            }
            return builder;
        }

        /**
         * Uses the key the layout gives for the attribute; without one the attribute is not
         * configured.
         */
        public Builder withAttributeKey(int index) {
            // Without a layout key nothing is put, so the index is absent from the map rather than
            // mapped to null.
            if (layoutKeys.containsKey(index)) {
                attributeMap.put(index, layoutKeys.get(index));
            }
            return this;
        }

        /**
         * Uses the key the layout gives for the attribute, or defaultKey when it gives none.
         */
        public Builder withAttributeKeyAndDefault(int index, String defaultKey) {
            // Always puts an entry, so a null defaultKey with no layout key stores null for that
            // index; calling twice for the same index keeps the last value.
            attributeMap.put(index, layoutKeys.containsKey(index) ? layoutKeys.get(index) : defaultKey);
            return this;
        }

        public ViewConfiguration build() {
            return new ViewConfiguration(attributeMap);
        }
    }
}
