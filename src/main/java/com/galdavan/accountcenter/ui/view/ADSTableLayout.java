/*
 * Table layout whose background is one color from the style configuration, taken from its
 * backgroundColorStyleKey attribute paired with the key bodyBackground. The base class calls
 * setConfiguration once the view is attached, and getBackgroundColor then reads that color back.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

/**
 * Table layout whose background color comes from the style configuration
 */
public class ADSTableLayout  extends ADSTableLayoutBase {
    private static final String DEFAULT_COLOR_BACKGROUND_KEY = "bodyBackground";

    public ADSTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attrs) {
        return ViewConfiguration.Builder
                .createViewConfiguration(attrs, R.styleable.ADSTableLayout)
                .withAttributeKeyAndDefault(R.styleable.ADSTableLayout_backgroundColorStyleKey, DEFAULT_COLOR_BACKGROUND_KEY)
                .build();
    }

    @Override
    public void setConfiguration(Map<Integer, String> configurationMap) {
        setBackgroundColor(Utility.parseColor(configurationMap.get(R.styleable.ADSTableLayout_backgroundColorStyleKey)));
    }

    /**
     * Expects a ColorDrawable background, which setBackgroundColor in setConfiguration produces;
     * before that the background may be null or another drawable, and this call fails.
     */
    public int getBackgroundColor()
    {
        ColorDrawable cd = (ColorDrawable) this.getBackground();
        return cd.getColor();
    }
}
