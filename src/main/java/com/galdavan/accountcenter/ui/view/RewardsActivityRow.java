package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A row of the rewards activity: what earned the points, when, and how many points.
 */
public class RewardsActivityRow extends ListRowView {

    public RewardsActivityRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Earned points show with a plus sign, redeemed ones with a minus sign.
     */
    public void setPoints(Integer points, String currencyType) {
        if (points == null) {
            setValue(null);
            return;
        }
        setValue(String.format("%s%,d %s", points > 0 ? "+" : "", points, currencyType).trim());
    }
}
