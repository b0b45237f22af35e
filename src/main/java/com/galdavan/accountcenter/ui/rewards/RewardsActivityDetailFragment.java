/*
 * Shows one rewards transaction as a stack of label and value rows. newInstance stores the
 * transaction in the fragment arguments as a Serializable, and onCreate reads it back from there,
 * so it survives the fragment being recreated. onCreateView then builds the rows from it, with
 * labels from configuration and English fallbacks. onResume sets up the shared action bar with a
 * back button each time the screen comes into view.
 */
package com.galdavan.accountcenter.ui.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.network.model.response.rewards.common.PointsRewardsTransaction;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.ui.view.ListRowView;
import com.galdavan.accountcenter.utility.Utility;

/**
 * One rewards transaction: when and where it was made, the amount that earned points and the
 * points earned.
 */
@AnalyticsPage(value = "NAC:Secure:RewardsOverview:ActivityDetail")
public class RewardsActivityDetailFragment extends ADSNACFragment {

    private static final String TRANSACTION_KEY = "TRANSACTION_KEY";

    private PointsRewardsTransaction transaction;
    private LinearLayout rowsContainer;

    /**
     * Use this instead of the constructor, because onCreate only finds the transaction in the
     * argument bundle built here.
     */
    public static RewardsActivityDetailFragment newInstance(PointsRewardsTransaction transaction) {
        RewardsActivityDetailFragment fragment = new RewardsActivityDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(TRANSACTION_KEY, transaction);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, transaction stays null and the screen shows no rows.
        if (getArguments() != null) {
            transaction = (PointsRewardsTransaction) getArguments().getSerializable(TRANSACTION_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.ads_fragment_rewards_detail, container, false);
        rowsContainer = (LinearLayout) view.findViewById(R.id.adsnac_rewards_detail_ll_rows);

        // A null transaction leaves the container empty rather than failing on the getters.
        if (transaction != null) {
            addRow(configMapper.get("rewardsActivityDateLabelText").toString("Date"),
                    transaction.getTransactionDate() != null ? Utility.formatDate(transaction.getTransactionDate(), "MM/dd/yyyy") : "");
            addRow(configMapper.get("rewardsActivityLocationLabelText").toString("Location"), transaction.getLocation());
            addRow(configMapper.get("rewardsActivityTypeLabelText").toString("Type"), transaction.getTransactionType());
            addRow(configMapper.get("rewardsActivityEligibleAmountLabelText").toString("Eligible amount"),
                    transaction.getEligibleAmount() != null ? String.valueOf(transaction.getEligibleAmount()) : "");
            // The points row is added last, so it is the one flagged with setLastRow.
            ListRowView last = addRow(configMapper.get("rewardsActivityPointsLabelText").toString("Points"),
                    transaction.getTotalPoints() != null ? String.valueOf(transaction.getTotalPoints()) : "");
            last.setLastRow(true);
        }

        return view;
    }

    /**
     * Appends one row and returns it so the caller can flag it; a null value shows as an empty
     * string. Only a row added to an empty container has its top bar turned off, so of the five
     * rows here only the date row loses it.
     */
    private ListRowView addRow(String label, String value) {
        ListRowView row = new ListRowView(getActivity(), null);
        row.setLabel(label);
        row.setValue(value != null ? value : "");
        if (rowsContainer.getChildCount() == 0) {
            row.disableTopBar();
        }
        rowsContainer.addView(row);
        return row;
    }

    @Override
    public void onResume() {
        super.onResume();
        showActionBar();
        // The configured title wins; the string resource is used only when the configuration has
        // none.
        setActionBarTitle(configMapper.get("rewardsActivityDetailTitle").toString(getString(R.string.adsnac_rewards_activity_detail_title)));
        setActionBarTransparent(false);
        // This screen has no right-button action, and the left button steps back with goBack.
        setRightListener(null);
        setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }
}
