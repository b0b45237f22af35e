/*
 * Shows the tiled secure home and sends taps on its rows as route requests over the event bus.
 * newInstance stores the animate flag in the arguments, onCreate reads it back, and onCreateView
 * finds the tiles and rows and wires their listeners. Every onResume then resets the shared action
 * bar, refreshes the content and, when online, requests transactions. The offline flag is set from
 * outside through setOffline and hides the payment row and rewards. The animate flag is used once
 * and then cleared, so later resumes fill the rewards dial without animation.
 */
package com.galdavan.accountcenter.ui.securehome;

import ads.javax.inject.Inject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.SetRewardsDialRequest;
import com.galdavan.accountcenter.bus.UpdateCreditLimitViewRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.request.account.transactions.TransactionsRequest;
import com.galdavan.accountcenter.rewards.RewardsCertificatesManager;
import com.galdavan.accountcenter.ui.animation.SmallDeviceAnimation;
import com.galdavan.accountcenter.ui.view.ADSListButtonView;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.ui.view.TextViewHeadline;
import com.galdavan.accountcenter.utility.ActionsPaymentsUtility;

/**
 * The configured (tiled) secure home: a greeting, the credit limit and rewards tiles, and rows
 * leading to the account features. Routes to the digital card are marked FROM_CONFIGURED_HOME, so
 * leaving the card comes back here.
 */
@AnalyticsPage(value = "NAC:Secure:Home")
public class TiledSecureHomeFragment extends SecureHomeBase {

    /**
     * Argument key shared by newInstance and onCreate; the arguments bundle outlives the fragment
     * being recreated, unlike a plain field.
     */
    private static final String ANIMATE_KEY = "animateCardSlide";

    @Inject protected ActionsPaymentsUtility actionsPaymentsUtility;
    @Inject protected RewardsCertificatesManager rewardsCertificatesManager;

    /**
     * Starts false rather than null because onResume and setContent unbox it with !offline, so it
     * must hold a non-null value by then.
     */
    private Boolean offline = false;
    /**
     * True only until the first setContent after creation; it decides whether the rewards dial is
     * filled with an animation.
     */
    private boolean animate;

    private TextViewHeadline greeting;
    private View rewardsTile;
    private ADSListButtonView makePayment;
    private ADSListButtonView transactionHistory;
    private ADSListButtonView creditSummary;
    private ADSListButtonView rewards;
    private ADSListButtonView digitalCard;
    private ADSListButtonView settings;

    /**
     * Factory used by SecureHomeFragmentProvider; the flag goes into the arguments rather than a
     * field so a recreated fragment still sees it.
     */
    public static TiledSecureHomeFragment newInstance(boolean animate) {
        TiledSecureHomeFragment fragment = new TiledSecureHomeFragment();
        Bundle args = new Bundle();
        args.putBoolean(ANIMATE_KEY, animate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made without newInstance has no arguments, and animate then stays false.
        if (getArguments() != null) {
            animate = getArguments().getBoolean(ANIMATE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.ads_fragment_tiled_securehome, container, false);

        greeting = (TextViewHeadline) view.findViewById(R.id.adsnac_tiled_securehome_tv_greeting);
        rewardsTile = view.findViewById(R.id.adsnac_tiled_securehome_rewards_points);
        makePayment = (ADSListButtonView) view.findViewById(R.id.adsnac_tiled_securehome_lb_makepayment);
        transactionHistory = (ADSListButtonView) view.findViewById(R.id.adsnac_tiled_securehome_lb_transactionhistory);
        creditSummary = (ADSListButtonView) view.findViewById(R.id.adsnac_tiled_securehome_lb_creditsummary);
        rewards = (ADSListButtonView) view.findViewById(R.id.adsnac_tiled_securehome_lb_rewards);
        digitalCard = (ADSListButtonView) view.findViewById(R.id.adsnac_tiled_securehome_lb_digitalcard);
        settings = (ADSListButtonView) view.findViewById(R.id.adsnac_tiled_securehome_lb_settings);
        // Settings is the last row in this layout, so only it is marked with setLast.
        settings.setLast();

        // Listeners are wired once per view creation, while content that depends on configuration
        // and offline state is set on every resume.
        setClickListeners();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any screen block is lifted and the container's card area is hidden, since this home
        // draws no card of its own.
        plugin.getFragmentController().unblockScreen();
        plugin.getFragmentController().getContainerFragment().hideCardContainer();

        showActionBar();
        setActionBarTransparent(false);
        setActionBarTitle(configMapper.get("secureHomeTitle").toString(""));
        setRightListener(null);
        ActionBarView actionBar = getSharedActionBar();
        // When the shared bar can dismiss, its left button is set up for dismissal; otherwise the
        // left listener is cleared, as the home has no earlier screen here.
        if (actionBar.canDismiss()) {
            actionBar.setUpLeftListenerForDismissal(getActivity(), false);
        } else {
            actionBar.setLeftListener(null);
        }

        // Content is rebuilt on each resume, so a change to the offline flag or configuration made
        // while another screen was shown shows up on return.
        setContent();
        // Transactions are requested only online; offline the request is not posted at all.
        if (!offline) {
            bus.post(requestFactory.create(TransactionsRequest.class));
        }
    }

    private void setContent() {
        // A missing configuration or first name gives an empty name, so the time-of-day message
        // never receives null.
        String firstName = plugin.getApplicationConfiguration() != null
                ? plugin.getApplicationConfiguration().getCustomerFirstName() : null;
        greeting.setText(plugin.getTimeOfDayMessage(firstName != null ? firstName : ""));

        // Rewards need both the config switch and a connection; for example, rewards enabled but
        // offline hides both the rewards tile and the rewards row.
        boolean rewardsEnabled = configMapper.get("isRewardsEnabled").toBoolean() && !offline;
        rewardsTile.setVisibility(rewardsEnabled ? View.VISIBLE : View.GONE);
        rewards.setVisibility(rewardsEnabled ? View.VISIBLE : View.GONE);
        // The digital card row follows only the configuration, so it stays visible while offline.
        digitalCard.setVisibility(plugin.isCardEnabledInConfig() ? View.VISIBLE : View.GONE);
        makePayment.setVisibility(offline ? View.GONE : View.VISIBLE);

        // The credit limit tile is asked to refresh on every resume, whether rewards are shown or
        // not.
        bus.post(new UpdateCreditLimitViewRequest());
        if (rewardsEnabled) {
            // The dial fills with an animation only when the home comes in animated.
            bus.post(new SetRewardsDialRequest(animate));
            // The rewards tile tells of the certificates to use once they are in.
            rewardsCertificatesManager.requestRewardsCertificates();
        }
        // Cleared after the first fill. For example, when the home is created with animate true,
        // the first resume posts SetRewardsDialRequest(true) and every later resume posts false.
        animate = false;
    }

    private void setClickListeners() {
        makePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment does not go through routeListener; ActionsPaymentsUtility is handed the
                // activity and decides how the payment starts.
                actionsPaymentsUtility.makeAPaymentAction(getActivity(), true);
            }
        });
        // Plain rows share routeListener, which tracks the tap under nac.LeftNav with the given
        // name and posts a horizontal slide route.
        transactionHistory.setOnClickListener(routeListener(WorkflowRegistry.TRANSACTION_HISTORY, "Transaction History"));
        creditSummary.setOnClickListener(routeListener(WorkflowRegistry.CREDIT_SUMMARY, "Credit Summary"));
        rewards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Certificates are shown where the program presents them; otherwise the points
                // overview.
                WorkflowRegistry destination = configMapper.get("nativeEnableCertPresentment").toBoolean()
                        ? WorkflowRegistry.REWARDS_CERTIFICATE : WorkflowRegistry.REWARDS_OVERVIEW;
                // The tap is tracked as Rewards whichever destination the configuration picks.
                mAnalytics.trackAction("nac.LeftNav", "Rewards");
                bus.post(new RouteChangeRequest(destination, TransitionType.SLIDE_HORIZONTAL));
            }
        });
        digitalCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row and the container both go through showDigitalCard, so every route to the
                // card carries the same analytics and FROM_CONFIGURED_HOME property.
                showDigitalCard();
            }
        });
        settings.setOnClickListener(routeListener(WorkflowRegistry.SETTINGS, "Settings"));
    }

    /**
     * Each call builds a new listener that keeps its own destination and analytics name.
     */
    private View.OnClickListener routeListener(final WorkflowRegistry destination, final String analyticsName) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.LeftNav", analyticsName);
                bus.post(new RouteChangeRequest(destination, TransitionType.SLIDE_HORIZONTAL));
            }
        };
    }

    @Override
    protected void refreshStickyButton() {
        // The tiled home has no sticky button.
    }

    @Override
    public Boolean isOffline() {
        return offline;
    }

    @Override
    public void setOffline(Boolean offline) {
        this.offline = offline;
    }

    @Override
    public void showDigitalCard() {
        mAnalytics.trackAction("nac.DigitalCard", "Pay with Digital Card");
        bus.post(new RouteChangeRequest(WorkflowRegistry.DIGITAL_CARD, TransitionType.SLIDE_HORIZONTAL)
                .withProperty("FROM_CONFIGURED_HOME", true));
    }

    @Override
    public SmallDeviceAnimation getSda() {
        // The tiled home runs no small device animation, so callers of getSda always get null from
        // it.
        return null;
    }
}
