/*
 * A sticky button view: a linear layout that inflates one Button, fills it from XML text and
 * background attributes, and repaints it from colour strings supplied by the configuration system.
 * getViewConfiguration names the style keys and gives fallback keys for all four colours.
 * setConfiguration stores the resolved strings and calls configureLabelAndTextColors, which picks
 * the enabled or disabled pair by the button's enabled state. Colour changes paint one shared
 * GradientDrawable and cache its colour for getBackgroundColor, and clicks, enabling and the touch
 * listener all act on the inner button.
 */
package com.galdavan.accountcenter.ui.view;

import ads.javax.inject.Inject;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

public class ADSButtonStickyView extends ADSLinearLayoutBase {
    @Inject
    protected ConfigMapper configMapper;

    /**
     * Created once in initializeView and reused for every colour change; it is null before that.
     */
    public GradientDrawable gradientDrawable;
    private static final String TAG = "ADSButtonStickyView";
    private static final String DEFAULT_TEXT_COLOR_KEY = "primaryActionColor";
    private static final String DEFAULT_DISABLED_TEXT_COLOR_KEY = "primaryActionDisabledColor";
    private static final String DEFAULT_BACKGROUND_COLOR_KEY = "primaryActionBackground";
    private static final String DEFAULT_DISABLED_BACKGROUND_COLOR_KEY = "primaryActionDisabledBackground";
    private final static long FADE_DURATION = 600;

    /**
     * Colour strings from the last setConfiguration, parsed with Utility.parseColor each time they
     * are applied; a null string means that colour is left unchanged.
     */
    private String labelColor;
    private String disabledLabelColor;
    private String backgroundColor;
    private String disabledBackgroundColor;
    private String borderColor;
    /**
     * The colour last painted into gradientDrawable, returned by getBackgroundColor while that
     * drawable is installed.
     */
    private int appliedBackgroundColor;

    /**
     * Text from the defaultText attribute, used when the configuration supplies missing or blank
     * text.
     */
    private String defaultTextValue;

    private boolean isSecondary = false;
    private Button button;
    private Context context;

    public ADSButtonStickyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeButtonView(context, attrs);
    }

    public ADSButtonStickyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeButtonView(context, attrs);
    }

    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attrs){
        return ViewConfiguration.Builder.createViewConfiguration(attrs, R.styleable.ADSButtonStickyView)
                .withAttributeKeyAndDefault(R.styleable.ADSButtonStickyView_backgroundColorStyleKey,
                        DEFAULT_BACKGROUND_COLOR_KEY)
                .withAttributeKeyAndDefault(R.styleable.ADSButtonStickyView_textColorStyleKey, DEFAULT_TEXT_COLOR_KEY)
                .withAttributeKey(R.styleable.ADSButtonStickyView_textContentKey)
                .withAttributeKeyAndDefault(R.styleable.ADSButtonStickyView_backgroundColorDisabledStyleKey,
                        DEFAULT_DISABLED_BACKGROUND_COLOR_KEY)
                .withAttributeKeyAndDefault(R.styleable.ADSButtonStickyView_textColorDisabledStyleKey,
                        DEFAULT_DISABLED_TEXT_COLOR_KEY)
                .build();
    }

    @Override
    public void setConfiguration(Map<Integer, String> config){
        String text = config.get(R.styleable.ADSButtonStickyView_textContentKey);
        backgroundColor = config.get(R.styleable.ADSButtonStickyView_backgroundColorStyleKey);
        disabledBackgroundColor = config.get(R.styleable.ADSButtonStickyView_backgroundColorDisabledStyleKey);
        labelColor = config.get(R.styleable.ADSButtonStickyView_textColorStyleKey);
        disabledLabelColor = config.get(R.styleable.ADSButtonStickyView_textColorDisabledStyleKey);
        borderColor = configMapper.get("secondaryBorderColor").toString();

        // Blank or missing configured text falls back to the XML default, and if that is also null
        // the current label is kept. Example: configured text " " with defaultText "Continue"
        // gives the label "Continue".
        if (Utility.isNullOrBlank(text)) {
            text = defaultTextValue;
        }
        if (text != null) {
            setLabel(text);
        }
        configureLabelAndTextColors();
        setPressedState();
    }

    @Override
    public void setEnabled(boolean isEnabled){
        // The container and the inner Button are toggled together, then the colours are chosen
        // again, because configureLabelAndTextColors branches on button.isEnabled().
        super.setEnabled(isEnabled);
        button.setEnabled(isEnabled);
        configureLabelAndTextColors();
        setPressedState();
    }

    /**
     * Every branch returns false, so the Button still handles the event itself and its click
     * listener fires; only the background changes.
     */
    protected OnTouchListener onTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch(motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // darken the background while the button is pressed
                    Log.d(TAG, "onTouch: ACTION_DOWN");
                    if (backgroundColor != null) {
                            setBackgroundColor(Utility.getDarkerColor(Utility.parseColor(backgroundColor)));
                    }
                    break;
                // Cancel and up both restore the plain colour; without the cancel case, a gesture
                // taken away from the button would leave it darkened.
                case MotionEvent.ACTION_CANCEL:
                    Log.d(TAG, "ACTION_CANCEL");
                    if (backgroundColor != null) {
                        setBackgroundColor(Utility.parseColor(backgroundColor));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    Log.d(TAG, "onTouch: ACTION_UP");
                    if (backgroundColor != null) {
                        setBackgroundColor(Utility.parseColor(backgroundColor));
                    }
                    break;
            }

            return false;
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private void setPressedState(){
        button.setOnTouchListener(onTouchListener);
    }

    /**
     * Null colour strings are skipped, so a missing disabled colour leaves whatever the enabled
     * state painted.
     */
    private void configureLabelAndTextColors() {
        if(button.isEnabled()) {
            if (backgroundColor != null) {
                setBackgroundColor(Utility.parseColor(backgroundColor));
            }
            if (labelColor != null) {
                setLabelColor(Utility.parseColor(labelColor));
            }
        } else {
            if (disabledBackgroundColor != null) {
                setBackgroundColor(Utility.parseColor(disabledBackgroundColor));
            }
            if (disabledLabelColor != null) {
                setLabelColor(Utility.parseColor(disabledLabelColor));
            }
        }
    }

    public String getLabel() {
        return button.getText().toString();
    }

    public void setLabel(String label) {
        button.setText(label);
    }

    public int getLabelColor() {
        return button.getCurrentTextColor();
    }

    public void setLabelColor(int colour) {
        button.setTextColor(colour);
    }

    public int getBackgroundColor() {
        // This is a reference comparison: while the shared drawable is installed, the cached
        // colour is returned. Any other background is cast to ColorDrawable, so it must be a plain
        // colour and not, for example, a shape or image set from android:background.
        if (button.getBackground() == gradientDrawable) {
            return appliedBackgroundColor;
        }
        ColorDrawable drawable = (ColorDrawable) button.getBackground();
        return drawable.getColor();
    }

    @Override
    public void setBackgroundColor(int colour) {
        setBackgroundColor(colour, 255);
    }

    /**
     * alpha runs from 0 to 255, with 255 opaque. The 2-pixel border in borderColor is added only
     * in secondary mode, and the colour is cached before the drawable is installed on the button.
     */
    public void setBackgroundColor(int colour, int alpha) {
        if(isSecondary){
            gradientDrawable.setStroke(2, Utility.parseColor(borderColor));
        }
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setAlpha(alpha);
        gradientDrawable.setColor(colour);
        appliedBackgroundColor = colour;
        this.button.setBackground(gradientDrawable);
    }

    public void setSecondary(boolean enabled){
        isSecondary = enabled;
        configureLabelAndTextColors();
        setPressedState();
    }

    public boolean isSecondary(){
        return isSecondary;
    }

    public void hide() {
        // INVISIBLE keeps the view's layout space, while gone() releases it.
        setVisibility(INVISIBLE);
    }

    public void gone() {
        setVisibility(GONE);
    }


    /**
     * Alpha is reset to 0 before the view becomes visible, so the 600 ms fade always starts from
     * transparent, even if the view was already showing.
     */
    public void show() {
        setAlpha(0);
        this.setVisibility(VISIBLE);
        this.animate().alpha(1.0f).setDuration(FADE_DURATION);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.button.setOnClickListener(l);
    }

    @Override
    public boolean performClick(){
        return button.performClick();
    }

    private void initializeButtonView(Context context, AttributeSet attrs) {
        this.context = context;

        initializeView(attrs);
    }

    private void initializeView(AttributeSet attrs) {

        // get the default text value for the button
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ADSButtonStickyView);
        defaultTextValue = a.getString(R.styleable.ADSButtonStickyView_defaultText);

        // get the attributed background and text values
        int[] attrsArray = {
                android.R.attr.background, // 0
                android.R.attr.text, // 1
        };

        // Indices 0 and 1 of the returned array follow the order of attrsArray, which is why
        // getDrawable(0) reads the background and getText(1) reads the text.
        a = context.obtainStyledAttributes(attrs, attrsArray);

        // inflate the layout
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout must be inflated before findViewById runs. All of this happens after super
        // has returned, so button is null during the superclass constructor.
        mInflater.inflate(R.layout.ads_view_buttonsticky, this);

        // set up the button
        this.button = findViewById(R.id.adsnac_buttonstickyview_button);
        this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, null);

        // use the button we just inflated above
        if (a.getDrawable(0) != null) {
            // An XML background replaces the button's own until the first colour is painted, which
            // installs gradientDrawable instead.
            button.setBackground(a.getDrawable(0));
        }
        // A missing android:text leaves the button without text until setLabel or setConfiguration
        // supplies one.
        button.setText(a.getText(1));

        a.recycle();
    }

    public Button getButton() {
        return button;
    }
}
