/*
 * Shows a centred text link whose URL comes from the tvlUrl layout attribute and whose text and
 * colours come from the resolved configuration. setConfiguration sets the text colour for the
 * current enabled state, sets the text when one is configured, fills in a default background
 * colour and installs the touch listener. The listener darkens the background on press and
 * restores enabledBackgroundColor on release or cancel, so the hex string stored by
 * setConfiguration or by the setter is what the view returns to after each touch.
 */
package com.galdavan.accountcenter.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

/**
 * A configurable text link view that darkens its background while pressed.
 */

public class ADSTextViewLink extends ADSTextViewBase {

    private static final String TAG = ADSTextViewLink.class.getSimpleName();
    /**
     * Used as the fallback key for both the enabled and the disabled text colour.
     */
    private static final String DEFAULT_TEXT_COLOR_KEY = "textLink";

    //the url read from the layout attributes
    private String url;
    /**
     * Held as a hex string and parsed again on every release or cancel.
     */
    private String enabledBackgroundColor;

    /**
     * Instantiates a new ADSTextViewLink.
     *
     * @param context the context
     * @param attrs   the attribute set
     */
    public ADSTextViewLink(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context, attrs);
    }

    /**
     * Instantiates a new ADSTextViewLink.
     *
     * @param context  the context
     * @param attrs    the attribute set
     * @param defStyle the def style
     */
    public ADSTextViewLink(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeView(context, attrs);
    }

    /**
     * Called on each setConfiguration, and installing the same listener again simply replaces it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setPressedState() {
        this.setOnTouchListener(onTouchListener);
    }

    /**
     * Returns false so the touch is not consumed and click handling still runs.
     */
    protected View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Black at alpha 25 of 255, about 10% opacity, gives a light shade; setAlpha
                    // applies to the colour drawable that setBackgroundColor has just installed.
                    ADSTextViewLink.this.setBackgroundColor(Utility.parseColor("#000000"));
                    ADSTextViewLink.this.getBackground().setAlpha(25);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    ADSTextViewLink.this.setBackgroundColor(Utility.parseColor(enabledBackgroundColor));
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    ADSTextViewLink.this.setBackgroundColor(Utility.parseColor(enabledBackgroundColor));
                    break;
                }

            }
            return false;
        }
    };

    /**
     * Skipped in edit mode, so the URL stays null in the layout editor; the typed array is
     * recycled as soon as the URL is read.
     */
    private void initializeView(Context context, AttributeSet attrs) {
        if(!isInEditMode()) {
            Injector.inject(this);

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ADSTextViewLink);
            url = typedArray.getString(R.styleable.ADSTextViewLink_tvlUrl);
            typedArray.recycle();

            this.setGravity(Gravity.CENTER);
        }
    }


    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attrs) {
        return ViewConfiguration.Builder
                .createViewConfiguration(attrs, R.styleable.ADSTextViewLink)
                .withAttributeKeyAndDefault(R.styleable.ADSTextViewLink_textColorStyleKey, DEFAULT_TEXT_COLOR_KEY )
                .withAttributeKeyAndDefault(R.styleable.ADSTextViewLink_textDisableColorStyleKey, DEFAULT_TEXT_COLOR_KEY )
                .withAttributeKey(R.styleable.ADSTextViewLink_textContentKey)
                .build();
    }


    /**
     * The colour is chosen only here, for the enabled state at the time of the call, and an
     * enabled view with no configured colour keeps its current one.
     */
    @Override
    public void setConfiguration(Map<Integer, String> config) {
        //use the enabled text color when enabled and the disabled text color when not enabled

        if(config.get(R.styleable.ADSTextViewLink_textColorStyleKey) != null && isEnabled()) {

            this.setTextColor(Utility.parseColor(config.get(R.styleable.ADSTextViewLink_textColorStyleKey)));

        } else if(!isEnabled()) {
            this.setTextColor(Utility.parseColor(config.get(R.styleable.ADSTextViewLink_textDisableColorStyleKey)));

        }

        // The text is replaced only when the content key resolves to a value.
        if(config.get(R.styleable.ADSTextViewLink_textContentKey) != null) {
            this.setText(config.get(R.styleable.ADSTextViewLink_textContentKey));
        }


        //default the enabled background to the client background color and apply the touch listener
        if(Utility.isNullOrEmpty(enabledBackgroundColor)) {
            // For example, an opaque resource colour 0xFFF2F2F2 gives "fff2f2f2", and dropping the
            // first two characters (the alpha byte) leaves "#f2f2f2". The value is filled in only
            // when empty, so one set earlier through setEnabledBackgroundColor is kept.
            enabledBackgroundColor = "#"+Integer.toHexString(ContextCompat.getColor(getContext(), R.color.ads_client_background)).substring(2);
        }        setPressedState();

    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEnabledBackgroundColor() {
        return enabledBackgroundColor;
    }

    public void setEnabledBackgroundColor(String enabledBackgroundColor) {
        this.enabledBackgroundColor = enabledBackgroundColor;
    }

    public View.OnTouchListener getOnTouchListener() {
        return onTouchListener;
    }

}
