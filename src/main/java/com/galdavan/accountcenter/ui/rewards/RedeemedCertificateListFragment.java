/*
 * Builds one row per redeemed certificate in a plain LinearLayout, or a single message row when
 * there are none. The list travels as a serializable ArrayList argument, so newInstance copies the
 * given list into a new ArrayList and onCreate reads it back. setContent adds the rows before
 * onCreateView returns the inflated root, and the hide-back-button argument decides the action
 * bar's left button.
 */
package com.galdavan.accountcenter.ui.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.network.model.response.rewards.common.RewardsCertificate;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ListRowView;
import com.galdavan.accountcenter.utility.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * A read-only list of redeemed certificates, with the date each one was redeemed.
 */
public class RedeemedCertificateListFragment extends ADSNACFragment {

    private static final String REWARDS_REDEEMED_CERTIFICATE_LIST = "REWARDS_REDEEMED_CERTIFICATE_LIST";

    private ArrayList<RewardsCertificate> rewardsCertificates;

    private LinearLayout listContainer;

    public static RedeemedCertificateListFragment newInstance(List<RewardsCertificate> certificates, boolean hideBackButton) {
        RedeemedCertificateListFragment fragment = new RedeemedCertificateListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(REWARDS_REDEEMED_CERTIFICATE_LIST, new ArrayList<RewardsCertificate>(certificates));
        fragment.setArguments(bundle);
        fragment.addHideBackButtonArgument(hideBackButton);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // This is an unchecked cast. The key only holds the ArrayList written by newInstance.
            rewardsCertificates = (ArrayList<RewardsCertificate>) bundle.getSerializable(REWARDS_REDEEMED_CERTIFICATE_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.ads_view_certificate_list, container, false);
        listContainer = (LinearLayout) rootView.findViewById(R.id.adsnac_certificatelist_list_container);

        setContent();

        // Sets the action bar's left button up for dismissal and passes the hideBackButton flag
        // from the arguments.
        getSharedActionBar().setUpLeftListenerForDismissal(getActivity(), hideBackButton);

        return rootView;
    }

    private void setContent() {
        // A null list, as when no arguments were set, shows the same message row as an empty list.
        if (rewardsCertificates != null && rewardsCertificates.size() > 0) {
            int count = 0;
            for (RewardsCertificate rewardsCertificate : rewardsCertificates) {
                ListRowView listRowView = new ListRowView(getActivity(), null);
                // The label is built from the configured denomination symbol, the certificate's
                // amount and the configured tab text.
                listRowView.setLabel(Utility.certificateMessageBasedOnDenominationSymbol(configMapper.get("certificateListDenominationSymbol").toString(), rewardsCertificate.getRewardAmt(), configMapper.get("certificateListTabBarText").toString()));
                if (rewardsCertificate.getRedeemDate() != null) {
                    // The word "Redeemed" is fixed text, and the date is formatted as MM/dd/yyyy.
                    // A certificate with no redeem date gets no sub-message.
                    listRowView.setSubmessageText("Redeemed " + Utility.formatDate(rewardsCertificate.getRedeemDate(), "MM/dd/yyyy"));
                }
                listRowView.setLabelTextColor(configMapper.get("certificateListRedeemedTabBarTextColor").toColor());
                listRowView.setSubmessageColor(configMapper.get("certificateListRedeemedTabBarSubTextColor").toColor());
                // The size of 12 is set directly on the sub-message view after the colors.
                listRowView.getSubmessageTextView().setTextSize(12);
                // Content descriptions number the rows from 0, so the first row is
                // adsnac_redeemed_rewards_0.
                listRowView.setContentDescription("adsnac_redeemed_rewards_" + count);

                // Only the first row drops its top bar. count is increased after this check, so at
                // the last-row test it equals the row's 1-based position. With 3 certificates, the
                // third row sees count 3 and is marked last.
                if (count == 0)
                    listRowView.disableTopBar();
                count += 1;
                if (count == rewardsCertificates.size()) listRowView.setLastRow(true);

                listContainer.addView(listRowView);
            }
        } else {
            ListRowView listRowView = new ListRowView(getActivity(), null);
            // The empty-state row uses text size 14 and the configured disclaimer text color.
            listRowView.setLabel(configMapper.get("certificateListNoRedeemedCertificates").toString(), 14, configMapper.get("certificateListRedemptionDisclaimerTextColor").toString());
            listContainer.addView(listRowView);
        }
    }
}
