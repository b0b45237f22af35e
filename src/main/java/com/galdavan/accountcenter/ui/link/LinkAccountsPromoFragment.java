/*
 * Builds the promotion screen for linking the host app's account with the card account. Its image,
 * copy and button labels come from config. "Link" either routes straight to completing the link,
 * or presents the sign-in workflow with the linking route. "Not now" and the action bar's left
 * button dismiss the screen.
 */
package com.galdavan.accountcenter.ui.link;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.ssosignin.SSOSignInWorkflow;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSImageView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.ui.view.TextViewBody;

/**
 * Invites the user to link the host app's account with the card account. A signed-in user links
 * right away; otherwise the card account's sign-in for linking comes first. "Not now" leaves.
 */
@AnalyticsPage(value = "NAC:LinkAccounts:Promo")
public class LinkAccountsPromoFragment extends ADSNACFragment {

    protected ADSImageView promoImage;
    protected TextViewBody promoCopy;
    protected ADSButtonStickyView linkButton;
    protected ADSButtonStickyView notNowButton;

    public static LinkAccountsPromoFragment newInstance() {
        return new LinkAccountsPromoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.ads_fragment_link_accounts_promo, container, false);

        promoImage = (ADSImageView) view.findViewById(R.id.adsnac_link_promo_iv_image);
        promoCopy = (TextViewBody) view.findViewById(R.id.adsnac_link_promo_tv_copy);
        linkButton = (ADSButtonStickyView) view.findViewById(R.id.adsnac_link_promo_bt_link);
        notNowButton = (ADSButtonStickyView) view.findViewById(R.id.adsnac_link_promo_bt_notnow);
        // Styles "not now" as the secondary button.
        notNowButton.setSecondary(true);

        setConfiguration();

        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:LinkAccounts:Promo:Link");
                onLinkClicked();
            }
        });
        notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:LinkAccounts:Promo:NotNow");
                onNotNowClicked();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showActionBar();
        setActionBarTransparent(false);
        setActionBarTitle(configMapper.get("linkAccountSignInHeaderText").toString(""));
        setRightListener(null);
        // The left button dismisses instead of going back, and hideBackButton comes from the base
        // fragment.
        getSharedActionBar().setUpLeftListenerForDismissal(getActivity(), hideBackButton);
    }

    @Override
    protected void setConfiguration() {
        super.setConfiguration();
        // The image is loaded once the view is attached.
        if (configMapper.has("linkAccountPromoImageKey")) {
            // Only a present key adds the override, so a missing key leaves the image view's own
            // setting in place.
            promoImage.getParentOverrides().put(R.styleable.ADSImageView_imageURLContentKey,
                    configMapper.get("linkAccountPromoImageKey").toString());
        }
        promoCopy.setText(configMapper.get("linkAccountPromoCopy").toString(""));
        linkButton.setLabel(configMapper.get("linkAccountPromoLink").toString("").toUpperCase());
        notNowButton.setLabel(configMapper.get("linkAccountPromoNotNow").toString(getString(R.string.adsnac_not_now)).toUpperCase());
    }

    protected void onLinkClicked() {
        // The link is completed directly only with an active session while online; either
        // condition failing leads to sign-in.
        if (plugin.hasActiveUserSession() && !plugin.isOffline()) {
            // The route change is posted on the bus, carrying the previous-as-exit flag from
            // withPreviousAsExitNAC.
            bus.post(new RouteChangeRequest(WorkflowRegistry.COMPLETE_LINK_ACCOUNTS, TransitionType.SLIDE_HORIZONTAL)
                    .withPreviousAsExitNAC());
        } else {
            // The sign-in presenter is called directly instead of through the bus, with
            // LINK_ACCOUNTS as the route it receives.
            new SSOSignInWorkflow().getPresenter().present(new RouteChangeRequest(WorkflowRegistry.LINK_ACCOUNTS, TransitionType.SLIDE_HORIZONTAL));
        }
    }

    protected void onNotNowClicked() {
        // The dismissal is posted on the bus for the current activity.
        bus.post(new DismissalRequest(getActivity()));
    }
}
