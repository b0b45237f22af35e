/*
 * Tints a keypad image button and gives it a background that changes when pressed, both from
 * configured color values. It reuses the ADSKeyPadButtonView styleable but reads only the image
 * tint key and the two background keys. setConfiguration turns the resolved map into a color
 * filter on the image and a state-list background.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

public class ADSKeyPadImageButtonView extends ADSImageButtonViewBase {
    private static final String DEFAULT_TEXT_COLOR_KEY = "secondaryActionColor";
    private static final String DEFAULT_BACKGROUND_COLOR_KEY = "secondaryActionBackground";
    /**
     * Holds the last tint filter applied by setConfiguration and stays null until a configuration
     * has been set.
     */
    PorterDuffColorFilter colorFilter;

    public ADSKeyPadImageButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ADSKeyPadImageButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attributeSet) {
        // Both background keys default to the same style key, so the pressed and normal
        // backgrounds match unless the layout sets a distinct tap key.
        return ViewConfiguration.Builder.createViewConfiguration(attributeSet, R.styleable.ADSKeyPadButtonView)
                .withAttributeKeyAndDefault(R.styleable.ADSKeyPadButtonView_imageTintColorStyleKey, DEFAULT_TEXT_COLOR_KEY)
                .withAttributeKeyAndDefault(R.styleable.ADSKeyPadButtonView_backgroundColorStyleNormalKey, DEFAULT_BACKGROUND_COLOR_KEY)
                .withAttributeKeyAndDefault(R.styleable.ADSKeyPadButtonView_backgroundColorStyleTapKey, DEFAULT_BACKGROUND_COLOR_KEY)
                .build();
    }

    @Override
    public void setConfiguration(Map<Integer, String> configuration) {
        String normalBackgroundColor = configuration.get(R.styleable.ADSKeyPadButtonView_backgroundColorStyleNormalKey);
        String tapBackgroundColor = configuration.get(R.styleable.ADSKeyPadButtonView_backgroundColorStyleTapKey);

        colorFilter = getPorterDuffColorFilter(configuration.get(R.styleable.ADSKeyPadButtonView_imageTintColorStyleKey));

        setColorFilter(colorFilter);

        setBackground(getBackgroundSelectorDrawable(new ColorDrawable(Utility.parseColor(normalBackgroundColor)), new ColorDrawable(Utility.parseColor(tapBackgroundColor))));
    }

    /**
     * SRC_ATOP draws the tint color only where the image already has pixels, so the image keeps
     * its shape and transparency. The method is protected, so a subclass can override how the tint
     * filter is built.
     */
    protected PorterDuffColorFilter getPorterDuffColorFilter(String imageTintColor)
    {
        return new PorterDuffColorFilter(Utility.parseColor(imageTintColor), PorterDuff.Mode.SRC_ATOP);
    }

    private Drawable getBackgroundSelectorDrawable(Drawable normalStateDrawable, Drawable tapStateDrawable) {

        StateListDrawable sld = new StateListDrawable();
        // This entry is added before the empty state set because StateListDrawable uses the first
        // matching entry, and the empty set matches any state.
        sld.addState(new int[] {android.R.attr.state_pressed}, tapStateDrawable);

        sld.addState(new int[] {}, normalStateDrawable);

        return sld;
    }
}
