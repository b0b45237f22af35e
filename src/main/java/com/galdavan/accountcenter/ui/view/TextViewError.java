/*
 * Error-message TextView that injects itself on construction, takes its colour from the configured
 * warningColor and uses the small text size. Injection has to come first because the colour lookup
 * reads configMapper.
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

public class TextViewError extends TextView {

    @Inject protected ADSNACPlugin plugin;
    @Inject protected ConfigMapper configMapper;

    /**
     * Standard constructor
     *
     * @param context
     * @param attributeSet
     */
    public TextViewError(Context context, AttributeSet attributeSet) {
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
    public TextViewError(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initializeView();
    }

    private void initializeView() {
        Injector.inject(this);
        // There is no has() check here, unlike in TextViewBody. Construction therefore relies on
        // the configuration supplying warningColor.
        setTextColor(configMapper.get("warningColor").toColor());
        // This uses the same small dimension as TextViewHint. It goes through the same
        // pixel-to-int, pxToDp and setTextSize chain as the body view.
        setTextSize(Utility.pxToDp((int)getResources().getDimension(R.dimen.adsnac_text_small_size)));
    }

}
