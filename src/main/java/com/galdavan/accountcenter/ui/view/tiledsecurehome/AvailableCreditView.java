package com.galdavan.accountcenter.ui.view.tiledsecurehome;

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
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.utility.Utility;

/**
 * Tile view showing the account's available credit, read each time the view is attached.
 */
public class AvailableCreditView extends RelativeLayout {

    @Inject
    protected ADSNACPlugin plugin;
    @Inject
    protected ConfigMapper configMapper;

    private TextView label;
    private TextView value;

    public AvailableCreditView(Context context) {
        super(context);
        initializeView(context);
    }

    public AvailableCreditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    private void initializeView(Context context) {
        Injector.inject(this);
        LayoutInflater.from(context).inflate(R.layout.ads_view_available_credit, this);
        label = (TextView) findViewById(R.id.adsnac_available_credit_label);
        value = (TextView) findViewById(R.id.adsnac_available_credit_value);
        label.setText(configMapper.get("secureHomeAvailableCreditFieldLabelText").toString(""));
        label.setTextColor(configMapper.get("bodyColor").toColor());
        value.setTextColor(configMapper.get("bodyColor").toColor());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Account account = plugin.getAccount();
        if (account != null && account.getCreditLimit() != null && account.getCreditLimit().getAvailableCredit() != null) {
            value.setText(Utility.formatAmount(account.getCreditLimit().getAvailableCredit()));
        } else {
            value.setText("");
        }
    }
}
