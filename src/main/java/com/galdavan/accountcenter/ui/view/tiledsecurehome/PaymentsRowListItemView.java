package com.galdavan.accountcenter.ui.view.tiledsecurehome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.ui.view.TappableAnimationView;
import com.galdavan.accountcenter.utility.Utility;

/**
 * List row of the tiled secure home with the payment due date; a tap opens the payments overview.
 */
public class PaymentsRowListItemView extends TappableAnimationView {

    public PaymentsRowListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public PaymentsRowListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ads_view_tile_list_item, this);
        PaymentsRowDateView dateView = new PaymentsRowDateView(context);
        dateView.getLabel().setText(getResources().getString(R.string.adsnac_payment_due_date_label));
        Account account = plugin.getAccount();
        if (account != null && account.getAccountHistoryData() != null
                && account.getAccountHistoryData().getLastStatementData() != null
                && account.getAccountHistoryData().getLastStatementData().getPaymentDueDate() != null) {
            dateView.getPaymentDate().setText(Utility.formatDate(
                    account.getAccountHistoryData().getLastStatementData().getPaymentDueDate(), "MM/dd/yyyy"));
        }
        ((ViewGroup) findViewById(R.id.adsnac_tile_list_item_content)).addView(dateView);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:Home:Payments");
                bus.post(new RouteChangeRequest(WorkflowRegistry.PAYMENT_OVERVIEW, TransitionType.SLIDE_HORIZONTAL));
            }
        });
    }

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.adsnac_tile_list_item_container);
    }

    @Override
    protected boolean shouldAnimateTapState() {
        return true;
    }
}
