/*
 * Builds the payment help step: initializeView injects this view's dependencies, registers it on
 * the bus, inflates the help layout into itself, keeps the layout's nested scroll view in the
 * inherited scrollView field and colours the help text with the configured "bodyColor". Injection
 * runs first because the bus and the config mapper are used right after it.
 */
package com.galdavan.accountcenter.ui.view.payments;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;

/**
 * Payment help step: shows where the routing and account numbers are printed on a check.
 */
public class PaymentHelpView extends PaymentBaseView {

    public PaymentHelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initializeView() {
        Injector.inject(this);
        bus.register(this);
        LayoutInflater.from(context).inflate(R.layout.ads_view_payment_help, this);
        scrollView = (NestedScrollView) findViewById(R.id.adsnac_payment_help_scrollview);
        TextView helpText = (TextView) findViewById(R.id.adsnac_payment_help_tv_text);
        helpText.setTextColor(configMapper.get("bodyColor").toColor());
    }
}
