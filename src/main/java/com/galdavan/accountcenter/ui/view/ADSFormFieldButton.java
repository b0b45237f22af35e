package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

/**
 * Form field that works as a button: a configured label and the chosen value under it; a tap goes
 * to its click listener.
 */
public class ADSFormFieldButton extends ADSLinearLayoutBase {

    private static final String DEFAULT_TEXT_COLOR_KEY = "formLabelFieldTextColor";

    private TextView label;
    private TextView value;

    public ADSFormFieldButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public ADSFormFieldButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeView(context);
    }

    private void initializeView(Context context) {
        setOrientation(VERTICAL);
        setClickable(true);
        label = new TextView(context);
        value = new TextView(context);
        addView(label);
        addView(value);
    }

    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attrs) {
        return ViewConfiguration.Builder.createViewConfiguration(attrs, R.styleable.ADSFormDropdown)
                .withAttributeKeyAndDefault(R.styleable.ADSFormDropdown_label, "")
                .withAttributeKeyAndDefault(R.styleable.ADSFormDropdown_labelColor, DEFAULT_TEXT_COLOR_KEY)
                .withAttributeKeyAndDefault(R.styleable.ADSFormDropdown_prefix, "").build();
    }

    @Override
    public void setConfiguration(Map<Integer, String> configuration) {
        String prefix = validateIsNullOrEmpty(configuration.get(R.styleable.ADSFormDropdown_prefix));
        label.setText(prefix + configuration.get(R.styleable.ADSFormDropdown_label));
        int color = Utility.parseColor(configuration.get(R.styleable.ADSFormDropdown_labelColor));
        label.setTextColor(color);
        value.setTextColor(color);
    }

    public void setValue(String text) {
        value.setText(text);
    }

    public String getValue() {
        return value.getText().toString();
    }
}
