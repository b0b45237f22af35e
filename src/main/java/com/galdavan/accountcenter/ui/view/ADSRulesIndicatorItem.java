/*
 * One rule row, inflated into this horizontal linear layout, with its text tinted bodyColor.
 * Callers set the text and then call a state method. Each state method tints the check icon with a
 * SRC_ATOP colour filter. The indexed forms also give the row an id built by setUniqueID from the
 * index and a state suffix. configMapper comes from the ADSLinearLayout base.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.utility.Utility;

/**
 * One row of the rules indicator: a check icon and the rule's text. The icon colour tells whether
 * the rule is unsatisfied, satisfied or in error.
 */
public class ADSRulesIndicatorItem extends ADSLinearLayout {

    /**
     * Suffixes that setItemId passes together with the index; the id changes every time the row
     * changes state.
     */
    private static final String STATE_UNSATISFIED = "_unsatisfied";
    private static final String STATE_SATISFIED = "_satisfied";
    private static final String STATE_ERROR = "_error";

    private ImageView checkIcon;
    private TextView itemText;

    public ADSRulesIndicatorItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.ads_view_rules_indicator_item, this);
        checkIcon = (ImageView) findViewById(R.id.adsnac_rules_indicator_item_icon);
        itemText = (TextView) findViewById(R.id.adsnac_rules_indicator_item_text);
        itemText.setTextColor(configMapper.get("bodyColor").toColor());
    }

    public void setItemText(String text) {
        itemText.setText(text);
        itemText.setContentDescription(text);
    }

    public void setCheckUnSatisfied() {
        // When the mapper has no rulesIndicatorCheckIconColor, the colour string comes from
        // getFallbackStyle instead.
        String color = configMapper.has("rulesIndicatorCheckIconColor")
                ? configMapper.get("rulesIndicatorCheckIconColor").toString()
                : getFallbackStyle(null, "rulesIndicatorCheckIconColor");
        setCheckColor(Utility.parseColor(color));
    }

    /**
     * The overloads without an index only change the tint; only the indexed overloads rewrite the
     * view id.
     */
    public void setCheckUnSatisfied(int index) {
        setCheckUnSatisfied();
        setItemId(index, STATE_UNSATISFIED);
    }

    public void setCheckSatisfied(int index) {
        // A satisfied rule uses generalAccentColor, and an error uses warningColor.
        setCheckColor(configMapper.get("generalAccentColor").toColor());
        setItemId(index, STATE_SATISFIED);
    }

    public void setValidationError() {
        setCheckColor(configMapper.get("warningColor").toColor());
    }

    public void setValidationError(int index) {
        setValidationError();
        setItemId(index, STATE_ERROR);
    }

    private void setCheckColor(int color) {
        // SRC_ATOP paints the colour only where the icon already has pixels, so the check's shape
        // stays and only its colour changes.
        checkIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * The id names the rule's position and state, e.g. rules_indicator_item_0_satisfied.
     */
    private void setItemId(int index, String state) {
        setId(setUniqueID("rules_indicator_item_", index, getContext(), state));
    }
}
