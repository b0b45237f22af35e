/*
 * Builds a form field from an inflated layout that holds an EditText, a clear button and an
 * underline. Both constructors inflate the layout and copy a few standard input attributes from
 * XML onto the inner EditText. Colours, the hint and the underline colour are applied in
 * setConfiguration, which takes a map keyed by the styleable indices that getViewConfiguration
 * declares. A text watcher shows the clear button only while the field holds text.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

/**
 * Form field with a configured label as its hint, an underline and a clear button.
 */
public class ADSFormEditText extends ADSLinearLayoutBase {

    private EditText editText;
    private ImageButton ibClear;
    private View line;

    public ADSFormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors share initializeView, so XML attributes take effect the same way
        // whichever constructor inflates the view.
        initializeView(context, attrs);
    }

    public ADSFormEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeView(context, attrs);
    }

    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attrs) {
        // Each attribute is registered with an empty default, keyed by its styleable index, which
        // is the key setConfiguration reads.
        return ViewConfiguration.Builder.createViewConfiguration(attrs, R.styleable.ADSFormEditText)
                .withAttributeKeyAndDefault(R.styleable.ADSFormEditText_adsHintColor, "")
                .withAttributeKeyAndDefault(R.styleable.ADSFormEditText_label, "")
                .withAttributeKeyAndDefault(R.styleable.ADSFormEditText_labelColor, "")
                .withAttributeKeyAndDefault(R.styleable.ADSFormEditText_sublabelColor, "")
                .withAttributeKeyAndDefault(R.styleable.ADSFormEditText_prefix, "").build();
    }

    @Override
    public void setConfiguration(Map<Integer, String> configuration) {
        // The text and the underline both use sublabelColor, so they always match.
        editText.setTextColor(Utility.parseColor(configuration.get(R.styleable.ADSFormEditText_sublabelColor)));
        editText.setHintTextColor(Utility.parseColor(configuration.get(R.styleable.ADSFormEditText_adsHintColor)));
        // The prefix goes in front of the label in the hint; for example, prefix "$" and label
        // "Amount" give the hint "$Amount".
        String prefix = validateIsNullOrEmpty(configuration.get(R.styleable.ADSFormEditText_prefix));
        editText.setHint(prefix + configuration.get(R.styleable.ADSFormEditText_label));
        line.setBackground(new ColorDrawable(Utility.parseColor(configuration.get(R.styleable.ADSFormEditText_sublabelColor))));
    }

    private void initializeView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.ads_currency_edit_text, this);
        editText = (EditText) findViewById(R.id.ads_form_edit_text_input);
        ibClear = (ImageButton) findViewById(R.id.adsnac_edit_text_clear);
        line = findViewById(R.id.ads_line);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ADSFormEditText);
        // Only attributes actually set in the XML are visited through getIndexCount and getIndex,
        // so unset ones keep the EditText's own defaults.
        for (int i = 0; i < attributes.getIndexCount(); i++) {
            int attr = attributes.getIndex(i);
            if (attr == R.styleable.ADSFormEditText_android_inputType) {
                editText.setInputType(attributes.getInt(attr, EditorInfo.TYPE_NULL));
            } else if (attr == R.styleable.ADSFormEditText_android_imeOptions) {
                editText.setImeOptions(attributes.getInt(attr, EditorInfo.IME_NULL));
            } else if (attr == R.styleable.ADSFormEditText_android_singleLine) {
                editText.setSingleLine(attributes.getBoolean(attr, false));
            } else if (attr == R.styleable.ADSFormEditText_android_maxLength && attributes.getInt(attr, 0) != 0) {
                editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(attributes.getInt(attr, 0)) });
            }
        }
        // The TypedArray is recycled once the loop has read every attribute, and it is not touched
        // after this.
        attributes.recycle();

        ibClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which then hides the button.
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including setText from code, so the button always matches
                // whether the field is empty.
                ibClear.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }
        });
    }

    /**
     * Exposes the inner EditText so callers can attach listeners or change its input settings.
     */
    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }
}
