/*
 * Shows a bottom bar with one line of text and colours drawn from configuration.
 * getViewConfiguration lists which layout attributes hold configuration keys and gives default
 * keys for the two colours. setConfiguration then receives the values in a map keyed by the same
 * styleable indexes.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

/**
 * Footer bar at the bottom of a screen, holding one line of configured text.
 */
public class FooterView extends ADSRelativeLayoutBase {

    /**
     * Default configuration keys used when the layout names no colour key.
     */
    private static final String DEFAULT_TEXT_COLOR_KEY = "placeHolderTextColor";
    private static final String DEFAULT_BACKGROUND_COLOR_KEY = "bodyBackground";

    private TextView footerText;

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public FooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeView(context);
    }

    private void initializeView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ads_view_footer, this);
        footerText = (TextView) findViewById(R.id.adsnac_footer_tv_text);
    }

    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attrs) {
        // Only the two colour attributes get default keys; the text content key has none.
        return ViewConfiguration.Builder.createViewConfiguration(attrs, R.styleable.FooterView)
                .withAttributeKeyAndDefault(R.styleable.FooterView_textColorStyleKey, DEFAULT_TEXT_COLOR_KEY)
                .withAttributeKeyAndDefault(R.styleable.FooterView_backgroundColorStyleKey, DEFAULT_BACKGROUND_COLOR_KEY)
                .withAttributeKey(R.styleable.FooterView_textContentKey)
                .build();
    }

    @Override
    public void setConfiguration(Map<Integer, String> configuration) {
        // Looked up by styleable index, the same identifier that getViewConfiguration registered.
        String text = configuration.get(R.styleable.FooterView_textContentKey);
        footerText.setText(text);
        // Null or empty text removes the line from the layout instead of leaving an empty text
        // area.
        footerText.setVisibility(Utility.isNullOrEmpty(text) ? GONE : VISIBLE);
        footerText.setTextColor(Utility.parseColor(configuration.get(R.styleable.FooterView_textColorStyleKey)));
        setBackgroundColor(Utility.parseColor(configuration.get(R.styleable.FooterView_backgroundColorStyleKey)));
    }
}
