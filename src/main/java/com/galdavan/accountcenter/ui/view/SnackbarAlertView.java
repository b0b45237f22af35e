/*
 * Inflates a one-line banner whose text and colours are looked up in configuration by keys named
 * in layout attributes. Where no key is given, the offline banner's keys are used. The keys are
 * read at construction, but nothing is filled in until setConfiguration sets the text and colours.
 * show fades the banner in once, hide removes it at once, and the divider stays hidden unless
 * asked for.
 */
package com.galdavan.accountcenter.ui.view;

import ads.javax.inject.Inject;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.utility.Utility;

/**
 * A banner with one line of configured text, such as the offline indicator. The configuration keys
 * of its text, text colour and background come from the layout; the offline banner's keys are the
 * defaults.
 */
public class SnackbarAlertView extends RelativeLayout {

    private static final String DEFAULT_TEXT_KEY = "signInOfflineIndicatorBanner";
    private static final String DEFAULT_TEXT_COLOR_KEY = "offlineTextColor";
    private static final String DEFAULT_BACKGROUND_COLOR_KEY = "warningColor";
    /**
     * Length of the fade-in in milliseconds.
     */
    private static final long FADE_DURATION = 300;

    @Inject
    protected ConfigMapper configMapper;

    private TextView message;
    private View divider;
    /**
     * These defaults are overwritten in initializeView with the layout's keys, or with the same
     * defaults.
     */
    private String textKey = DEFAULT_TEXT_KEY;
    private String textColorKey = DEFAULT_TEXT_COLOR_KEY;
    private String backgroundColorKey = DEFAULT_BACKGROUND_COLOR_KEY;

    public SnackbarAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context, attrs);
    }

    public SnackbarAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context, attrs);
    }

    private void initializeView(Context context, AttributeSet attrs) {
        // Injected first, because setConfiguration relies on configMapper.
        Injector.inject(this);
        LayoutInflater.from(context).inflate(R.layout.ads_view_snackbar_alert, this);
        message = (TextView) findViewById(R.id.adsnac_snackbar_alert_tv_message);
        divider = findViewById(R.id.adsnac_snackbar_alert_divider);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SnackbarAlertView);
        textKey = valueOrDefault(a.getString(R.styleable.SnackbarAlertView_textContentKey), DEFAULT_TEXT_KEY);
        textColorKey = valueOrDefault(a.getString(R.styleable.SnackbarAlertView_textColorStyleKey), DEFAULT_TEXT_COLOR_KEY);
        backgroundColorKey = valueOrDefault(a.getString(R.styleable.SnackbarAlertView_backgroundColorStyleKey), DEFAULT_BACKGROUND_COLOR_KEY);
        a.recycle();

        setDividerVisibility(false);
    }

    private static String valueOrDefault(String value, String defaultValue) {
        // An empty attribute counts as missing: both null and an empty string give the default
        // key.
        return Utility.isNullOrEmpty(value) ? defaultValue : value;
    }

    /**
     * Reads the text and colours from the configuration again.
     */
    public void setConfiguration() {
        // An empty string is the fallback for the text.
        message.setText(configMapper.get(textKey).toString(""));
        message.setTextColor(configMapper.get(textColorKey).toColor());
        setBackgroundColor(configMapper.get(backgroundColorKey).toColor());
        // The divider takes the text colour so it stands out against the banner background.
        divider.setBackgroundColor(configMapper.get(textColorKey).toColor());
    }

    public void show() {
        // A banner that is already visible is left alone, so calling show again does not restart
        // the fade.
        if (getVisibility() != VISIBLE) {
            setAlpha(0f);
            setVisibility(VISIBLE);
            animate().alpha(1f).setDuration(FADE_DURATION);
        }
    }

    public void hide() {
        // Cancels a fade that is still running so it does not continue on a hidden view; the next
        // show starts again from alpha 0.
        animate().cancel();
        setVisibility(GONE);
    }

    /**
     * The divider separates this banner from another one shown right above it.
     */
    public void setDividerVisibility(boolean isVisible) {
        divider.setVisibility(isVisible ? VISIBLE : GONE);
    }
}
