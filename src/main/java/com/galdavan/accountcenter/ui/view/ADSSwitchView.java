/*
 * Colors a switch's thumb and track by checked state from the style configuration.
 * getViewConfiguration, called from the base class while it is being built, pairs four styleable
 * attributes with style key names; setConfiguration later receives the resolved map and turns each
 * enabled and disabled pair into a ColorStateList. For each color an entry in the parent overrides
 * map wins over the configuration map.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

/**
 * Switch whose thumb and track colors come from the style configuration
 */
public class ADSSwitchView extends ADSSwitchViewBase {

    private static final String DEFAULT_TOGGLE_ENABLE_THUMB_COLOR = "toggleEnableThumbColor";
    private static final String DEFAULT_TOGGLE_DISABLE_THUMB_COLOR = "toggleDisableThumbColor";
    private static final String DEFAULT_TOGGLE_ENABLE_COLOR = "toggleEnableColor";
    private static final String DEFAULT_TOGGLE_DISABLE_COLOR = "toggleDisableColor";
    /**
     * Checked spec first, unchecked second, so index 0 of each color array is the checked color
     * and index 1 the unchecked one; ColorStateList uses the first spec that matches.
     */
    int[][] states = new int[][] {new int[] { android.R.attr.state_checked}, new int[] {-android.R.attr.state_checked}};

    public ADSSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADSSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs from the base constructor before this class's field initializers, so it must not read
     * states.
     */
    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attrs) {

        ViewConfiguration viewConfiguration = ViewConfiguration.Builder
                .createViewConfiguration(attrs, R.styleable.ADSSwitchView)
                .withAttributeKeyAndDefault(R.styleable.ADSSwitchView_toggleEnableThumbColor, DEFAULT_TOGGLE_ENABLE_THUMB_COLOR)
                .withAttributeKeyAndDefault(R.styleable.ADSSwitchView_toggleDisableThumbColor, DEFAULT_TOGGLE_DISABLE_THUMB_COLOR)
                .withAttributeKeyAndDefault(R.styleable.ADSSwitchView_toggleEnableColor, DEFAULT_TOGGLE_ENABLE_COLOR)
                .withAttributeKeyAndDefault(R.styleable.ADSSwitchView_toggleDisableColor, DEFAULT_TOGGLE_DISABLE_COLOR)
                .build();
        return viewConfiguration;

    }

    @Override
    public void setConfiguration(Map<Integer, String> configurationMap) {

        // Overrides are looked up per key, so a parent can replace one color and leave the other
        // three to the configuration.
        Map<Integer, String> parentOverrides = getParentOverrides();

        // The enabled thumb color goes to the checked spec and the disabled one to the unchecked
        // spec.
        int[] thumb = new int[2];
        thumb[0] = parentOverrides.containsKey(R.styleable.ADSSwitchView_toggleEnableThumbColor)
                ? Utility.parseColor(parentOverrides.get(R.styleable.ADSSwitchView_toggleEnableThumbColor))
                : Utility.parseColor(configurationMap.get(R.styleable.ADSSwitchView_toggleEnableThumbColor));

        thumb[1] = parentOverrides.containsKey(R.styleable.ADSSwitchView_toggleDisableThumbColor)
                ? Utility.parseColor(parentOverrides.get(R.styleable.ADSSwitchView_toggleDisableThumbColor))
                : Utility.parseColor(configurationMap.get(R.styleable.ADSSwitchView_toggleDisableThumbColor));

        ColorStateList colorThumb = new ColorStateList(states, thumb);

        setThumbTintList(colorThumb);

        int[] track = new int[2];
        // Track colors use the same override-then-configuration lookup and the same state order as
        // the thumb.
        track[0] = parentOverrides.containsKey(R.styleable.ADSSwitchView_toggleEnableColor)
                ? Utility.parseColor(parentOverrides.get(R.styleable.ADSSwitchView_toggleEnableColor))
                : Utility.parseColor(configurationMap.get(R.styleable.ADSSwitchView_toggleEnableColor));

        track[1] = parentOverrides.containsKey(R.styleable.ADSSwitchView_toggleDisableColor)
                ? Utility.parseColor(parentOverrides.get(R.styleable.ADSSwitchView_toggleDisableColor))
                : Utility.parseColor(configurationMap.get(R.styleable.ADSSwitchView_toggleDisableColor));

        ColorStateList colorStateList = new ColorStateList(states, track);
        setTrackTintList(colorStateList);

    }
}
