/*
 * Lists the rewards transactions, and a tapped row pushes the detail fragment for that
 * transaction. Data comes from two places: the parent overview's latest rewards, read once when
 * the view is built, and transactions replies posted on the bus afterwards. Both go through
 * showActivity, which refills one list that the adapter shares. A failed request swaps the loading
 * view for a retry view, and the retry link posts a new transactions request.
 */
package com.galdavan.accountcenter.ui.rewards;

import ads.com.squareup.otto.Subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.request.rewards.getrewardstransactions.GetRewardsTransactionsRequest;
import com.galdavan.accountcenter.network.model.response.error.GetRewardsTransactionsError;
import com.galdavan.accountcenter.network.model.response.rewards.GetRewardsTransactionsResponse;
import com.galdavan.accountcenter.network.model.response.rewards.common.MosaicRewards;
import com.galdavan.accountcenter.network.model.response.rewards.common.PointsRewardsTransaction;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ADSTextViewLink;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity tab of the rewards overview: the transactions that earned points. A row opens the
 * transaction's points detail.
 */
public class RewardsActivityFragment extends ADSNACFragment {

    private ListView activityList;
    private View loadingView;
    private View retryView;
    private ADSTextViewLink retryLink;
    private TextView emptyMessage;

    /**
     * Handed to the adapter, which shows this same list. It is cleared and refilled in place, so
     * the adapter must be notified after each change.
     */
    private final List<PointsRewardsTransaction> transactions = new ArrayList<>();
    private RewardsActivityAdapter adapter;

    public static RewardsActivityFragment newInstance() {
        return new RewardsActivityFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.ads_fragment_rewards_activity, container, false);
        activityList = (ListView) view.findViewById(R.id.adsnac_rewards_activity_lv);
        loadingView = view.findViewById(R.id.adsnac_rewards_activity_pb_loading);
        retryView = view.findViewById(R.id.ads_data_request_retry_content);
        retryLink = (ADSTextViewLink) view.findViewById(R.id.ads_data_request_failure_retry_link);
        emptyMessage = (TextView) view.findViewById(R.id.adsnac_rewards_activity_tv_empty);

        emptyMessage.setText(configMapper.get("rewardsActivityNoActivityText").toString(getString(R.string.adsnac_rewards_no_activity)));
        adapter = new RewardsActivityAdapter(getActivity(), transactions);
        activityList.setAdapter(adapter);
        activityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // adapter.getItem(position) is the transaction at that position in the shared
                // list.
                plugin.getFragmentController().changeFragments(
                        RewardsActivityDetailFragment.newInstance(adapter.getItem(position)), TransitionType.SLIDE_HORIZONTAL);
            }
        });
        retryLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is shown before posting, so the screen shows progress until a reply or
                // an error event comes back.
                retryView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                bus.post(requestFactory.create(GetRewardsTransactionsRequest.class));
            }
        });

        // If the parent already holds a reply, for example because this tab was created after it
        // arrived, it is shown at once; otherwise the list waits for the bus event. Outside
        // RewardsOverviewFragment, rewards stays null.
        MosaicRewards rewards = getParentFragment() instanceof RewardsOverviewFragment
                ? ((RewardsOverviewFragment) getParentFragment()).getMosaicRewards() : null;
        if (rewards != null) {
            showActivity(rewards);
        }

        return view;
    }

    @Subscribe
    public void onGetRewardsTransactionsResponse(GetRewardsTransactionsResponse response) {
        // A reply without rewards data is ignored, so the loading or retry view stays as it was.
        if (response.getResponse() != null && response.getResponse().getMosaicRewards() != null) {
            showActivity(response.getResponse().getMosaicRewards());
        }
    }

    @Subscribe
    public void onGetRewardsTransactionsError(GetRewardsTransactionsError error) {
        // The list keeps whatever it showed before; only the loading view gives way to the retry
        // offer.
        loadingView.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
    }

    private void showActivity(MosaicRewards rewards) {
        loadingView.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
        // Clearing first makes a later reply replace the rows rather than append to them. A null
        // transaction list leaves the list empty.
        transactions.clear();
        if (rewards.getPointRewardsTransactionList() != null) {
            transactions.addAll(rewards.getPointRewardsTransactionList());
        }
        adapter.notifyDataSetChanged();
        // The empty message shows exactly when zero transactions remain, for example after a reply
        // with a null list.
        emptyMessage.setVisibility(transactions.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
