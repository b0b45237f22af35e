/*
 * Paints this frame layout's background with a colour taken from the configuration. The base
 * constructor calls getViewConfiguration, which maps the backgroundColorStyleKey attribute and
 * supplies a fallback key. Every attach or updateView then calls setConfiguration, which parses
 * the resolved string and sets it as the background colour.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

/**
 * Frame layout whose background colour comes from the configuration.
 */
public class ADSFrameLayout extends ADSFrameLayoutBase {

    /**
     * Style key used when the layout XML gives no backgroundColorStyleKey attribute.
     */
    private static final String DEFAULT_COLOR_BACKGROUND_KEY = "bodyBackground";

    public ADSFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADSFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attrs) {
        return ViewConfiguration.Builder.createViewConfiguration(attrs, R.styleable.ADSFrameLayout)
                .withAttributeKeyAndDefault(R.styleable.ADSFrameLayout_backgroundColorStyleKey, DEFAULT_COLOR_BACKGROUND_KEY)
                .build();
    }

    @Override
    public void setConfiguration(Map<Integer, String> configuration) {
        setBackgroundColor(Utility.parseColor(configuration.get(R.styleable.ADSFrameLayout_backgroundColorStyleKey)));
    }
}
