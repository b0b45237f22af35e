/*
 * Hint TextView that injects itself when built from XML, colours its text with the configured body
 * colour and uses the small text size. The injection call must stay before the colour lookup.
 */
package com.galdavan.accountcenter.ui.view;

import ads.javax.inject.Inject;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.utility.Utility;

/**
 * Encapsulation of configurations for hints
 */
public class TextViewHint extends TextView {

    @Inject protected ADSNACPlugin plugin;
    @Inject protected ConfigMapper configMapper;

    /**
     * Standard constructor
     *
     * @param context
     * @param attributeSet
     */
    public TextViewHint(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initializeView();
    }

    /**
     * Standard constructor
     *
     * @param context
     * @param attributeSet
     * @param defStyle
     */
    public TextViewHint(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initializeView();
    }

    private void initializeView() {
        Injector.inject(this);
        // Unlike TextViewBody, bodyColor is read without a has() check. Hints therefore rely on
        // that key being present in configuration.
        setTextColor(configMapper.get("bodyColor").toColor());
        // This is the same small dimension the error view uses. Pixels are truncated to int before
        // pxToDp converts them for setTextSize.
        setTextSize(Utility.pxToDp((int)getResources().getDimension(R.dimen.adsnac_text_small_size)));

    }

}
