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
import com.galdavan.accountcenter.ui.view.TappableAnimationView;

/**
 * List row of the tiled secure home with the rewards points; a tap opens the reward certificates.
 */
public class RewardsListItemView extends TappableAnimationView {

    public RewardsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public RewardsListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ads_view_tile_list_item, this);
        ((ViewGroup) findViewById(R.id.adsnac_tile_list_item_content)).addView(new RewardsPointsView(context));
        // Without rewards on the account there is nothing to show.
        setVisibility(configMapper.get("isRewardsEnabled").toBoolean() ? VISIBLE : GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:Home:Rewards");
                bus.post(new RouteChangeRequest(WorkflowRegistry.REWARDS_CERTIFICATE, TransitionType.SLIDE_HORIZONTAL));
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
