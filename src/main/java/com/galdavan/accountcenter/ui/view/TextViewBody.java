/*
 * Body-text TextView that, when inflated from XML, injects its dependencies and optionally
 * recolours itself from configuration. It also sets a fixed text size from a dimension resource.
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
 * Standard body text
 */
public class TextViewBody extends TextView {

    @Inject protected ADSNACPlugin plugin;
    @Inject protected ConfigMapper configMapper;

    /**
     * Standard constructor
     *
     * @param context
     * @param attributeSet
     */
    public TextViewBody(Context context, AttributeSet attributeSet) {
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
    public TextViewBody(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initializeView();
    }

    private void initializeView() {
        Injector.inject(this);
        // bodyColor is optional for this view. When the key is absent, whatever text colour the
        // XML or theme gave the view stays in place.
        if(configMapper.has("bodyColor")){
            setTextColor(configMapper.get("bodyColor").toColor());
        }
        // getDimension returns pixels, and the cast truncates them, so 42.7 becomes 42. That
        // integer is passed through pxToDp and then to the one-argument setTextSize, which Android
        // reads as scaled pixels.
        setTextSize(Utility.pxToDp((int)getResources().getDimension(R.dimen.adsnac_text_size)));
    }

}
