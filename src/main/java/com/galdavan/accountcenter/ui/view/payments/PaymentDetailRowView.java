/*
 * A label and value pair, coloured from configuration once at construction and filled through two
 * setters.
 */
package com.galdavan.accountcenter.ui.view.payments;

import ads.javax.inject.Inject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

/**
 * One line of the payment detail: a label on the left and its value on the right.
 */
public class PaymentDetailRowView extends RelativeLayout {

    @Inject
    protected ConfigMapper configMapper;

    private TextView label;
    private TextView value;

    public PaymentDetailRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public PaymentDetailRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        // Injection precedes the colour lookups, which need configMapper.
        Injector.inject(this);
        // Inflating with this as root makes the two text views children of the row, so
        // findViewById finds them.
        LayoutInflater.from(context).inflate(R.layout.ads_view_payment_detail_row, this);
        label = (TextView) findViewById(R.id.adsnac_payment_detail_row_tv_label);
        value = (TextView) findViewById(R.id.adsnac_payment_detail_row_tv_value);
        label.setTextColor(configMapper.get("formLabelFieldTextColor").toColor());
        value.setTextColor(configMapper.get("bodyColor").toColor());
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    public void setValue(String text) {
        value.setText(text);
        // Only the value gets a content description, so accessibility services announce exactly
        // the text shown.
        value.setContentDescription(text);
    }
}
