/*
 * Builds a summary bar once, at construction: it injects its dependencies, inflates its layout
 * into itself, colours and labels the four text views from configuration keys, and fills the two
 * amounts from the plugin's current account. Nothing in the class updates the amounts afterwards,
 * so a changed account only shows once a new bar is built.
 */
package com.galdavan.accountcenter.ui.view.Transaction;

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
 * Summary bar above the transaction list: the current balance and the available credit.
 */
public class TransactionBarView extends RelativeLayout {

    @Inject
    protected ADSNACPlugin plugin;
    @Inject
    protected ConfigMapper configMapper;

    public TransactionBarView(Context context) {
        super(context);
        initializeView(context);
    }

    public TransactionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    private void initializeView(Context context) {
        // Injection has to come first, because configMapper and plugin are read below and are null
        // until injected.
        Injector.inject(this);
        // Passing this as the root attaches the inflated children to the bar itself, which is why
        // findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.ads_view_transaction_bar, this);
        setBackgroundColor(configMapper.get("bodyBackground").toColor());

        TextView balanceLabel = (TextView) findViewById(R.id.adsnac_transaction_bar_tv_balance_label);
        TextView balanceValue = (TextView) findViewById(R.id.adsnac_transaction_bar_tv_balance_value);
        TextView creditLabel = (TextView) findViewById(R.id.adsnac_transaction_bar_tv_credit_label);
        TextView creditValue = (TextView) findViewById(R.id.adsnac_transaction_bar_tv_credit_value);

        balanceLabel.setText(configMapper.get("creditSummaryCurrentBalanceFieldLabelText").toString(""));
        creditLabel.setText(configMapper.get("creditSummaryAvailableCreditFieldLabelText").toString(""));
        int textColor = configMapper.get("bodyColor").toColor();
        balanceLabel.setTextColor(textColor);
        balanceValue.setTextColor(textColor);
        creditLabel.setTextColor(textColor);
        creditValue.setTextColor(textColor);

        // Each amount is set only when every link of its chain is present; otherwise its text view
        // keeps whatever the layout gave it. For example, an account with no credit limit still
        // gets its balance, and a null account leaves both values untouched.
        Account account = plugin.getAccount();
        if (account != null && account.getAccountHistoryData() != null
                && account.getAccountHistoryData().getUnbilledData() != null
                && account.getAccountHistoryData().getUnbilledData().getBalanceAllPlans() != null) {
            balanceValue.setText(Utility.formatAmount(account.getAccountHistoryData().getUnbilledData().getBalanceAllPlans()));
        }
        if (account != null && account.getCreditLimit() != null && account.getCreditLimit().getAvailableCredit() != null) {
            creditValue.setText(Utility.formatAmount(account.getCreditLimit().getAvailableCredit()));
        }
    }
}
