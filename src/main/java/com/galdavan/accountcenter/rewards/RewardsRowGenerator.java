/*
 * Turns a configured, comma separated list of value names into title and value rows for the
 * rewards summary. Each name is looked up in the mosaic rewards map for its value and in the
 * configuration for its title, and rows follow the order of the configured list, not the map.
 */
package com.galdavan.accountcenter.rewards;

import ads.javax.inject.Inject;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.ui.SimpleRow;
import com.galdavan.accountcenter.utility.StringUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the rows of the rewards summary from the configuration and the mosaic rewards values.
 */
public class RewardsRowGenerator {

    @Inject
    ConfigMapper configMapper;

    public RewardsRowGenerator() {
        Injector.inject(this);
    }

    /**
     * The configuration value under rowKeyName lists, comma separated, the names of the rewards
     * values to show, in order. Each row is titled by the configuration value under the namespace
     * followed by the capitalised name (e.g. "rewardSummaryRowPointsEarned"), or by the name itself
     * when none is configured. Names without a value in the map give no row; whole numbers are
     * shown with grouping, e.g. 12345.0 as "12,345".
     */
    public List<SimpleRow> generateRewardsSummaryRows(String rowKeyName, String namespace, Map<String, Object> mosaicRewardsMap) {
        List<SimpleRow> rows = new ArrayList<>();
        // A missing configuration entry yields the empty string, which the check below treats like
        // an empty list.
        String rowNames = configMapper.get(rowKeyName).toString("");
        if (mosaicRewardsMap == null || rowNames.trim().isEmpty()) {
            return rows;
        }
        // Example: "pointsEarned, pointsRedeemed" with namespace "rewardSummaryRow" gives the
        // title keys rewardSummaryRowPointsEarned and rewardSummaryRowPointsRedeemed; a name
        // listed twice gives two rows.
        for (String rowName : rowNames.split(",")) {
            String name = rowName.trim();
            Object value = mosaicRewardsMap.get(name);
            if (name.isEmpty() || value == null) {
                continue;
            }
            String titleKey = namespace + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            rows.add(new SimpleRow(configMapper.get(titleKey).toString(name), formatValue(value)));
        }
        return rows;
    }

    private String formatValue(Object value) {
        // Only numbers without a fractional part take the grouped form; 12.5 goes through
        // String.valueOf and shows as "12.5", and a non-number is shown the same way.
        if (value instanceof Number && ((Number) value).doubleValue() == Math.rint(((Number) value).doubleValue())) {
            return new StringUtility().formatIntegerToWholeNumber(((Number) value).intValue());
        }
        return String.valueOf(value);
    }
}
