/*
 * Styles a keypad button from configured color values. getViewConfiguration maps its styleable
 * attributes to style keys with defaults, and setConfiguration receives the resolved values in a
 * map keyed by the same styleable indexes. The text color and the background each become a
 * two-state selector, so the button shows its tap colors while pressed and its normal colors
 * otherwise. Each call replaces both with newly built objects.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

public class ADSKeyPadButtonView extends ADSButtonViewBase {
    /**
     * These are the style keys used when the layout names none. Both text states share one key,
     * and the background states share another, so normal and pressed look the same unless
     * attributes override them.
     */
    private static final String DEFAULT_TEXT_COLOR_KEY = "secondaryActionColor";
    private static final String DEFAULT_OUTLINE_COLOR_KEY = "secondaryActionBackground";
    private static final String DEFAULT_BACKGROUND_COLOR_KEY = "secondaryActionBackground";
    public ADSKeyPadButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ADSKeyPadButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attributeSet) {
        // Each withAttributeKeyAndDefault pairs a styleable index with its fallback style key, and
        // those same indexes are the map keys that setConfiguration reads.
        return ViewConfiguration.Builder.createViewConfiguration(attributeSet, R.styleable.ADSKeyPadButtonView)
                .withAttributeKeyAndDefault(R.styleable.ADSKeyPadButtonView_textColorStyleKey, DEFAULT_TEXT_COLOR_KEY)
                .withAttributeKeyAndDefault(R.styleable.ADSKeyPadButtonView_textColorStyleTapKey, DEFAULT_TEXT_COLOR_KEY)
                .withAttributeKeyAndDefault(R.styleable.ADSKeyPadButtonView_backgroundColorStyleNormalKey, DEFAULT_BACKGROUND_COLOR_KEY)
                .withAttributeKeyAndDefault(R.styleable.ADSKeyPadButtonView_backgroundColorStyleTapKey, DEFAULT_BACKGROUND_COLOR_KEY)
                .withAttributeKeyAndDefault(R.styleable.ADSKeyPadButtonView_outlineColorStyleKey, DEFAULT_OUTLINE_COLOR_KEY)
                .build();
    }

    @Override
    public void setConfiguration(Map<Integer, String> configuration) {
        String normalBackgroundColor = configuration.get(R.styleable.ADSKeyPadButtonView_backgroundColorStyleNormalKey);
        String tapBackgroundColor = configuration.get(R.styleable.ADSKeyPadButtonView_backgroundColorStyleTapKey);

        setTextColor(getColorSelector(configuration.get(R.styleable.ADSKeyPadButtonView_textColorStyleKey), configuration.get(R.styleable.ADSKeyPadButtonView_textColorStyleTapKey)));
        setBackground(getBackgroundSelectorDrawable(new ColorDrawable(Utility.parseColor(normalBackgroundColor)), new ColorDrawable(Utility.parseColor(tapBackgroundColor))));
    }

    private StateListDrawable getBackgroundSelectorDrawable(Drawable normalStateDrawable, Drawable tapStateDrawable) {

        StateListDrawable sld = new StateListDrawable();
        // The pressed entry must be added before the empty state set. StateListDrawable uses the
        // first entry that matches, and an empty set matches every state, so the reverse order
        // would never show the tap color.
        sld.addState(new int[] {android.R.attr.state_pressed}, tapStateDrawable);

        sld.addState(new int[] {}, normalStateDrawable);


        return sld;
    }

    private ColorStateList getColorSelector(String normalColorValue, String tapColorValue) {
        // Row i of states pairs with colors[i]. ColorStateList also takes the first matching row,
        // so a pressed button gets the tap color and every other state falls through to the empty
        // row's normal color.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_pressed}, // pressed
                new int[] {}
        };

        int[] colors = new int[] {
                Utility.parseColor(tapColorValue),
                Utility.parseColor(normalColorValue)
        };

        return new ColorStateList(states, colors);
    }
}
