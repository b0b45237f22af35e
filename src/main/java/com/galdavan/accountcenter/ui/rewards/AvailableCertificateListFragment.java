/*
 * Shows a scrollable list of the rewards certificates that can still be used, with one row per
 * certificate, or a single message row when there are none. newInstance copies the list into the
 * argument bundle and onCreate reads it back. onCreateView then inflates the layout, applies the
 * disclaimer text and color, and builds the rows. Row text, colors and whether rows open a detail
 * screen all come from the inherited configMapper. When certificate presentment is enabled,
 * tapping a row hides the card container, switches to an MVCFragment for that certificate number
 * and records an analytics action with the row label.
 */
package com.galdavan.accountcenter.ui.rewards;

import ads.javax.inject.Inject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.response.rewards.common.RewardsCertificate;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.mvc.MVCFragment;
import com.galdavan.accountcenter.ui.view.ListRowView;
import com.galdavan.accountcenter.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class AvailableCertificateListFragment extends ADSNACFragment {

    /**
     * Set in onCreate from the arguments; setContent reads its size, so it must be set before
     * onCreateView runs.
     */
    private ArrayList<RewardsCertificate> rewardsCertificates;
    private static final String REWARDS_AVAILABLE_CERTIFICATE_LIST = "REWARDS_AVAILABLE_CERTIFICATE_LIST";

    private LinearLayout listContainer;
    private ScrollView listScrollView;
    private TextView availableCertificateMessage;
    /**
     * Set in onResume through Injector.inject, and read only inside the row click handler.
     */
    @Inject protected IAnalytics mAnalytics;

    public static AvailableCertificateListFragment newInstance(List<RewardsCertificate> certificates, boolean hideBackButton)
    {
        AvailableCertificateListFragment fragment = new AvailableCertificateListFragment();
        Bundle bundle = new Bundle();

        // Copying into an ArrayList gives the bundle a Serializable value, and the fragment keeps
        // only this copy, not the caller's list.
        bundle.putSerializable(REWARDS_AVAILABLE_CERTIFICATE_LIST, new ArrayList<RewardsCertificate>(certificates));
        fragment.setArguments(bundle);
        // The flag is read back as hideBackButton when onCreateView sets up the action bar's left
        // button.
        fragment.addHideBackButtonArgument(hideBackButton);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Unchecked cast of whatever newInstance stored under this key; it is null when the
            // key is absent.
            rewardsCertificates = (ArrayList<RewardsCertificate>)bundle.getSerializable(REWARDS_AVAILABLE_CERTIFICATE_LIST);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Injection runs on every resume, so mAnalytics is assigned again each time the fragment
        // comes back to the foreground.
        Injector.inject(this);
    }



    //region UI SETUP

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // false leaves attaching the inflated view to the fragment machinery instead of adding it
        // to container here.
        View rootView = inflater.inflate(R.layout.ads_view_certificate_list, container, false);

        listContainer = (LinearLayout)rootView.findViewById(R.id.adsnac_certificatelist_list_container);
        availableCertificateMessage = (TextView)rootView.findViewById(R.id.adsnac_certificatelist_tv_message);
        listScrollView = (ScrollView)rootView.findViewById(R.id.adsnac_certificatelist_sv);

        // Both calls write into the views looked up just above, so those findViewById calls must
        // come first.
        setConfiguration();
        setContent();

        // Set left button as a back button
        getSharedActionBar().setUpLeftListenerForDismissal(getActivity(), hideBackButton);

        return rootView;
    }

    private void setContent()
    {
        // With three certificates, the rows get tags 0, 1 and 2, row 0 has its top bar disabled,
        // and row 2 is marked last because count reaches 3 there.
        if(rewardsCertificates.size() > 0) {
            int count = 0;

            for (final RewardsCertificate rewardsCertificate: rewardsCertificates)
            {
                ListRowView listRowView = new ListRowView(getActivity(), null);
                // The label is built from the configured denomination symbol, the certificate's
                // reward amount and the configured tab bar text.
                listRowView.setLabel(Utility.certificateMessageBasedOnDenominationSymbol(configMapper.get("certificateListDenominationSymbol").toString(), rewardsCertificate.getRewardAmt(), configMapper.get("certificateListTabBarText").toString()));
                listRowView.setSubmessageText(Utility.certificateValidityMessage(rewardsCertificate.getFulfillDate(), "Expires", rewardsCertificate.getExpireDate()));
                listRowView.setLabelTextColor(configMapper.get("certificateListTabBarTextColor").toColor());
                listRowView.setSubmessageColor(configMapper.get("certificateListTabBarSubTextColor").toColor());
                listRowView.getSubmessageTextView().setTextSize(12);

                // One config flag decides, for all rows at once, whether rows show a detail arrow
                // and respond to taps.
                if (configMapper.get("nativeEnableCertPresentment").toBoolean()) {
                    listRowView.setDetailArrowVisibility(View.VISIBLE);
                    listRowView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tag set below holds the row's index, so the handler looks the
                            // certificate up in rewardsCertificates by that position.
                            int pos = (Integer)view.getTag();

                            ListRowView listRowView = (ListRowView)view;
                            RewardsCertificate rewardsCertificate = rewardsCertificates.get(pos);

                            plugin.getFragmentController().getContainerFragment().hideCardContainer();

                            // The new screen is keyed only by the certificate number and slides in
                            // horizontally.
                            plugin.getFragmentController().changeFragments(MVCFragment.newInstance(rewardsCertificate.getCertificateNo()), TransitionType.SLIDE_HORIZONTAL);

                            // The tracked value is the row's visible label text, for example the
                            // amount-based message built above.
                            mAnalytics.trackAction("nac.RewardsCertificate", listRowView.getLabel().getText().toString());
                        }
                    });
                } else {
                    listRowView.setDetailArrowVisibility(View.GONE);
                    listRowView.setOnClickListener(null);
                }

                // This index is what the click handler reads back through getTag, so it must match
                // the certificate's position in the list.
                listRowView.setTag(count);
                // Gives each row a distinct description, for example adsnac_available_rewards_0
                // for the first row.
                listRowView.setContentDescription("adsnac_available_rewards_" + count);

                if(count == 0)
                    listRowView.disableTopBar();
                // count is increased before the comparison, so it equals the list size only on the
                // final row.
                count += 1;
                if(count == rewardsCertificates.size()) listRowView.setLastRow(true);

                listContainer.addView(listRowView);
            }
        }
        else
        {
            ListRowView listRowView = new ListRowView(getActivity(), null);
            // The empty-state row shows the configured text at size 14, and its color comes from
            // the disclaimer color key passed as a string.
            listRowView.setLabel(configMapper.get("certificateListNoAvailableCertificates").toString(), 14, configMapper.get("certificateListRedemptionDisclaimerTextColor").toString());

            listContainer.addView(listRowView);
        }
        // Scrolls back to the top after the rows are added.
        listScrollView.smoothScrollTo(0,0);
    }

    /**
     * Called from onCreateView after the views are looked up; it fills the disclaimer message
     * shown with the list.
     */
    @Override
    protected void setConfiguration()
    {
        availableCertificateMessage.setText(configMapper.get("certificateRedemptionDisclaimer").toString(""));
        availableCertificateMessage.setTextColor(configMapper.get("certificateListRedemptionDisclaimerTextColor").toColor());
    }

    //endregion
}
