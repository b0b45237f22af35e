/*
 * Stacks a label over a spinner, both inflated from a layout into this vertical layout. The label
 * text comes from the android:hint attribute. Without a hint, the label is removed from the layout
 * so the spinner sits at the top.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.galdavan.accountcenter.R;

/**
 * A spinner with a small label above it, taken from the hint set in the layout.
 */
public class FloatLabeledSpinner extends LinearLayout {

    private TextView label;
    private Spinner spinner;

    public FloatLabeledSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context, attrs);
    }

    public FloatLabeledSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context, attrs);
    }

    private void initializeView(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ads_view_float_labeled_spinner, this);
        label = (TextView) findViewById(R.id.adsnac_float_labeled_spinner_label);
        spinner = (Spinner) findViewById(R.id.adsnac_float_labeled_spinner_spinner);

        // The styled attributes are read once and recycled before the hint is used; getText has
        // already returned the text by then.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatLabeledSpinner);
        CharSequence hint = a.getText(R.styleable.FloatLabeledSpinner_android_hint);
        a.recycle();
        if (hint != null) {
            label.setText(hint);
        } else {
            // GONE rather than INVISIBLE, so the missing label takes no space.
            label.setVisibility(GONE);
        }
    }

    public Spinner getSpinner() {
        return spinner;
    }

    /**
     * Selection changes go straight to the spinner; this layout keeps no listener of its own.
     */
    public void setSpinnerOnChangeListener(AdapterView.OnItemSelectedListener listener) {
        spinner.setOnItemSelectedListener(listener);
    }
}
