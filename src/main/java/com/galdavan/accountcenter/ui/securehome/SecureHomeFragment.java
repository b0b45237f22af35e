/*
 * Runs the signed-in account summary screen, which shows available credit, the newest transaction
 * and reward points, and moves a shared container between the summary scroll view and a digital
 * card. onCreate reads the card flags from the arguments, and onCreateView finds the views and
 * sets the spring's starting end value. Each onResume re-injects, posts transaction and rewards
 * requests on the event bus, applies config text and colors, wires the click listeners and fills
 * the values from the plugin's account. Bus @Subscribe handlers then refresh the last-transaction
 * row and cache the rewards data. The spring's end value is set to 1 when the card is shown and to
 * 0 when it is hidden, and its listener locks the buttons while it moves.
 */
package com.galdavan.accountcenter.ui.securehome;

import ads.com.facebook.rebound.SimpleSpringListener;
import ads.com.facebook.rebound.Spring;
import ads.com.squareup.otto.Subscribe;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.SetBrightnessRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.request.account.transactions.TransactionsRequest;
import com.galdavan.accountcenter.network.model.request.login.logout.LogoutRequest;
import com.galdavan.accountcenter.network.model.request.rewards.getrewardscertificate.GetRewardsCertificateRequest;
import com.galdavan.accountcenter.network.model.request.usagetracking.DigitalCardAccessRequest;
import com.galdavan.accountcenter.network.model.response.account.transactions.TransactionsResponse;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.Transaction;
import com.galdavan.accountcenter.network.model.response.rewards.GetRewardsCertificateResponse;
import com.galdavan.accountcenter.network.model.response.rewards.common.RewardsCertificate;
import com.galdavan.accountcenter.network.model.response.rewards.getrewardscertificate.Response;
import com.galdavan.accountcenter.network.model.response.usagetracking.DigitalCardAccessResponse;
import com.galdavan.accountcenter.network.services.UsageTrackingService;
import com.galdavan.accountcenter.ui.DigitalCardProperties;
import com.galdavan.accountcenter.ui.animation.SmallDeviceAnimation;
import com.galdavan.accountcenter.ui.digitalcard.EnrollmentBenefits;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSListButtonView;
import com.galdavan.accountcenter.ui.view.ADSTextViewLink;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.ui.view.SignoutADSButtonView;
import com.galdavan.accountcenter.ui.view.SnackbarAlertView;
import com.galdavan.accountcenter.ui.view.scrollview.SecureHomeScrollView;
import com.galdavan.accountcenter.utility.ActionsPaymentsUtility;
import com.galdavan.accountcenter.utility.Constants;
import com.galdavan.accountcenter.utility.SmallDeviceAnimationUtility;
import com.galdavan.accountcenter.utility.Utility;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import ads.javax.inject.Provider;

@AnalyticsPage("NAC:Secure:AccountSummary")
public class SecureHomeFragment extends SecureHomeBase {

    private final String TAG = SecureHomeFragment.class.getSimpleName();

    /**
     * Static, so the SmallDeviceAnimation built on first use in
     * calculateScreenResolutionAdjustments is reused by every later instance until setSda replaces
     * it.
     */
    private static SmallDeviceAnimation sda = null;

    @Inject
    protected GetRewardsCertificateRequest rewardsRequest;
    /**
     * A Provider rather than the service itself; flipCard calls get on it only when the card back
     * shows and usage has not yet been recorded.
     */
    @Inject
    protected Provider<UsageTrackingService> usageTrackingService;
    @Inject
    protected DigitalCardProperties digitalCardProperties;
    @Inject
    protected ActionsPaymentsUtility actionsPaymentsUtility;

    /**
     * Whether the card should be showing: it starts from the argument, becomes true when paying
     * with the card and false when the done button hides the card, and onResume reads it to show
     * the card again.
     */
    boolean showDigitalCard;
    /**
     * Used once in onCreateView to pick the spring's starting end value, then cleared, so later
     * view creation starts with the card hidden.
     */
    private Boolean startWithDigitalCard = false;
    /**
     * True only until the end of the first onResume; later resumes show the card and profile
     * without the slide animation.
     */
    private boolean animateCardSlide;

    private ProgressBar progressLastTransaction;
    private RelativeLayout pointsContainer;
    private RelativeLayout lastTransactionContainer;
    private ADSListButtonView rewardsList;

    private SecureHomeScrollView scrollView;
    private ADSButtonStickyView payCTA;
    ADSButtonStickyView cardDone;
    private RelativeLayout rlContainer;

    private SignoutADSButtonView signOut;

    private TextView labelLastTransaction;
    private TextView valueLastTransaction;

    private ADSTextViewLink labelAvailableCredit;
    private ADSTextViewLink valueAvailableCredit;

    private ADSTextViewLink labelPoints;
    private ADSTextViewLink valuePoints;

    private ADSListButtonView makePayment;
    private ADSListButtonView transactionHistory;
    private ADSListButtonView creditSummary;

    private NumberFormat currencyFormat;
    private DecimalFormat decimalformatter;

    protected SimpleSpringListener secureHomeSimpleSpringListener;

    /**
     * Set only in setContent, and only when the config indicator and the account's business rules
     * are both present; otherwise it keeps its earlier value.
     */
    private boolean showFraudAlert = false;
    /**
     * Static, so setOffline on any instance changes every instance; it stops the network requests
     * in updateData and getRewardsCertificateList.
     */
    private static Boolean offline = false;
    /**
     * Static cache of the latest rewards response, shared across instances: newInstance clears it,
     * onGetRewardsCertificateSuccess fills it, and goToRewardsList passes it on.
     */
    private static Response rewardsResponseData = null;

    /**
     * Shared by the available-credit label, the available-credit value and the credit summary row,
     * so all three log the same action and post the same route.
     */
    private View.OnClickListener creditSummaryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mAnalytics.trackAction("nac.LeftNav", "Credit Summary");
            bus.post(new RouteChangeRequest(WorkflowRegistry.CREDIT_SUMMARY, TransitionType.SLIDE_HORIZONTAL));

        }
    };

    /**
     * Attached to both the points container and the rewards row; the clicked view decides which
     * analytics labels are sent.
     */
    private View.OnClickListener rewardsListClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goToRewardsList();
            if (v.equals(pointsContainer)) {
                mAnalytics.trackAction("nac.LeftNav", "Home : View Rewards");
                mAnalytics.trackAction("nac.Button", "Home : View Rewards");
            } else {
                mAnalytics.trackAction("nac.LeftNav", "View Rewards");
                mAnalytics.trackAction("nac.Button", "View Rewards");
                mAnalytics.trackAction("nac.LeftNav", "View Your Rewards!");
            }
            // Runs 400 ms after the route change is posted and turns the card to its front if it
            // is still showing the back.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (plugin.getFragmentController().getContainerFragment().getDigitalCard().isShowingBack()) {
                        plugin.getFragmentController().getContainerFragment().getDigitalCard().flip(null);
                    }
                }
            }, 400);
        }
    };

    /**
     * Set up in onResume for the animated card and profile entrance; the scroll view, which stays
     * invisible until then, slides in from the bottom only when that animation ends.
     */
    private Animation.AnimationListener digitalCardAndProfileAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation arg0) {

        }

        @Override
        public void onAnimationRepeat(Animation arg0) {

        }

        @Override
        public void onAnimationEnd(Animation arg0) {
            Animation slideInBottomAnimation = AnimationUtils.loadAnimation(SecureHomeFragment.this.getContext(), R.anim.slide_in_bottom);
            scrollView.startAnimation(slideInBottomAnimation);
            scrollView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Adds the cached rewards data only when it exists, so before any rewards response arrives the
     * route carries an empty parameter map.
     */
    private void goToRewardsList() {
        Map<String, Serializable> params = new HashMap<>();
        if (rewardsResponseData != null) {
            params.put("rewardsResponseData", rewardsResponseData);
        }
        bus.post(new RouteChangeRequest(WorkflowRegistry.REWARDS_CERTIFICATE, TransitionType.SLIDE_HORIZONTAL, params));
    }

    /**
     * Clears the shared rewards cache so the new screen does not start with rewards from an
     * earlier one, and stores both flags as arguments for onCreate to read.
     */
    public static SecureHomeFragment newInstance(Boolean showDigitalCard, boolean animateCardSlide) {
        if (rewardsResponseData != null) {
            rewardsResponseData = null;
        }

        SecureHomeFragment fragment = new SecureHomeFragment();

        Bundle args = new Bundle();
        args.putBoolean("showDigitalCard", showDigitalCard);
        args.putBoolean("animateCardSlide", animateCardSlide);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Complete the basic initialization of this fragment class
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, all three flags keep their default of false.
        Bundle args = getArguments();
        if (args != null) {
            showDigitalCard = args.getBoolean("showDigitalCard");
            // Read from the same key as showDigitalCard, but cleared after its single use in
            // onCreateView.
            startWithDigitalCard = args.getBoolean("showDigitalCard");
            animateCardSlide = args.getBoolean("animateCardSlide");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.ads_fragment_securehome, container, false);
        rlContainer = (RelativeLayout) view.findViewById(R.id.adsnac_securehome_rl_container);
        scrollView = (SecureHomeScrollView) view.findViewById(R.id.adsnac_securehome_scrollview);

        payCTA = (ADSButtonStickyView) view.findViewById(R.id.adsnac_securehome_bt_pay);

        signOut = (SignoutADSButtonView) view.findViewById(R.id.adsnac_securehome_bt_signout);

        labelAvailableCredit = (ADSTextViewLink) view.findViewById(R.id.adsnac_securehome_tv_availablecredit_label);
        valueAvailableCredit = (ADSTextViewLink) view.findViewById(R.id.adsnac_securehome_tv_availablecredit_value);

        labelLastTransaction = (TextView) view.findViewById(R.id.adsnac_securehome_tv_lasttransaction_label);
        valueLastTransaction = (TextView) view.findViewById(R.id.adsnac_securehome_tv_lasttransaction_value);
        progressLastTransaction = (ProgressBar) view.findViewById(R.id.adsnac_securehome_pb_lasttransaction_spinner);

        labelPoints = (ADSTextViewLink) view.findViewById(R.id.adsnac_securehome_tv_points_label);
        valuePoints = (ADSTextViewLink) view.findViewById(R.id.adsnac_securehome_tv_points_value);
        rewardsList = (ADSListButtonView) view.findViewById(R.id.adsnac_securehome_lb_viewrewards);

        makePayment = (ADSListButtonView) view.findViewById(R.id.adsnac_securehome_lb_makepayment);
        transactionHistory = (ADSListButtonView) view.findViewById(R.id.adsnac_securehome_lb_transactionhistory);
        creditSummary = (ADSListButtonView) view.findViewById(R.id.adsnac_securehome_lb_creditsummary);

        pointsContainer = (RelativeLayout) view.findViewById(R.id.adsnac_securehome_points);

        lastTransactionContainer = (RelativeLayout) view.findViewById(R.id.adsnac_securehome_lasttransaction);
        lastTransactionContainer.setVisibility(View.VISIBLE);
        // Fills the shared Constants.metrics with the display size;
        // calculateScreenResolutionAdjustments later hands it to SmallDeviceAnimation.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(Constants.metrics);

        // The done button belongs to the container fragment and stays hidden until
        // flipCardCallable shows it after a card flip.
        cardDone = plugin.getFragmentController().getContainerFragment().getCardDone();
        if (cardDone != null) {
            cardDone.hide();
        }

        // The container's view-rewards button stays hidden and disabled until a rewards response
        // or a finished card flip shows it.
        if (plugin.getFragmentController().getContainerFragment().getViewRewardsButton() != null) {
            plugin.getFragmentController().getContainerFragment().getViewRewardsButton().hide();
            plugin.getFragmentController().getContainerFragment().getViewRewardsButton().setEnabled(false);
        }

        currencyFormat = Utility.getCurrencyInstance();
        // Formats the available credit; for example 1234.5 becomes "$1,234.50" and -20 becomes
        // "-$20.00".
        decimalformatter = new DecimalFormat("$#,##0.00;-$#,##0.00");

        secureHomeSimpleSpringListener = new SecureHomeSimpleSpringListener();
        // Must run before the slide calls below, because they set the end value on
        // scrollViewSpring.
        initializeSpringSystem(secureHomeSimpleSpringListener);

        if (startWithDigitalCard) {
            slideScrollViewDown();
            startWithDigitalCard = false;
        } else {
            slideScrollViewUp();
        }

        // Shows the card only when the saved orientation preference (true by default) and the
        // argument both ask for it.
        if (getDigitalCardOrientation() && showDigitalCard) {
            showDigitalCard();
        }

        checkCardOrientation();
        setUniqueIds();

        return view;
    }

    private void setUniqueIds() {
        signOut.getButton().setId(R.id.secure_home_sign_out_button);
    }

    @Override
    public void onResume() {
        super.onResume();

        checkCardOrientation();
        plugin.getFragmentController().unblockScreen();
        plugin.getFragmentController().getContainerFragment().showCardButtons();

        // Re-injects the shared plugin before this resume reads from it.
        pluginInjector.inject();
        updateData();
        setConfiguration();
        setClickListeners();
        hideActionBar();
        setRightListener(null);
        ActionBarView view = getSharedActionBar();
        if (view.canDismiss()) {
            view.setUpLeftListenerForDismissal(getActivity(), false);
        } else {
            view.setLeftListener(null);
        }

        setActionBarTransparent(true);
        setContent();
        // First resume with animation: the scroll view is hidden here and only made visible by
        // digitalCardAndProfileAnimationListener.
        if (animateCardSlide) {
            resetScrollParallax();
            scrollView.setVisibility(View.INVISIBLE);
            plugin.getFragmentController().getContainerFragment().animateDigitalCardAndProfile(50, 130, showDigitalCard, digitalCardAndProfileAnimationListener);
        } else {
            plugin.getFragmentController().getContainerFragment().showDigitalCardAndProfileWithoutAnimating(130);
            // Skips the call when the card already shows its back, because showDigitalCard flips
            // the card and would turn it back to the front.
            if (showDigitalCard && !plugin.getFragmentController().getContainerFragment().getDigitalCard().isShowingBack()) {
                showDigitalCard();
            }
        }
        // Cleared so that later resumes take the branch without animation.
        animateCardSlide = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the profile, card buttons and card container only when the container has a profile
        // view.
        if (plugin.getFragmentController().getContainerFragment().getProfileView() != null) {
            plugin.getFragmentController().getContainerFragment().hideProfile();
            plugin.getFragmentController().getContainerFragment().hideCardButtons();
            plugin.getFragmentController().getContainerFragment().hideCardContainer();
        }
    }

    /**
     * Posts requests whose results arrive in onGetTransactionsSuccess and
     * onGetRewardsCertificateSuccess; nothing is posted while offline, and the rewards request
     * also needs the config flag and an injected request.
     */
    private void updateData() {

        if (!offline) {
            Log.d(TAG, "updateData calling transaction service...");
            TransactionsRequest trq = requestFactory.create(TransactionsRequest.class);
            bus.post(trq);
        }

        if (isRewardsEnabled() && !offline && rewardsRequest != null) {
            Log.d(TAG, "updateData calling rewards service...");
            bus.post(rewardsRequest);
        }
    }

    @Override
    public void setOffline(Boolean bool) {
        offline = bool;
    }

    @Override
    public Boolean isOffline() {
        return offline;
    }

    @Override
    protected void setConfiguration() {
        super.setConfiguration();
        // Injects this fragment again before configMapper and plugin are read below.
        Injector.inject(this);
        if (!plugin.isCardEnabledInConfig()) {
            payCTA.gone();
        } else {
            payCTA.show();
        }

        // The pay button reads as pay-with-card for enrolled users and as enroll for everyone
        // else; payCTAActivated branches on the same enrollment check.
        if (plugin.hasEnrolled()) {
            payCTA.setLabel(configMapper.get("secureHomePayWithCardButtonText").toUpperCaseString(""));
        } else {
            payCTA.setLabel(configMapper.get("enrollTitle").toUpperCaseString(""));
        }
        labelAvailableCredit.setText(configMapper.get("secureHomeAvailableCreditFieldLabelText").toString(""));
        labelLastTransaction.setText(configMapper.get("secureHomeLastTransactionFieldLabelText").toUpperCaseString(""));
        valueLastTransaction.setTextColor(configMapper.get("bodyColor").toColor());

        labelPoints.setText(configMapper.get("secureHomeRewardsFieldLabelText").toUpperCaseString(""));
        labelPoints.setTextColor(configMapper.get("bodyColor").toColor());

        valuePoints.setTextColor(configMapper.get("bodyColor").toColor());

        creditSummary.setLast();

        signOut.setLabel(configMapper.get("globalSecureSignOutButtonText").toUpperCaseString(""));

        Utility.brandGlowEffect(getActivity(), getResources().getColor(android.R.color.transparent));

        rlContainer.setPadding(0, Constants.OLD_SECURE_HOME_TOPMARGIN, 0, 0);

        // Offline, the done button shows the sign-out text because its click then logs out; online
        // it shows the card display text, which the card-redirect check below can replace.
        if (isOffline()) {
            plugin.getFragmentController().getContainerFragment().getOfflineView().show();
            cardDone.setLabel(configMapper.get("globalSecureSignOutButtonText").toUpperCaseString(""));
            plugin.getFragmentController().getContainerFragment().getOfflineView().setConfiguration();
        } else {
            plugin.getFragmentController().getContainerFragment().getOfflineView().hide();
            cardDone.setLabel(configMapper.get("digitalCardDisplayButtonText").toUpperCaseString(""));
        }

        if (isCardRedirectEnabled() && !isOffline()) {
            cardDone.setLabel(configMapper.get("digitalCardLandingButtonText").toUpperCaseString(""));
        }

        plugin.getFragmentController().getContainerFragment().setDigitalCardImages();

        if (plugin.isCardEnabledInConfig()) {
            plugin.getFragmentController().getContainerFragment().getDigitalCard().setOffline(isOffline());
            plugin.getFragmentController().getContainerFragment().getDigitalCard().setConfiguration();
        }

        // Runs whether or not the card is enabled in config, unlike the offline and configuration
        // calls just above.
        plugin.getFragmentController().getContainerFragment().getDigitalCard().setSpinner(digitalCardProperties.getCardSpinnerImageUrl());
    }

    /**
     * Fills the summary from the account the plugin already holds; without an account or a credit
     * limit, only the fraud flag, snackbar and card container reset run, and the last-transaction
     * spinner stays visible.
     */
    private void setContent() {
        Injector.inject(this);
        Log.d(TAG, "setContent called.");
        boolean showFraudAlertVisualCue = configMapper.get("nativeNetNewIndicator").toBoolean();
        Account account = plugin.getAccount();
        if (showFraudAlertVisualCue && account != null && account.getBusinessRules() != null) {
            showFraudAlert = account.getBusinessRules().getUserFlags().getBoolean("showFraudAlertVisualCue");
        }
        if (isOffline()) {
            showSnackBar();
        }

        // Available credit shows "0" when the account has no value, and lastTransStr stays null
        // when there are no transactions, which makes updateTextFields hide the row.
        String availCredStr = "0";
        String lastTransStr = null;
        plugin.getFragmentController().getContainerFragment().getCardContainer().setTranslationY(0);
        // Resets the card container's translation before recording its Y, so the saved origin does
        // not include an earlier slide.
        setCardContainerOrigY(plugin.getFragmentController().getContainerFragment().getCardContainer().getY());

        lastTransactionContainer.setVisibility(View.VISIBLE);
        valueLastTransaction.setVisibility(View.GONE);
        progressLastTransaction.setVisibility(View.VISIBLE);

        if (account != null && account.getCreditLimit() != null) {
            if (configMapper.get("showMvcDigitalCard").toBoolean()) {
                plugin.getFragmentController().getContainerFragment().getDigitalCard().setBarcode();
            }

            plugin.getFragmentController().getContainerFragment().getProfileView().toggleProfileContent(true);
            if (account.getCreditLimit().getAvailableCredit() != null) {
                availCredStr = decimalformatter.format(account.getCreditLimit().getAvailableCredit());
            }

            List<Transaction> transactions = account.getTransactions();
            if (transactions != null && transactions.size() > 0) {
                // The first entry in the list is the one shown as the last transaction.
                lastTransStr = currencyFormat.format(transactions.get(0).getAmount());
            }

            Integer points = 0;

            // False whenever there is no user or no business rules, without reading the rewards
            // config flag.
            boolean rewardsFlag = (plugin.getUser() != null
                    && account.getBusinessRules() != null) ? isRewardsEnabled() : false;

            if (rewardsFlag && !isOffline()) {
                if (account.getMosaicRewards() != null) {
                    // Stays 0 when the account has no rewards object.
                    points = account.getMosaicRewards().getCurrentTotalPointsAvailable().intValue();
                }
                plugin.getFragmentController().getContainerFragment().getProfileView().showPoints();
                pointsContainer.setVisibility(View.VISIBLE);
                // With certificate presentment on, points use the link color and both the points
                // container and the rewards row open the rewards list.
                if (configMapper.get("nativeEnableCertPresentment").toBoolean()) {
                    rewardsList.setVisibility(View.VISIBLE);
                    labelPoints.setTextColor(configMapper.get("textLink").toColor());
                    valuePoints.setTextColor(configMapper.get("textLink").toColor());
                    pointsContainer.setClickable(true);
                    pointsContainer.setOnClickListener(rewardsListClickListener);
                    rewardsList.setOnClickListener(rewardsListClickListener);
                } else {
                    rewardsList.setVisibility(View.GONE);
                }
            } else {
                pointsContainer.setVisibility(View.GONE);
                rewardsList.setVisibility(View.GONE);
                plugin.getFragmentController().getContainerFragment().getProfileView().hidePoints();
            }

            plugin.getFragmentController().getContainerFragment().loadAvatar();

            updateTextFields(availCredStr, lastTransStr, points);
        }
    }

    /**
     * A null transaction hides the whole last-transaction row; points are grouped for the current
     * locale, so 12345 shows as "12,345" in US English.
     */
    private void updateTextFields(String credit, String transaction, Integer points) {
        valueAvailableCredit.setText(credit);
        if (transaction == null) {
            valueLastTransaction.setVisibility(View.INVISIBLE);
            progressLastTransaction.setVisibility(View.VISIBLE);
            lastTransactionContainer.setVisibility(View.GONE);
        } else {
            valueLastTransaction.setText(transaction);
            valueLastTransaction.setVisibility(View.VISIBLE);
            progressLastTransaction.setVisibility(View.GONE);
            lastTransactionContainer.setVisibility(View.VISIBLE);
        }

        String currencyPoints = NumberFormat.getNumberInstance(getResources().getConfiguration().locale).format(points);
        valuePoints.setText(currencyPoints);
        plugin.getFragmentController().getContainerFragment().getProfileView().setPoints(points, configMapper.get("secureHomeRewardsFieldLabelText").toUpperCaseString(""));
    }

    /**
     * Turns the card back to its front when the spring's target is 0 (card hidden) but the card
     * still shows its back; it does nothing before the spring exists.
     */
    private void checkCardOrientation() {
        if (scrollViewSpring != null) {

            if (scrollViewSpring.getEndValue() == 0 && plugin.getFragmentController().getContainerFragment().getDigitalCard().isShowingBack()) {
                flipCard();
            }
        }
    }

    /**
     * Runs on every resume and replaces the listeners set on the previous resume.
     */
    private void setClickListeners() {

        payCTA.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                payCTAActivated();
            }
        });

        makePayment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                actionsPaymentsUtility.makeAPaymentAction(getActivity(), true);
            }
        });
        transactionHistory.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.LeftNav", "Transaction History");
                bus.post(new RouteChangeRequest(WorkflowRegistry.TRANSACTION_HISTORY, TransitionType.SLIDE_HORIZONTAL));
            }
        });
        labelAvailableCredit.setOnClickListener(creditSummaryClickListener);
        valueAvailableCredit.setOnClickListener(creditSummaryClickListener);
        creditSummary.setOnClickListener(creditSummaryClickListener);
        // Offline, the done button hides the offline view and logs out; online, it hides the card
        // and clears showDigitalCard.
        cardDone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                checkCardOrientation();
                mAnalytics.trackAction("nac.BottomNav", "Done With Card");
                if (isOffline()) {
                    plugin.getFragmentController().getContainerFragment().getOfflineView().hide();
                    SmallDeviceAnimationUtility sdUtil = new SmallDeviceAnimationUtility();
                    if (sdUtil.isShowAnimationForSmallDevices()) {
                        plugin.getFragmentController().getContainerFragment().getDigitalCard().moveCard(80);
                    }
                    // Stops the session warning before the logout request is posted.
                    plugin.stopSessionWarningHandler();
                    mAnalytics.trackAction("nac.LogoutOffline");
                    bus.post(requestFactory.create(LogoutRequest.class));
                } else {
                    // Reverses the avatar shrink that calculateScreenResolutionAdjustments
                    // started, but only once the shared animation exists.
                    if (new SmallDeviceAnimationUtility().isShowAnimationForSmallDevices() && sda != null) {
                        sda.avatarExpandAnimation(getActivity());
                    }
                    hideDigitalCard();
                    showDigitalCard = false;
                }
            }

        });

        setScrollViewListener(scrollView);
        // On finger lift, a pull down past the maximum overscroll minus a 5 dp buffer acts as a
        // pay tap; for example, with a maximum of 100 px and 5 dp of 10 px, scrollY -95 triggers
        // it and -85 does not.
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                if (arg1.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.startScrollerTask();
                    int paddingBuffer = Utility.dpToPx(5);
                    Log.i("SecureHomeFragment", "scrollY: " + getScrollY() + " distance: " + (scrollView.getMaxOverScrollDistance() - paddingBuffer));
                    if (configMapper.get("nativeEnableCardPage").toBoolean() && getScrollY() < 0 && Math.abs(getScrollY()) > scrollView.getMaxOverScrollDistance() - paddingBuffer &&
                            payCTA.getVisibility() == View.VISIBLE) {
                        payCTAActivated();
                    }
                }
                // Returns false so the scroll view still handles the touch itself.
                return false;
            }
        });

        scrollView.setOnScrollStoppedListener(new SecureHomeScrollStoppedListener(scrollView, Constants.OLD_SECURE_HOME_TOPMARGIN));
        refreshStickyButtonRunnable();
    }

    /**
     * Keeps the pay button pinned once the scroll passes the top margin: scrollY equal to the
     * margin plus 40 gives a translation of 40, and anything below the margin gives 0.
     */
    @Override
    protected void refreshStickyButton() {
        payCTA.bringToFront();
        if (scrollView.getScrollY() >= Constants.OLD_SECURE_HOME_TOPMARGIN) {
            payCTA.setTranslationY(scrollView.getScrollY() - Constants.OLD_SECURE_HOME_TOPMARGIN);
        } else {
            payCTA.setTranslationY(0);
        }
    }

    /**
     * Applies the same pinning rule, but posts it to the scroll view's queue so it runs after the
     * current UI work and reads the settled scroll position.
     */
    private void refreshStickyButtonRunnable() {
        payCTA.bringToFront();
        Log.i("SecureHomeFragment", "GetScrollY: " + scrollView.getScrollY());
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (scrollView.getScrollY() >= Constants.OLD_SECURE_HOME_TOPMARGIN) {
                    payCTA.setTranslationY(scrollView.getScrollY() - Constants.OLD_SECURE_HOME_TOPMARGIN);
                } else {
                    payCTA.setTranslationY(0);
                }
            }
        });
    }

    /**
     * Saves the card preference as showing, moves the spring when it exists, sets the snackbar and
     * fraud ID view, and flips the card with flipCardCallable, which finishes the screen once the
     * flip is done.
     */
    @Override
    public void showDigitalCard() {
        Utility.saveDigitalCardOrientation(true, getContext());
        SnackbarAlertView show = plugin.getFragmentController().getContainerFragment().getShowIdView();
        SnackbarAlertView offline = plugin.getFragmentController().getContainerFragment().getOfflineView();

        if (scrollViewSpring != null) {
            slideScrollViewDown();
        }
        setSnackbarState();
        // When the fraud ID view shows, the offline view gets a divider only while offline.
        if (showFraudAlert) {
            show.show();
            if (isOffline()) {
                offline.setDividerVisibility(true);
            } else {
                offline.setDividerVisibility(false);
            }
        } else {
            show.hide();
        }
        flipCard(flipCardCallable);
        mAnalytics.trackState("NAC:Secure:ViewDigitalCard");

        mAnalytics.trackAction("nac.DigitalCardDisplayed", "NAC:DigitalCardDisplayed");
        calculateScreenResolutionAdjustments();
    }

    /**
     * A snackbar shows when offline or when the fraud alert is set; otherwise it is hidden and the
     * container's top margin goes back to 0.
     */
    protected void setSnackbarState() {
        if (isOffline() || showFraudAlert) {
            showSnackBar();
        } else {
            hideSnackBar();
        }
    }

    /**
     * Returns the cached certificate list, or null; when nothing is cached and rewards are enabled
     * online, it also posts a rewards request, so a later call or the response handler sees the
     * data.
     */
    public List<RewardsCertificate> getRewardsCertificateList() {

        List<RewardsCertificate> rcl = null;

        if (rewardsResponseData != null) {
            rcl = rewardsResponseData.getMosaicRewards().getRewardsCertificateList();
        }

        if (isRewardsEnabled() && !offline && rcl == null) {
            bus.post(rewardsRequest);
        }

        if (rcl != null) {
            return rcl;
        } else {
            return null;
        }
    }

    /**
     * Runs after the card flip: scrolls to the top, shows the done button, and shows and enables
     * the rewards button if the container allows it for the current offline state and list.
     */
    Callable flipCardCallable = new Callable() {
        @Override
        public Object call() throws Exception {
            scrollView.scrollTo(0, 0);
            cardDone.show();
            if (plugin.getFragmentController().getContainerFragment().canShowRewardsButton(isOffline(), getRewardsCertificateList())) {
                plugin.getFragmentController().getContainerFragment().getViewRewardsButton().show();
                plugin.getFragmentController().getContainerFragment().getViewRewardsButton().setEnabled(true);
            }

            return null;
        }
    };

    /**
     * Builds the shared animation once, from the avatar, card, welcome and points Y positions and
     * the display metrics; because the field is static, later calls reuse those first positions.
     */
    private void calculateScreenResolutionAdjustments() {
        if (new SmallDeviceAnimationUtility().isShowAnimationForSmallDevices()) {
            if (sda == null) {
                sda = new SmallDeviceAnimation(plugin.getFragmentController().getContainerFragment().getProfileView().getAvatar().getY(), plugin.getFragmentController().getContainerFragment().getDigitalCard().getY(), plugin.getFragmentController().getContainerFragment().getProfileView().getWelcome().getY(), plugin.getFragmentController().getContainerFragment().getProfileView().getPoints().getY(), Constants.metrics);
            }
            sda.avatarShrinkAnimation(getActivity());
        }
    }

    @Override
    public void onAnimationEnded() {

    }

    /**
     * Moves the spring to 1 before switching to the enrollment benefits screen.
     */
    private void showEnrollmentBenefits() {
        slideScrollViewDown();
        plugin.getFragmentController().changeFragments(new EnrollmentBenefits(), TransitionType.SLIDE_VERTICAL);
    }

    private void slideScrollViewDown() {
        scrollViewSpring.setEndValue(1.0D);
    }

    /**
     * Used by onResume to re-inject the plugin before it is read.
     */
    InjectionInterceptor pluginInjector = new InjectionInterceptor() {
        @Override
        public void inject() {
            Injector.inject(plugin);
        }
    };

    interface InjectionInterceptor {
        public abstract void inject();
    }

    /**
     * Reverses showDigitalCard: saves the preference as hidden, removes the snackbar, moves the
     * spring to 0, flips the card back and hides the fraud ID view.
     */
    private void hideDigitalCard() {
        Utility.saveDigitalCardOrientation(false, getContext());
        hideSnackBar();
        slideScrollViewUp();
        flipCard();
        plugin.getFragmentController().getContainerFragment().getShowIdView().hide();
    }

    private void slideScrollViewUp() {
        scrollViewSpring.setEndValue(0.0D);
    }

    private boolean isRewardsEnabled() {
        return configMapper.get("isRewardsEnabled").toBoolean();

    }

    private boolean getDigitalCardOrientation() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Defaults to true when nothing has been saved, so a first launch counts as card showing.
        return prefs.getBoolean("CARD_SHOWING", true);
    }

    private void hideSnackBar() {
        plugin.getFragmentController().getContainerFragment().hideSnackBar();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) plugin.getFragmentController().getContainerFragment().getCardContainer().getLayoutParams();
        params.topMargin = 0;
        plugin.getFragmentController().getContainerFragment().getCardContainer().setLayoutParams(params);
        plugin.getFragmentController().getContainerFragment().getCardContainer().setTranslationY(0);
    }

    /**
     * Resets the container's translation, then gives it a top margin of the vertical-rhythm
     * dimension while the snackbar shows; hideSnackBar sets the margin back to 0.
     */
    private void showSnackBar() {
        plugin.getFragmentController().getContainerFragment().getCardContainer().setTranslationY(0);
        plugin.getFragmentController().getContainerFragment().showSnackBar();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) plugin.getFragmentController().getContainerFragment().getCardContainer().getLayoutParams();
        params.topMargin = (int) getResources().getDimension(R.dimen.adsnac_vertical_rhythm);
        plugin.getFragmentController().getContainerFragment().getCardContainer().setLayoutParams(params);
    }

    private void flipCard() {
        flipCard(null);
    }

    /**
     * Starts the flip with the callback, then posts a card access request if the back is showing
     * and usage has not been recorded; the flag is set only when digitalCardAccessResponse runs.
     */
    private void flipCard(Callable callAfterFlip) {
        plugin.getFragmentController().getContainerFragment().getDigitalCard().flip(callAfterFlip);
        if (plugin.getFragmentController().getContainerFragment().getDigitalCard().isShowingBack() && !plugin.hasCalledUsageTrackingService()) {
            usageTrackingService.get();
            bus.post(requestFactory.create(DigitalCardAccessRequest.class));
        }
    }

    @Subscribe
    public void digitalCardAccessResponse(DigitalCardAccessResponse response) {
        plugin.setHasCalledUsageTrackingService(true);
    }

    /**
     * Not enrolled with enrollment enabled opens the benefits screen; card enabled in config and
     * for the user, and enrolled, shows the card; card enabled in config but the user is not
     * enabled or not enrolled shows an alert; with the card disabled in config, nothing happens.
     */
    private void payCTAActivated() {
        if (!plugin.hasEnrolled() && plugin.isCardEnrollmentEnabled()) {
            mAnalytics.trackAction("nac.DigitalCard", "Enroll in Digital Card");
            showEnrollmentBenefits();
        } else if (plugin.isCardEnabledInConfig() && plugin.isCardEnabledForUser() && plugin.hasEnrolled()) {
            mAnalytics.trackAction("nac.DigitalCard", "Pay with Digital Card");
            mAnalytics.trackAction("nac.Button", "Pay with Digital Card");
            showDigitalCard();
            showDigitalCard = true;
        } else if (plugin.isCardEnabledInConfig() && (!plugin.isCardEnabledForUser() || !plugin.hasEnrolled())) {
            // Falls back to "" when any link from the plugin to the top back stack entry's name is
            // null.
            String registrationUserStatus = plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().getTopBackStackEntry() != null && plugin.getFragmentController().getTopBackStackEntry().getName() != null ?
                    plugin.getFragmentController().getTopBackStackEntry().getName() : "";
            Utility.alertOK(getActivity(), configMapper.get("registrationAccountDerogatory").toString(), false, registrationUserStatus);
        }
    }

    /**
     * @param value The data that comes back from the TransactionService
     */
    @Subscribe
    public void onGetTransactionsSuccess(TransactionsResponse value) {
        Log.d(TAG, "onGetTransactionsSuccess received event.");

        // Reads the transactions from the plugin's account rather than from the response object,
        // showing the spinner until the check below decides.
        valueLastTransaction.setVisibility(View.GONE);
        progressLastTransaction.setVisibility(View.VISIBLE);

        List<Transaction> transactions = null;
        if (plugin.getAccount() != null) {
            transactions = plugin.getAccount().getTransactions();
        }

        String lastTransStr = null;
        /* at this point we should have the transaction details. However,
		   some users who successfully logged in will not have transactions
		   so we need to hide that little widget */
        if (transactions != null && transactions.size() > 0) {
            lastTransStr = currencyFormat.format(transactions.get(0).getAmount());
            valueLastTransaction.setText(lastTransStr);
            valueLastTransaction.setVisibility(View.VISIBLE);
            progressLastTransaction.setVisibility(View.GONE);
            lastTransactionContainer.setVisibility(View.VISIBLE);
        } else {
            lastTransactionContainer.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onGetRewardsCertificateSuccess(GetRewardsCertificateResponse value) {
        // Caches the response in the static field that getRewardsCertificateList, goToRewardsList
        // and getRewardsResponseData read.
        rewardsResponseData = value.getResponse();

        if (plugin.getFragmentController().getContainerFragment().canShowRewardsButton(isOffline(), rewardsResponseData.getMosaicRewards().getRewardsCertificateList()) &&
                plugin.getFragmentController().getContainerFragment().getViewRewardsButton() != null) {
            plugin.getFragmentController().getContainerFragment().getViewRewardsButton().show();
            plugin.getFragmentController().getContainerFragment().getViewRewardsButton().setEnabled(true);
        }
    }

    /**
     * While the spring moves, the pay, done, make-payment and rewards buttons are disabled; at
     * rest the first three are enabled again, and the rewards button only when the card is up and
     * the container allows it.
     */
    private class SecureHomeSimpleSpringListener extends SimpleSpringListener {
        @Override
        public void onSpringUpdate(Spring spring) {
            payCTA.setEnabled(false);
            cardDone.setEnabled(false);
            makePayment.setEnabled(false);
            plugin.getFragmentController().getContainerFragment().getViewRewardsButton().setEnabled(false);
            handleScrollOnSpringUpdate(scrollView, spring);
        }

        @Override
        public void onSpringAtRest(Spring spring) {
            payCTA.setEnabled(true);
            cardDone.setEnabled(true);
            makePayment.setEnabled(true);
            handleScrollViewOnSprintAtRest();
            if (isDrawerAtTop(spring)) {
                // With the card hidden, posts a brightness request with false and hides the done
                // and rewards buttons.
                bus.post(new SetBrightnessRequest(false));
                cardDone.hide();
                plugin.getFragmentController().getContainerFragment().getViewRewardsButton().hide();
                plugin.getFragmentController().getContainerFragment().getViewRewardsButton().setEnabled(false);
            } else {
                if (plugin.getFragmentController().getContainerFragment().canShowRewardsButton(isOffline(), getRewardsCertificateList())) {
                    plugin.getFragmentController().getContainerFragment().getViewRewardsButton().setEnabled(true);
                }
            }
        }

        /**
         * Tests the target, not the current value: an end value of 0 (card hidden) counts as at
         * top and 1 (card shown) does not.
         */
        private boolean isDrawerAtTop(Spring spring) {
            return (spring.getEndValue() < 0.5D);
        }
    }

    /**
     * Static accessors for the shared rewards cache, the same field that newInstance clears.
     */
    public static Response getRewardsResponseData() {
        return rewardsResponseData;
    }

    public static void setRewardsResponseData(Response rewardsResponseData) {
        SecureHomeFragment.rewardsResponseData = rewardsResponseData;
    }

    /**
     * Returns the shared static animation, which stays null until
     * calculateScreenResolutionAdjustments or setSda sets it.
     */
    @Override
    public SmallDeviceAnimation getSda() {
        return sda;
    }

    public static void setSda(SmallDeviceAnimation sda) {
        SecureHomeFragment.sda = sda;
    }

}
