/*
 * Builds the details tab as label and value rows for the first monthly rewards entry. The rewards
 * come first from the parent overview when the view is built, then from every transactions reply
 * on the bus. Each time, showDetails clears the container and rebuilds it, so rows never pile up.
 * With no monthly entry it shows a single no-data row instead.
 */
package com.galdavan.accountcenter.ui.rewards;

import ads.com.squareup.otto.Subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.network.model.response.rewards.GetRewardsTransactionsResponse;
import com.galdavan.accountcenter.network.model.response.rewards.common.MonthlyRewardsTransaction;
import com.galdavan.accountcenter.network.model.response.rewards.common.MosaicRewards;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ListRowView;

/**
 * The details tab of the rewards overview: this month's rewards earned, pending, mailed and
 * expired, and the earning tier.
 */
public class RewardsDetailsFragment extends ADSNACFragment {

    private LinearLayout rowsContainer;

    public static RewardsDetailsFragment newInstance() {
        return new RewardsDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.ads_fragment_rewards_detail, container, false);
        rowsContainer = (LinearLayout) view.findViewById(R.id.adsnac_rewards_detail_ll_rows);

        // Outside RewardsOverviewFragment, or before its reply arrives, rewards is null and the
        // no-data row shows until a reply comes.
        MosaicRewards rewards = getParentFragment() instanceof RewardsOverviewFragment
                ? ((RewardsOverviewFragment) getParentFragment()).getMosaicRewards() : null;
        showDetails(rewards);

        return view;
    }

    @Subscribe
    public void onGetRewardsTransactionsResponse(GetRewardsTransactionsResponse response) {
        // Unlike the activity tab, a reply whose rewards data is null still redraws, which shows
        // the no-data row.
        if (response.getResponse() != null) {
            showDetails(response.getResponse().getMosaicRewards());
        }
    }

    private void showDetails(MosaicRewards rewards) {
        // Clearing first lets each reply replace the rows, and it lets the first-row check in
        // addRow see an empty container.
        rowsContainer.removeAllViews();
        // Only the entry at index 0 is shown; with three monthly entries, the other two are
        // ignored. A null or empty list counts as no data.
        MonthlyRewardsTransaction month = rewards != null && rewards.getMonthlyRewardsTransactionList() != null
                && !rewards.getMonthlyRewardsTransactionList().isEmpty() ? rewards.getMonthlyRewardsTransactionList().get(0) : null;
        if (month == null) {
            // The message goes in the label with an empty value, and as the only row it is both
            // the first and the last row.
            addRow(configMapper.get("rewardsDetailsNoDataText").toString(getString(R.string.adsnac_rewards_no_details)), null).setLastRow(true);
            return;
        }
        addRow(configMapper.get("rewardsDetailsEarnedLabelText").toString("Rewards earned"), month.getEarnedRewards());
        addRow(configMapper.get("rewardsDetailsPendingLabelText").toString("Rewards pending"), month.getPendingRewards());
        addRow(configMapper.get("rewardsDetailsMailedLabelText").toString("Rewards mailed"), month.getMailedRewards());
        addRow(configMapper.get("rewardsDetailsExpiredLabelText").toString("Rewards expired"), month.getExpiredRewards());
        addRow(configMapper.get("rewardsDetailsTierLabelText").toString("Earning tier"), month.getEarningTier()).setLastRow(true);
    }

    /**
     * Integer values show as decimal text and null shows as empty text. Only the first row added
     * to the container loses its top bar.
     */
    private ListRowView addRow(String label, Integer value) {
        ListRowView row = new ListRowView(getActivity(), null);
        row.setLabel(label);
        row.setValue(value != null ? String.valueOf(value) : "");
        if (rowsContainer.getChildCount() == 0) {
            row.disableTopBar();
        }
        rowsContainer.addView(row);
        return row;
    }
}
