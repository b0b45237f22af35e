/*
 * Headline view built on ADSTextViewLink. It injects itself on construction and sets the headline
 * text size. It also plugs into the parent's attribute-driven configuration: getViewConfiguration
 * names the styleable and attribute key to read, and setConfiguration picks the text colour from
 * the enabled state. The configMapper used here is inherited and is filled through the adapter's
 * supertype delegation.
 */
package com.galdavan.accountcenter.ui.view;

import ads.javax.inject.Inject;

import android.content.Context;
import android.util.AttributeSet;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

/**
 * Standard headline for body text
 */
public class TextViewHeadline extends ADSTextViewLink {

    @Inject protected ADSNACPlugin plugin;

    /**
     * Standard constructor
     *
     * @param context
     * @param attributeSet
     */
    public TextViewHeadline(Context context, AttributeSet attributeSet) {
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
    public TextViewHeadline(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initializeView();
    }

    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attributeSet) {
        // This builds the configuration from the TextViewHeadline styleable and registers
        // textDisableColorStyleKey. setConfiguration later reads that key from its map.
        return ViewConfiguration.Builder.createViewConfiguration(attributeSet, R.styleable.TextViewHeadline)
            .withAttributeKey(R.styleable.TextViewHeadline_textDisableColorStyleKey)
            .build();
    }

    @Override
    public void setConfiguration(Map<Integer, String> configurationMap) {
        // There are three cases. If the view is enabled and bodyHeadline exists, the configured
        // colour is used. If it is enabled and bodyHeadline is missing, the colour is left alone.
        // If it is disabled, the colour is parsed from the map's disable-colour entry. Because
        // enabled state is only checked here, toggling setEnabled changes nothing until
        // setConfiguration runs again.
        if(configMapper.has("bodyHeadline") && isEnabled()) {
            setTextColor(configMapper.get("bodyHeadline").toColor());
        } else if (!isEnabled()) {
            setTextColor(Utility.parseColor(configurationMap.get(R.styleable.TextViewHeadline_textDisableColorStyleKey)));
        }
    }

    private void initializeView() {
        // Injection happens after the superclass constructor has finished, and it fills both this
        // class's plugin and the inherited fields.
        Injector.inject(this);
        setTextSize(Utility.pxToDp((int)getResources().getDimension(R.dimen.adsnac_text_headline_size)));
    }

    /**
     * Make view visible
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Make view gone
     */
    public void hide() {
        // GONE also removes the view from layout space, unlike INVISIBLE, so surrounding views
        // collapse into its place.
        setVisibility(GONE);
    }

}
