/*
 * A layout wrapping one inflated Button whose text and colours come from the configuration system.
 * getViewConfiguration gives defaults only for the enabled text and background keys.
 * setConfiguration stores four colour strings and the border colour, then
 * setLabelAndBackgroundColors picks the enabled or disabled pair by the button's state.
 * Backgrounds are painted into one reused GradientDrawable whose last colour is cached, and a
 * touch listener darkens it while pressed. Clicks and enabling go to the inner button, and hide
 * and show work on alpha rather than visibility.
 */
package com.galdavan.accountcenter.ui.view;

import ads.javax.inject.Inject;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class ADSButtonView extends ADSRelativeLayoutBase {
    @Inject
    protected ConfigMapper configMapper;
    private static final String TAG = "ADSButtonView";
    private static final String DEFAULT_TEXT_COLOR_KEY = "secondaryActionColor";
    private static final String DEFAULT_BACKGROUND_COLOR_KEY = "secondaryActionBackground";
    private static final long FADE_DURATION = 600;

    protected GradientDrawable gradientDrawable;
    private int backgroundColour;

    private String enabledTextColor;
    private String disabledTextColor;
    private String enabledBackgroundColor;
    private String disabledBackgroundColor;
    private String borderColor;

    private boolean isSecondary = false;
    private Button button;
    private Context context;

    public ADSButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeButtonView(context);
    }

    public ADSButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeButtonView(context);
    }

    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attrs){
        // The two disabled keys have no default, unlike the enabled keys. Unless XML names them,
        // the disabled colours stay null and disabling the button repaints nothing.
        return ViewConfiguration.Builder.createViewConfiguration(attrs, R.styleable.ADSButtonView)
                .withAttributeKeyAndDefault(R.styleable.ADSButtonView_textColorStyleKey, DEFAULT_TEXT_COLOR_KEY)
                .withAttributeKeyAndDefault(R.styleable.ADSButtonView_backgroundColorStyleKey,
                        DEFAULT_BACKGROUND_COLOR_KEY)
                .withAttributeKey(R.styleable.ADSButtonView_textContentKey)
                .withAttributeKey(R.styleable.ADSButtonView_textColorDisabledStyleKey)
                .withAttributeKey(R.styleable.ADSButtonView_backgroundColorDisabledStyleKey)
                .build();
    }

    @Override
    public void setConfiguration(Map<Integer, String> config){
        // Text is applied only when the configuration supplies it; otherwise the label set by the
        // layout or by setLabel is kept.
        if (config.get(R.styleable.ADSButtonView_textContentKey) != null) {
            setLabel(config.get(R.styleable.ADSButtonView_textContentKey));
        }
        enabledBackgroundColor = config.get(R.styleable.ADSButtonView_backgroundColorStyleKey);
        disabledBackgroundColor = config.get(R.styleable.ADSButtonView_backgroundColorDisabledStyleKey);
        enabledTextColor = config.get(R.styleable.ADSButtonView_textColorStyleKey);
        disabledTextColor = config.get(R.styleable.ADSButtonView_textColorDisabledStyleKey);
        borderColor = configMapper.get("secondaryBorderColor").toString();
        setLabelAndBackgroundColors();
        setPressedState();
    }

    /**
     * Always returns false, so the Button's own handling and its click listener still run.
     * enabledBackgroundColor is read at touch time, so setEnabledBackgroundColor affects the next
     * press.
     */
    protected OnTouchListener onTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch(motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // darken the background while the button is pressed
                    Log.d(TAG, "onTouch: ACTION_DOWN");
                    if (enabledBackgroundColor != null) {
                        setBackgroundColor(Utility.getDarkerColor(Utility.parseColor(enabledBackgroundColor)));
                    }
                    break;
                // Cancel and up restore the plain colour; cancel covers a gesture taken away from
                // the button, which would otherwise stay darkened.
                case MotionEvent.ACTION_CANCEL:
                    Log.d(TAG, "onTouch: ACTION_CANCEL");
                    if (enabledBackgroundColor != null) {
                        setBackgroundColor(Utility.parseColor(enabledBackgroundColor));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    Log.d(TAG, "onTouch: ACTION_UP");
                    if (enabledBackgroundColor != null) {
                        setBackgroundColor(Utility.parseColor(enabledBackgroundColor));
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
     * A null string leaves that colour as it was, so a disabled button with no disabled colours
     * configured keeps its enabled look.
     */
    private void setLabelAndBackgroundColors() {
        if (button.isEnabled()) {
            if (enabledTextColor != null) {
                setLabelColor(Utility.parseColor(enabledTextColor));
            }
            if (enabledBackgroundColor != null) {
                setBackgroundColor(Utility.parseColor(enabledBackgroundColor));
            }
        } else {
            if (disabledTextColor != null) {
                setLabelColor(Utility.parseColor(disabledTextColor));
            }
            if (disabledBackgroundColor != null) {
                setBackgroundColor(Utility.parseColor(disabledBackgroundColor));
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

    public void setLabelColor(int colour) { button.setTextColor(colour); }

    /**
     * The repaint here draws the border at once, but only when a colour string for the current
     * state is present.
     */
    public void setSecondary(boolean enabled){
        isSecondary = enabled;
        setLabelAndBackgroundColors();
        setPressedState();
    }

    public boolean isSecondary(){
        return isSecondary;
    }

    @Override
    public void setBackgroundColor(int colour) {
        setBackgroundColor(colour, 255);
    }

    /**
     * alpha runs from 0 to 255, with 255 opaque. In secondary mode a 2-pixel stroke in borderColor
     * is set first, and the colour is cached for getBackgroundColor.
     */
    public void setBackgroundColor(int colour, int alpha) {
        if(isSecondary){
            gradientDrawable.setStroke(2, Utility.parseColor(borderColor));
        }
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setAlpha(alpha);
        gradientDrawable.setColor(colour);
        backgroundColour = colour;
        this.button.setBackground(gradientDrawable);
    }

    public int getBackgroundColor() {
        // While the shared drawable is installed, the cached colour is returned. Any other
        // background is cast to ColorDrawable, so it must be a plain colour.
        if (button.getBackground() == gradientDrawable) {
            return backgroundColour;
        }
        ColorDrawable drawable = (ColorDrawable) button.getBackground();
        return drawable.getColor();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.button.setOnClickListener(l);
    }

    @Override
    public void setEnabled(boolean isEnabled){
        super.setEnabled(isEnabled);
        this.button.setEnabled(isEnabled);
        setLabelAndBackgroundColors();
        setPressedState();
    }

    public void hide() {
        // Only transparency changes; the view keeps its visibility and its layout space.
        setAlpha(0);
    }

    public void show() {
        // only fade in when currently hidden
        if (getAlpha() == 0) {
            setAlpha(0);
            this.setVisibility(VISIBLE);
            this.animate().alpha(1.0f).setDuration(FADE_DURATION);
        }
    }

    @Override
    public boolean performClick(){
        return button.performClick();
    }

    /**
     * This runs after the superclass constructor, so button and gradientDrawable are null while
     * that constructor runs.
     */
    private void initializeButtonView(Context context) {
        this.context = context;

        initializeView();
    }

    private void initializeView() {
        // inflate the layout
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.ads_view_button, this);

        // set up the button
        this.button = (Button) findViewById(R.id.adsnac_buttonview_button);
        this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, null);

    }

    public Button getButton() {
        return button;
    }

    /**
     * Only stores the string, which is used at the next touch, setEnabled or setSecondary; a later
     * setConfiguration replaces it.
     */
    public void setEnabledBackgroundColor(String backgroundColor) { this.enabledBackgroundColor = backgroundColor; }
}
