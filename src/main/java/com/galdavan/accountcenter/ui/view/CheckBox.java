/*
 * Check box that, outside edit mode, injects a ConfigMapper and uses configured colours for its
 * box tint and label. The colours are read once, at construction; nothing here reapplies them
 * later.
 */
package com.galdavan.accountcenter.ui.view;

import ads.javax.inject.Inject;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

/**
 * Check box whose box takes the configured highlight colour when checked.
 */
public class CheckBox extends AppCompatCheckBox {

    @Inject
    protected ConfigMapper configMapper;

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        // Layout previews skip injection, so configMapper would be null and the default tints
        // stay.
        if (isInEditMode()) {
            return;
        }
        Injector.inject(this);
        // ColorStateList uses the first state set that matches, so the empty set must come last
        // and acts as the unchecked fallback: checked gets selectedStateHighlightColor, anything
        // else gets formHintTextColor.
        int[][] states = new int[][] {new int[] {android.R.attr.state_checked}, new int[] {}};
        int[] colors = new int[] {configMapper.get("selectedStateHighlightColor").toColor(),
                configMapper.get("formHintTextColor").toColor()};
        CompoundButtonCompat.setButtonTintList(this, new ColorStateList(states, colors));
        setTextColor(configMapper.get("bodyColor").toColor());
    }
}
