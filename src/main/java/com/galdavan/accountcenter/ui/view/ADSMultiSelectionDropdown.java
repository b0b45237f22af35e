package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.util.List;
import java.util.Map;

/**
 * Form dropdown with a configured label above a multi-selection spinner.
 */
public class ADSMultiSelectionDropdown extends ADSLinearLayoutBase {

    private static final String DEFAULT_TEXT_COLOR_KEY = "formLabelFieldTextColor";

    private TextView label;
    private ADSMultiSelectorSpinner spinner;

    public ADSMultiSelectionDropdown(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public ADSMultiSelectionDropdown(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeView(context);
    }

    private void initializeView(Context context) {
        setOrientation(VERTICAL);
        label = new TextView(context);
        spinner = new ADSMultiSelectorSpinner(context, null);
        addView(label);
        addView(spinner);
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
        label.setTextColor(Utility.parseColor(configuration.get(R.styleable.ADSFormDropdown_labelColor)));
    }

    public void setItems(List<String> items, String hint) {
        spinner.setItems(items, hint);
    }

    public List<String> getSelectedItems() {
        return spinner.getSelectedItems();
    }
}
