package com.galdavan.accountcenter.ui.view.tiledsecurehome;

import ads.javax.inject.Inject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.ui.creditlimitincrease.CreditLimitIncreaseManager;
import com.galdavan.accountcenter.ui.view.TappableAnimationView;

/**
 * List row of the tiled secure home offering a credit limit increase to an eligible account; a tap
 * starts the request.
 */
public class CreditLimitIncreaseListItemView extends TappableAnimationView {

    @Inject
    protected CreditLimitIncreaseManager creditLimitIncreaseManager;

    public CreditLimitIncreaseListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public CreditLimitIncreaseListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ads_view_tile_list_item, this);
        TextView title = new TextView(context);
        title.setText(configMapper.get("creditLimitIncreaseTitle").toString(""));
        title.setTextColor(configMapper.get("bodyColor").toColor());
        ((ViewGroup) findViewById(R.id.adsnac_tile_list_item_content)).addView(title);
        setVisibility(creditLimitIncreaseManager.isEligible() ? VISIBLE : GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:Home:CreditLimitIncrease");
                bus.post(new RouteChangeRequest(WorkflowRegistry.CREDIT_LIMIT_INCREASE, TransitionType.SLIDE_HORIZONTAL));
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
