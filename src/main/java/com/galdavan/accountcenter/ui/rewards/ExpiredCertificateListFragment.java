/*
 * Shows a read-only list of expired rewards certificates, or a single message row when there are
 * none. newInstance copies the certificates into the argument bundle and onCreate reads them back.
 * onCreateView inflates the shared certificate list layout and builds one row per certificate in
 * setContent. Labels, colors and the empty-state text come from the inherited configMapper, which
 * uses the expired-specific color keys. Unlike the available list, rows get no tag, click listener
 * or detail arrow, and the class injects no dependencies.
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

public class ExpiredCertificateListFragment extends ADSNACFragment {

    /**
     * Filled in onCreate from the arguments; setContent reads its size, so it must be set before
     * onCreateView.
     */
    private ArrayList<RewardsCertificate> rewardsCertificates;
    /**
     * The same key is used to write the list in newInstance and to read it back in onCreate.
     */
    private static String REWARDS_EXPIRED_CERTIFICATE_LIST = "REWARDS_EXPIRED_CERTIFICATE_LIST";

    private LinearLayout listContainer;

    public static ExpiredCertificateListFragment newInstance(List<RewardsCertificate> certificates, boolean hideBackButton)
    {

        ExpiredCertificateListFragment fragment = new ExpiredCertificateListFragment();
        Bundle bundle = new Bundle();

        // The copy gives the bundle a Serializable ArrayList and leaves the caller's list out of
        // the fragment.
        bundle.putSerializable(REWARDS_EXPIRED_CERTIFICATE_LIST,  new ArrayList<RewardsCertificate>(certificates));
        fragment.setArguments(bundle);
        // The flag is read back as hideBackButton when the action bar's left button is set up in
        // onCreateView.
        fragment.addHideBackButtonArgument(hideBackButton);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Unchecked cast of what newInstance stored; it is null if the key is missing.
            rewardsCertificates = (ArrayList<RewardsCertificate>)bundle.getSerializable(REWARDS_EXPIRED_CERTIFICATE_LIST);
        }
    }
    //region UI SETUP

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.ads_view_certificate_list, container, false);

        // Only the row container is looked up here, because this screen shows no disclaimer text.
        listContainer = (LinearLayout)rootView.findViewById(R.id.adsnac_certificatelist_list_container);

        setContent();

        // Set left button as a back button
        getSharedActionBar().setUpLeftListenerForDismissal(getActivity(), hideBackButton);

        return rootView;
    }

    private void setContent()
    {
        // With two certificates, the first row has its top bar disabled and gets description
        // adsnac_expired_rewards_0, and the second becomes the last row once count reaches 2.
        if(rewardsCertificates.size() > 0) {

            int count = 0;

            for (final RewardsCertificate rewardsCertificate : rewardsCertificates) {
                ListRowView listRowView = new ListRowView(getActivity(), null);
                // The label uses the same denomination symbol and tab bar text as the available
                // list; only the colors differ.
                listRowView.setLabel(Utility.certificateMessageBasedOnDenominationSymbol(configMapper.get("certificateListDenominationSymbol").toString(), rewardsCertificate.getRewardAmt(), configMapper.get("certificateListTabBarText").toString()));
                // The word Expired is passed in, where the available list passes Expires, together
                // with the fulfil and expire dates.
                listRowView.setSubmessageText(Utility.certificateValidityMessage(rewardsCertificate.getFulfillDate(), "Expired", rewardsCertificate.getExpireDate()));
                listRowView.setLabelTextColor(configMapper.get("certificateListExpiredTabBarTextColor").toColor());
                listRowView.setSubmessageColor(configMapper.get("certificateListExpiredTabBarSubTextColor").toColor());
                listRowView.getSubmessageTextView().setTextSize(12);
                // The description is set before count is increased, so numbering starts at 0.
                listRowView.setContentDescription("adsnac_expired_rewards_" + count);

                if(count == 0)
                    listRowView.disableTopBar();
                count += 1;
                // count is increased first, so it equals the list size only on the final row.
                if(count == rewardsCertificates.size()) listRowView.setLastRow(true);

                listContainer.addView(listRowView);
            }
        }
        else
        {
            ListRowView listRowView = new ListRowView(getActivity(), null);
            // The empty-state row shows the configured no-expired text at size 14, using the
            // disclaimer color key passed as a string.
            listRowView.setLabel(configMapper.get("certificateListNoExpiredCertificates").toString(), 14, configMapper.get("certificateListRedemptionDisclaimerTextColor").toString());
            listContainer.addView(listRowView);
        }
    }
    //endregion
}
