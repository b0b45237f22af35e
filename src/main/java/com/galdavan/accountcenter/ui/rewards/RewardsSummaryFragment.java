/*
 * Shows reward summary rows built from the transaction manager's rewards map, and switches between
 * a blocked placeholder, a retry panel and the content. Bus events drive the state: a request
 * event shows the placeholder, an update rebuilds the rows and reveals the content, and an error
 * swaps the placeholder for the retry panel, whose link posts a new request.
 * rewardsTransactionsAvailable outlives the view, so a recreated view is filled at once. Each
 * reload replaces the adapter rows and re-adds a footer with the formatted post date when the map
 * holds one.
 */
package com.galdavan.accountcenter.ui.rewards;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.RewardsTransactionsUpdated;
import com.galdavan.accountcenter.network.model.request.rewards.getrewardstransactions.GetRewardsTransactionsRequest;
import com.galdavan.accountcenter.network.model.request.rewards.getrewardstransactions.OAuthGetRewardsTransactionsRequest;
import com.galdavan.accountcenter.network.model.response.error.GetRewardsTransactionsError;
import com.galdavan.accountcenter.rewards.RewardsRowGenerator;
import com.galdavan.accountcenter.rewards.RewardsTransactionManager;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.SimpleRow;
import com.galdavan.accountcenter.ui.SimpleRowArrayAdapter;
import com.galdavan.accountcenter.ui.view.ADSTextViewLink;
import com.galdavan.accountcenter.utility.InvalidFormatException;
import com.galdavan.accountcenter.utility.StringUtility;
import com.galdavan.accountcenter.utility.TemplateString;

import java.util.ArrayList;
import java.util.List;

public class RewardsSummaryFragment extends ADSNACFragment {
	@Inject
	RewardsTransactionManager rewardsTransactionManager;
	@Inject
	RewardsRowGenerator rewardsRowGenerator;
	private StringUtility stringUtility;

	
	private static final String REWARD_SUMMARY_ROW_NAMESPACE = "rewardSummaryRow";
	private static final String ROW_KEY_NAME = "rewardSummaryRows";

	private SimpleRowArrayAdapter simpleRowArrayAdapter;
	private ListView rewardsSummaryListView;
	private RelativeLayout rewardsSummaryBlocked;
	private RelativeLayout rewardsRetryContent;
	private LinearLayout rewardsSummaryContent;
	private ADSTextViewLink rewardsRetryTextLink;
	private LayoutInflater layoutInflater;
	/**
	 * Set once the first update arrives and never cleared, so later calls to onCreateView know the
	 * manager already holds data.
	 */
	private boolean rewardsTransactionsAvailable;

	private View postDateFooterView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		layoutInflater = inflater;
		view = inflater.inflate(R.layout.ads_fragment_rewards_summary, container, false);
		stringUtility = new StringUtility();
		
		rewardsSummaryContent = (LinearLayout)view.findViewById(R.id.ads_rewards_summary_content);
		rewardsSummaryBlocked = (RelativeLayout) view.findViewById(R.id.ads_rewards_summary_blocked);
		rewardsRetryContent = (RelativeLayout) view.findViewById(R.id.ads_data_request_retry_content);
		rewardsRetryTextLink = (ADSTextViewLink) view.findViewById(R.id.ads_data_request_failure_retry_link);

		configureRewardsSummaryAdapter();
		// When the view is recreated after data arrived, this rebuilds the rows from the manager.
		// Without it the list would stay behind the placeholder until another update event.
		if (rewardsTransactionsAvailable) {
			reloadRows();
			rewardsSummaryBlocked.setVisibility(View.GONE);
			rewardsSummaryContent.setVisibility(View.VISIBLE);
		}

		rewardsRetryTextLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only posts a fresh request; the panels change again when a request, update or
				// error event arrives on the bus.
				bus.post(requestFactory.create(GetRewardsTransactionsRequest.class));
			}
		});
		mAnalytics.trackState("NAC:Secure:RewardsOverview:SummaryTab");
		return view;
	}

	/**
	 * Hides a retry panel left by an earlier error and shows the placeholder while the fetch runs.
	 */
	@Subscribe
	public void onGetRewardsTransactionsRequest(OAuthGetRewardsTransactionsRequest request) {
		rewardsRetryContent.setVisibility(View.GONE);
		rewardsSummaryBlocked.setVisibility(View.VISIBLE);
	}

	@Subscribe
	public void onRewardsTransactionsUpdated(RewardsTransactionsUpdated rewardsTransactionsUpdated) {
		reloadRows();
		rewardsSummaryBlocked.setVisibility(View.GONE);
		rewardsSummaryContent.setVisibility(View.VISIBLE);
		// Set after the reload so a later onCreateView repopulates the list from the manager.
		rewardsTransactionsAvailable = true;
	}

	@Subscribe
	public void onGetRewardsTransactionsError(GetRewardsTransactionsError error) {
		rewardsSummaryBlocked.setVisibility(View.GONE);
		rewardsRetryContent.setVisibility(View.VISIBLE);
	}

	private void configureRewardsSummaryAdapter() {
		// Starts with an empty list; reloadRows fills it.
		simpleRowArrayAdapter = new SimpleRowArrayAdapter(getContext(), new ArrayList<>());
		rewardsSummaryListView = (ListView) view.findViewById(R.id.ads_rewards_summary_list_view);
		rewardsSummaryListView.setAdapter(simpleRowArrayAdapter);
	}

	private void displayNoRewardsDataMessage() {
		view.findViewById(R.id.ads_rewards_summary_list_view).setVisibility(View.GONE);
		view.findViewById(R.id.ads_rewards_summary_no_data).setVisibility(View.VISIBLE);
	}

	private void reloadRows() {
		List<SimpleRow> rewardsSummaryRows = rewardsRowGenerator.generateRewardsSummaryRows(ROW_KEY_NAME, REWARD_SUMMARY_ROW_NAMESPACE, rewardsTransactionManager.getMosaicRewardsMap());
		// Clearing before addAll makes each reload replace the rows rather than add to them.
		simpleRowArrayAdapter.clear();
		simpleRowArrayAdapter.addAll(rewardsSummaryRows);
		// The footer is handled before notifying, so the list redraws once with both rows and
		// footer.
		addPostDate();
		simpleRowArrayAdapter.notifyDataSetChanged();
		// Only the adapter's own rows are counted here, so a shown post-date footer does not stop
		// the no-data message.
		if (simpleRowArrayAdapter.isEmpty()) {
			displayNoRewardsDataMessage();
		}
	}
	
	private void addPostDate() {
		// Removes the footer from the previous reload so repeated updates do not stack footers;
		// the field always holds the most recent one.
		if (postDateFooterView != null) {
			rewardsSummaryListView.removeFooterView(postDateFooterView);
		}
		try {
			// Without a postDate entry, the old footer stays removed and no new one is added.
			if(rewardsTransactionManager.getMosaicRewardsMap().get("postDate") != null) {
				String footerText = configMapper.get("rewardsOverviewUpdateMessage").toString();
				TemplateString footerString = TemplateString.with(footerText);
				// Fills the postDate placeholder of the configured message with the date formatted
				// as shortdate.
				footerText = footerString.replace("postDate", stringUtility.getFormattedString("shortdate", rewardsTransactionManager.getMosaicRewardsMap().get("postDate"))).done();
				createPostDateTextView(footerText);
	
				rewardsSummaryListView.addFooterView(postDateFooterView);
				rewardsSummaryListView.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
			}
		} catch (InvalidFormatException e) {
			e.printStackTrace();
		}
	}
	private void createPostDateTextView(String footerText) {
		// Inflated with no parent, so the list gets a standalone view to add as its footer.
		postDateFooterView = layoutInflater.inflate(R.layout.ads_footer_text_view, null);
		TextView postDateTextView = (TextView) postDateFooterView.findViewById(R.id.ads_footer_text_view);
		postDateTextView.setText(footerText);
	    postDateTextView.setOnClickListener(null);
	}
}
