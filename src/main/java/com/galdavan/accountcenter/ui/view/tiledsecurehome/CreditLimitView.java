package com.galdavan.accountcenter.ui.view.tiledsecurehome;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.UpdateCreditLimitViewRequest;
import com.galdavan.accountcenter.utility.Utility;

import java.text.NumberFormat;

/**
 * Tile view showing the account's credit limit. Its text changes when the view is attached and
 * when an UpdateCreditLimitViewRequest is posted on the bus.
 */
public class CreditLimitView extends RelativeLayout {
    private static final String TAG = CreditLimitView.class.getSimpleName();

    @Inject Bus bus;
    @Inject ADSNACPlugin plugin;

    private TextView creditLimitView;

    public CreditLimitView(Context context) {
        super(context);
        initializeView(context);
    }

    public CreditLimitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public CreditLimitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        // This must run first. bus and plugin are injected fields, so bus.register in
        // onAttachedToWindow would throw on a null bus.
        Injector.inject(this);

        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        layoutInflater.inflate(R.layout.ads_view_credit_limit, this);

        creditLimitView = (TextView)findViewById(R.id.adsnac_credit_limit_value);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bus.register(this);
        // A request posted while detached (a home resumed before its window is up) is missed, so
        // the value is read again here.
        onUpdateCreditLimitViewRequest(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        bus.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * The request's contents are unused; the value is read from the plugin's current account. With
     * no account, the text is cleared to an empty string.
     */
    @Subscribe public void onUpdateCreditLimitViewRequest(UpdateCreditLimitViewRequest request) {
        NumberFormat currFormat = Utility.getCurrencyInstance();
        String msg = "";
        // Any NullPointerException from the account's credit-limit chain is logged and msg stays
        // empty, so the label is cleared rather than keeping an older amount.
        try {
            if (plugin.getAccount() != null)
                msg = currFormat.format(plugin.getAccount().getCreditLimit().getCreditLimit());
        } catch (NullPointerException e) {
            Log.e(TAG, "onUpdateCreditLimitViewRequest: " + e.getMessage());
        }
        creditLimitView.setText(msg);
    }

}
