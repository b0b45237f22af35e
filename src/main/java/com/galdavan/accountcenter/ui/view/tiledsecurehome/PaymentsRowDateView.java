/*
 * A row view holding a label and an auto-resizing payment-date text, inflated from its layout and
 * injected during construction. Callers fill both through the getters. The date starts in the
 * configured body color, and setWarningTextColor switches it to a disabled, custom-colored warning
 * state.
 */
package com.galdavan.accountcenter.ui.view.tiledsecurehome;

import ads.com.autoresizetextview.AutoResizeTextView;
import ads.javax.inject.Inject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.utility.Utility;

public class PaymentsRowDateView extends RelativeLayout {
    @Inject ADSNACPlugin plugin;
    @Inject
    protected ConfigMapper configMapper;

    private TextView  label;
    private AutoResizeTextView paymentDate;

    public PaymentsRowDateView(Context context) {
        super(context);
        initializeView(context);
    }

    public PaymentsRowDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public PaymentsRowDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        // This must come before the color lookup below, which dereferences configMapper; without
        // it that line throws on a null field.
        Injector.inject(this);

        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        layoutInflater.inflate(R.layout.ads_view_payments_row_date, this);

        label = (TextView)findViewById(R.id.adsnac_payment_row_date_view_label);
        paymentDate = (AutoResizeTextView)findViewById(R.id.adsnac_payment_row_date_view_date);
        // bodyColor is read once here, so later config changes do not recolor a row that has
        // already been built.
        paymentDate.setTextColor(configMapper.get("bodyColor").toColor());
    }

    public TextView getLabel() {
        return label;
    }

    public TextView getPaymentDate() {
        return paymentDate;
    }

    public void setWarningTextColor(String parseColor) {
        // The date view is disabled before it is recolored, and nothing in this class re-enables
        // it, so a row stays disabled after switching to the warning color.
        paymentDate.setEnabled(false);
        paymentDate.setTextColor(Utility.parseColor(parseColor));
    }
}
