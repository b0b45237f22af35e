/*
 * Shows a swipeable carousel of a digital card and rewards certificates, with a row of dots
 * marking the current page and a done button. onCreateView reads the arguments, builds the item
 * list with buildMVCItems, hands it to the pager adapter and creates one dot per page. onResume
 * may refresh certificates, may post an OAuthVanRequest and shows or hides the offline banner and
 * snackbar. Bus events then act on the screen: a successful VAN response rebuilds the list with
 * the card, a certificate update rebuilds it with the same inclusion rule, and
 * terms-and-conditions events hide or restore the controls. mvcItems, the adapter and the dots
 * group must stay in step, so each rebuild clears the dots, resets the adapter and recreates them.
 */
package com.galdavan.accountcenter.ui.mvc;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.animation.ObjectAnimator;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.DismissTermsAndConditionsRequest;
import com.galdavan.accountcenter.bus.SetBrightnessRequest;
import com.galdavan.accountcenter.bus.ShowTermsAndConditionsRequest;
import com.galdavan.accountcenter.configuration.settings.BaseConfigUrl;
import com.galdavan.accountcenter.network.model.request.login.logout.LogoutRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.request.van.OAuthVanRequest;
import com.galdavan.accountcenter.network.model.response.account.van.VanResponse;
import com.galdavan.accountcenter.network.model.response.error.VanResponseError;
import com.galdavan.accountcenter.network.model.response.rewards.common.MVCItem;
import com.galdavan.accountcenter.network.model.response.rewards.common.RewardsCertificate;
import com.galdavan.accountcenter.rewards.RewardsCertificateDataUpdatedEvent;
import com.galdavan.accountcenter.rewards.RewardsCertificatesManager;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.DigitalCardProperties;
import com.galdavan.accountcenter.ui.rewards.CardContainerMeasurementRequest;
import com.galdavan.accountcenter.ui.rewards.MVCSlidePagerAdapter;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSTextView;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.SnackbarAlertView;
import com.galdavan.accountcenter.utility.NetworkUtility;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.client.api.SsoHost;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MVCFragment extends ADSNACFragment {
    public static final int DURATION_MS = 500;
    /**
     * Argument key for the flag that lets the card be shown even when the VAN token feature is on,
     * and that is passed to DoneMVCRoutingCommand.
     */
    private static final String FROM_CONFIGURED_HOME = "FROM_CONFIGURED_HOME";
    /**
     * Argument key for a certificate number; when set, the pager opens on that certificate and
     * Done goes back instead of routing.
     */
    public static final String REWARDS_CERTIFICATE_NUMBER = "rewardsCertificateNumber";
    private static final String TAG = MVCFragment.class.getSimpleName();
    private ADSButtonStickyView cardDone;
    /**
     * Certificate number from the arguments, or null; goToView compares it with each item's
     * account number.
     */
    private String currentReward;
    protected RadioGroup dots;
    @Inject
    protected DigitalCardProperties digitalCardProperties;
    private boolean fromConfiguredHome;

    @Inject
    BaseConfigUrl baseConfigUrl;

    @Inject
    protected Mediation mediation;

    @Inject
    protected MVCDigitalCardAccessManager mvcDigitalCardAccessManager;

    /**
     * Items currently in the adapter; page i of the pager and dot i both refer to item i.
     */
    private List<MVCItem> mvcItems;
    protected MVCSlidePagerAdapter mvcSlidePagerAdapter;
    @Inject
    protected MVCSlidePagerAdapter.Factory mvcSlidePagerAdapterFactory;

    @Inject
    NetworkUtility networkUtility;

    private SnackbarAlertView offlineView;
    @Inject
    protected RewardsCertificatesManager rewardsCertificatesManager;
    private Snackbar snackBar;
    /**
     * Non-final and package-visible, so another SnackbarProvider can be set in its place before
     * the snackbar is built.
     */
    SnackbarProvider snackbarProvider = new SnackbarProvider();
    static class SnackbarProvider {
        Snackbar make(View view, CharSequence text, int duration) {
            // LENGTH_LONG is only a starting value; setDuration then replaces it with the given
            // duration in milliseconds.
            return Snackbar.make(view, text, Snackbar.LENGTH_LONG)
                    .setDuration(duration);
        }
    }

    protected MVCViewPager viewPager;
    private static final int DEFAULT_SNACKBAR_DURATION = 3000;
    /**
     * Used when the offlineMessageContent config value is null or empty.
     */
    private static final String DEFAULT_OFFLINE_MESSAGE_COPY = "Limited access to account information is available when offline.";

    /**
     * Sets no certificate number, so currentReward stays null and the pager starts at its first
     * page.
     */
    public static MVCFragment newInstance(boolean fromConfiguredHome) {
        MVCFragment f = new MVCFragment();
        Bundle args = new Bundle();
        args.putBoolean(FROM_CONFIGURED_HOME, fromConfiguredHome);
        f.setArguments(args);
        return f;
    }

    /**
     * Leaves fromConfiguredHome false, because Bundle.getBoolean returns false for a missing key.
     */
    public static MVCFragment newInstance(String rewardsCertificateNumber) {
        MVCFragment f = new MVCFragment();
        Bundle args = new Bundle();
        args.putString(REWARDS_CERTIFICATE_NUMBER, rewardsCertificateNumber);
        f.setArguments(args);
        return f;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, container, savedInstanceState);
        this.view = layoutInflater.inflate(R.layout.ads_fragment_mvc, container, false);
        // Without arguments both fields keep their defaults, false and null.
        Bundle args = getArguments();
        if (args != null) {
            this.fromConfiguredHome = args.getBoolean(FROM_CONFIGURED_HOME);
            this.currentReward = args.getString(REWARDS_CERTIFICATE_NUMBER);
        }
        // Raised in z-order so the dots stay drawn above the pager.
        this.view.findViewById(R.id.ads_carousel_dots_container).bringToFront();
        this.dots = (RadioGroup) this.view.findViewById(R.id.carousel_dots);
        boolean isMVCTokenVANOn = this.configMapper.get("enableMVCTokenVAN").toBoolean();
        // The card may be added only when the VAN token feature is off or the screen came from the
        // configured home. Example: feature on and fromConfiguredHome false give addMVC false, so
        // only certificates show until onVanResponseSuccess rebuilds the list.
        this.mvcItems = buildMVCItems(!isMVCTokenVANOn || this.fromConfiguredHome);
        this.mvcSlidePagerAdapter = this.mvcSlidePagerAdapterFactory.createInstance(getChildFragmentManager());
        this.mvcSlidePagerAdapter.setMVCItems(this.mvcItems);
        this.viewPager = (MVCViewPager) this.view.findViewById(R.id.ads_mvc_pager);
        // pageListener is already set by its field initializer here, since initializers run before
        // onCreateView.
        this.viewPager.addOnPageChangeListener(this.pageListener);
        this.viewPager.setAdapter(this.mvcSlidePagerAdapter);
        this.offlineView = (SnackbarAlertView) this.view.findViewById(R.id.adsnac_mvc_warning_offline);
        getSharedActionBar().hide();
        // Must follow setAdapter, because createDots reads the adapter count and the pager's
        // current item.
        createDots();
        ((ADSTextView) this.view.findViewById(R.id.adsnac_mvc_program_name)).setText(this.configMapper.get("globalSecureCardProgramNameTitle").toString());
        this.cardDone = (ADSButtonStickyView) this.view.findViewById(R.id.adsnac_mvc_done);
        // Offline and unlinked, the button is labelled as sign-out, matching handleDoneAndBack,
        // which posts a logout whenever offline.
        if (this.plugin.isOffline() && SsoHost.LinkState.UNLINKED.equals(this.plugin.getSsoHost().getLinkState())) {
            this.cardDone.setLabel(this.configMapper.get("globalSecureSignOutButtonText").toString());
        } else {
            this.cardDone.setLabel(this.configMapper.get("digitalCardDisplayButtonText").toString());
        }
        this.cardDone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MVCFragment.this.handleDoneAndBack();
            }
        });
        setLeftListener();
        this.mvcDigitalCardAccessManager.logCardAccess();
        // Runs after createDots, since goToView may check a dot.
        if (!Utility.isNullOrEmpty(this.currentReward)) {
            goToView(this.currentReward);
        }
        return this.view;
    }

    /**
     * Finds the first item whose account number equals the argument; with no match the pager stays
     * where it is. The dot is set only with more than one page, because createDots adds no dots
     * otherwise.
     */
    private void goToView(String accountNumber) {
        int index = -1;
        for (int i = 0; i < this.mvcItems.size(); i++) {
            if (this.mvcItems.get(i).getAccountNumber().equals(accountNumber)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            this.viewPager.setCurrentItem(index);
            if (this.mvcSlidePagerAdapter.getCount() > 1) {
                setCurrentDot(index);
            }
        }
    }

    /**
     * Offline posts a logout request; online with no target certificate routes through
     * DoneMVCRoutingCommand with fromConfiguredHome; online with a certificate goes back to the
     * previous screen.
     */
    public void handleDoneAndBack() {
        if (this.plugin.isOffline()) {
            this.bus.post(this.requestFactory.create(LogoutRequest.class));
        } else if (Utility.isNullOrEmpty(this.currentReward)) {
            new MVCRoutingCommands.DoneMVCRoutingCommand(this.plugin, this.bus, this.fromConfiguredHome).route();
        } else {
            this.plugin.getFragmentController().back();
        }
    }

    public void onResume() {
        super.onResume();
        this.plugin.getFragmentController().unblockScreen();
        if (this.configMapper.get("nativeEnableCertPresentment").toBoolean()) {
            this.rewardsCertificatesManager.requestRewardsCertificates();
        }
        // Requests the VAN only when the card was held back by onCreateView (feature on, not
        // fromConfiguredHome) and could still be shown: the network is up, the card is enabled for
        // the user and in config, and the user has enrolled. Success is handled in
        // onVanResponseSuccess.
        if (this.configMapper.get("enableMVCTokenVAN").toBoolean() && this.networkUtility.isNetworkAvailable(getContext()) && !this.fromConfiguredHome && this.plugin.isCardEnabledForUser() && this.plugin.isCardEnabledInConfig() && this.plugin.hasEnrolled()) {
            this.bus.post(new OAuthVanRequest());
        }
        // This fades the done button in over DURATION_MS.
        ObjectAnimator.ofFloat(this.cardDone, "alpha", new float[]{0.0f, 1.0f}).setDuration(DURATION_MS).start();
        // Offline state is checked again on every resume, so the banner follows the current state.
        if (this.plugin.isOffline()) {
            this.offlineView.show();
            this.offlineView.setConfiguration();
            this.mAnalytics.trackAction("nac.offlineActivity", "MVC Offline");
            displayOfflineSnackbar();
        } else {
            this.offlineView.hide();
        }
        // Reports the page showing now, which is the one goToView picked when a certificate number
        // was given.
        trackPageView(this.viewPager.getCurrentItem());
        trackLinkedStatusAnalytics();
        // Paired with onStop, which posts the same request with false.
        this.bus.post(new SetBrightnessRequest(true));
    }

    public void onPause() {
        super.onPause();
        // snackBar stays null until displayOfflineSnackbar has built one.
        if (this.snackBar != null) {
            this.snackBar.dismiss();
        }
    }

    public void onStop() {
        super.onStop();
        this.bus.post(new SetBrightnessRequest(false));
    }

    public boolean isFromConfiguredHome() {
        return this.fromConfiguredHome;
    }

    private void trackLinkedStatusAnalytics() {
        // Any link state other than LINKED is reported as Unlinked.
        if (this.plugin.getSsoHost().getLinkState().equals(SsoHost.LinkState.LINKED)) {
            this.mAnalytics.trackAction("nac.linkedStatus", "Linked");
        } else {
            this.mAnalytics.trackAction("nac.linkedStatus", "Unlinked");
        }
    }

    /**
     * Adds one disabled radio button per page, with ids 0 to count minus 1, so the dots only show
     * the position and cannot be tapped. With zero or one page no dots are made and no dot is
     * checked.
     */
    private void createDots() {
        int i = 0;
        int pagerCount = this.mvcSlidePagerAdapter.getCount();
        int dotPadding = Utility.dpToPx(5);
        if (pagerCount > 1) {
            while (i < pagerCount) {
                RadioButton rb = new RadioButton(getContext());
                rb.setId(i);
                rb.setPadding(dotPadding, dotPadding, dotPadding, dotPadding);
                rb.setButtonDrawable(getStateDrawableForDots());
                rb.setEnabled(false);
                this.dots.addView(rb);
                i++;
            }
            // Checking one button inside the RadioGroup unchecks the others.
            setCurrentDot(this.viewPager.getCurrentItem());
        }
    }

    private void trackPageView(int position) {
        // A null item, such as for a position the adapter has no item for, tracks nothing.
        MVCItem mvcItem = this.mvcSlidePagerAdapter.getMvcItem(position);
        if (mvcItem == null) {
            return;
        }
        if (mvcItem.isMVC()) {
            this.mAnalytics.trackState("NAC:Secure:ViewDigitalCard");
            this.mAnalytics.trackAction("nac.DigitalCardDisplayed", "NAC:DigitalCardDisplayed");
            return;
        }
        this.mAnalytics.trackState("NAC:Secure:Rewards:RewardsDetail");
    }

    /**
     * Requires a dot at index i, that is more than one page and i below the page count.
     */
    private void setCurrentDot(int i) {
        ((RadioButton) this.dots.getChildAt(i)).toggle();
    }

    /**
     * Checked dots use the selected color at full opacity, the others the unselected color at
     * alpha 45 of 255. The empty state set matches every state, so it is added last as the
     * fallback; StateListDrawable uses the first state set that matches.
     */
    protected StateListDrawable getStateDrawableForDots() {
        StateListDrawable states = new StateListDrawable();
        ShapeDrawable shape = drawCircle(Utility.dpToPx(9), Utility.dpToPx(9), this.configMapper.get("carouselDotUnselectedColor").toColor());
        ShapeDrawable shapeSelected = drawCircle(Utility.dpToPx(9), Utility.dpToPx(9), this.configMapper.get("carouselDotSelectedColor").toColor());
        shape.setAlpha(45);
        states.addState(new int[]{android.R.attr.state_checked}, shapeSelected);
        states.addState(new int[0], shape);
        return states;
    }

    /**
     * Equal width and height, as with the 9dp used here, give a circle.
     */
    private static ShapeDrawable drawCircle(int width, int height, int color) {
        ShapeDrawable shape = new ShapeDrawable(new OvalShape());
        shape.setIntrinsicHeight(height);
        shape.setIntrinsicWidth(width);
        shape.getPaint().setColor(color);
        return shape;
    }

    private void displayOfflineSnackbar() {
        String delay = this.configMapper.get("offlineMessageDisplayDelay").toString();
        String offlineBanner = this.configMapper.get("signInOfflineIndicatorBanner").toString();
        String configOfflineMessage = this.configMapper.get("offlineMessageContent").toString();
        int snackbarDuration = DEFAULT_SNACKBAR_DURATION;
        String offlineMessage;
        if (Utility.isNullOrEmpty(configOfflineMessage)) {
            offlineMessage = DEFAULT_OFFLINE_MESSAGE_COPY;
        } else {
            offlineMessage = configOfflineMessage;
        }
        String fullMessage = new StringBuilder().append(offlineBanner).append(": ").append(offlineMessage).toString();
        // The config value is whole seconds: "5" gives 5 * 1000 = 5000 ms; empty keeps 3000 ms.
        if (!Utility.isNullOrEmpty(delay)) {
            snackbarDuration = Integer.parseInt(delay) * 1000;
        }
        // Without a view no snackbar is made, so snackBar keeps its earlier value.
        if (getView() != null) {
            // Color is applied by wrapping the text in a font tag: color #FFFFFF and message
            // "Offline: text" become <font color="#FFFFFF">Offline: text</font> before
            // Html.fromHtml.
            this.snackBar = this.snackbarProvider.make(getView(), Html.fromHtml(MessageFormat.format("<font color=\"{0}\">{1}</font>", new Object[]{this.configMapper.get("offlineTextColor").toString(), fullMessage})), snackbarDuration);
            this.snackBar.getView().setBackgroundColor(this.configMapper.get("warningColor").toColor());
            this.snackBar.setActionTextColor(this.configMapper.get("offlineTextColor").toColor());
            ((TextView) this.snackBar.getView().findViewById(android.support.design.R.id.snackbar_text)).setMaxLines(10);
            // The listener does nothing; Snackbar dismisses itself when its action is clicked, so
            // the button only closes the banner.
            this.snackBar.setAction("DISMISS", new View.OnClickListener() {
                public void onClick(View view) {
                }
            });
            this.snackBar.show();
        }
    }

    /**
     * The card, when added, is always first, which onRewardsCertificateDataUpdatedEvent relies on
     * when it checks item 0. Certificates follow in the order from sortDataBasedOnExpiredDate,
     * each with isMVC false and its certificate number as account number so goToView can find it.
     * Example: addMVC true, user enrolled and enabled, two certificates give three items with the
     * card at index 0.
     */
    public List<MVCItem> buildMVCItems(boolean addMVC) {
        List<MVCItem> mvcItems = new ArrayList<>();
        // addMVC alone is not enough; the card must also be enabled for the user and in config,
        // and the user must have enrolled.
        if (addMVC && this.plugin.isCardEnabledForUser() && this.plugin.isCardEnabledInConfig() && this.plugin.hasEnrolled()) {
            mvcItems.add(buildDigitalCardItem());
        }
        if (this.configMapper.get("nativeEnableCertPresentment").toBoolean()) {
            for (RewardsCertificate certificate : Utility.sortDataBasedOnExpiredDate(this.rewardsCertificatesManager.getAvailableRewardsCertificates())) {
                MVCItem mvcItem = new MVCItem();
                mvcItem.setMVC(false);
                mvcItem.setPinCode(certificate.getPinCode());
                mvcItem.setAccountNumber(certificate.getCertificateNo());
                mvcItem.setRewardAmount(certificate.getRewardAmt());
                mvcItem.setRewardExpireDate(certificate.getExpireDate());
                mvcItem.setRewardIssueDate(certificate.getFulfillDate());
                mvcItems.add(mvcItem);
            }
        }
        return mvcItems;
    }

    private MVCItem buildDigitalCardItem() {
        MVCItem digitalCard = new MVCItem();
        digitalCard.setCardImageUrl(this.digitalCardProperties.getCardFrontImageUrl());
        // fallback is empty for the two account numbers and is overwritten with the full name only
        // when an account exists, so a missing account gives empty strings rather than null.
        String fallback = "";
        digitalCard.setVirtualAccountNumber((this.plugin.getAccount() == null || this.plugin.getAccount().getVirtualCard() == null) ? fallback : this.plugin.getAccount().getVirtualCard().getAccountNumber());
        digitalCard.setAccountNumber(this.plugin.getAccount() != null ? this.plugin.getAccount().getAccountHandle().getAccountNo() : fallback);
        digitalCard.setDigitalCardMessage(this.configMapper.get("digitalCardMessage").toString());
        digitalCard.setSpinnerUrl(Utility.getImageUrl(this.baseConfigUrl, this.configMapper.get("digitalCardDisplaySpinner").toString()));
        if (this.plugin.getAccount() != null) {
            fallback = this.plugin.getAccount().getProfile().getName().getFullName();
        }
        digitalCard.setUserFullName(fallback);
        digitalCard.setMVC(true);
        return digitalCard;
    }

    private void setLeftListener() {
        // Reapplied in onDismissTermsAndConditionsRequest, so the action bar's left button handles
        // Done the same way as the button.
        getSharedActionBar().setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
            public void onClick(View view) {
                MVCFragment.this.handleDoneAndBack();
            }
        }, true);
    }

    @Subscribe
    public void onCardContainerMeasurementRequest(CardContainerMeasurementRequest request) {
        // RelativeLayout rule 3 is BELOW: the dots sit under the card image, pushed down by the
        // height measured in the request.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.dots.getLayoutParams();
        lp.addRule(3, R.id.adsnac_carousel_card_image);
        lp.topMargin = request.measuredHeight;
        this.dots.setLayoutParams(lp);
    }

    @Subscribe
    public void onShowTermsAndConditionsRequest(ShowTermsAndConditionsRequest request) {
        // While terms are shown, the done button and dots are hidden and swiping is disabled.
        this.cardDone.setVisibility(View.GONE);
        this.dots.setVisibility(View.GONE);
        this.viewPager.setSwipeEnabled(false);
    }

    @Subscribe
    public void onDismissTermsAndConditionsRequest(DismissTermsAndConditionsRequest request) {
        this.cardDone.setVisibility(View.VISIBLE);
        this.dots.setVisibility(View.VISIBLE);
        this.viewPager.setSwipeEnabled(true);
        setLeftListener();
    }

    @Subscribe
    public void onVanResponseSuccess(VanResponse response) {
        // Only a return status of "S" changes anything. The virtual card is stored on the account
        // first, so buildDigitalCardItem reads the new number, and addMVC is forced true.
        if (response.getResponse().getClientReturnHeader().getReturnStatus().equals("S")) {
            this.plugin.getAccount().setVirtualCard(response.getResponse().getVirtualCard());
            // Old dots are removed before createDots so their count matches the new list.
            this.dots.removeAllViews();
            this.mvcItems = buildMVCItems(true);
            this.mvcSlidePagerAdapter.setMVCItems(this.mvcItems);
            this.mvcSlidePagerAdapter.notifyDataSetChanged();
            createDots();
            if (!Utility.isNullOrEmpty(this.currentReward)) {
                goToView(this.currentReward);
            }
        }
    }

    @Subscribe
    public void onVanResponseFailure(VanResponseError e) {
        // Only logs; the list, and so whether the card shows, stays as it was.
        Log.e(TAG, "onVanResponseFailure: " + e.getReturnCode());
    }

    @Subscribe
    public void onRewardsCertificateDataUpdatedEvent(RewardsCertificateDataUpdatedEvent event) {
        this.dots.removeAllViews();
        // This uses the same card inclusion rule as onCreateView, and also keeps the card when it
        // is already shown. Unlike the VAN path, it does not jump back to currentReward.
        boolean hasCard = !this.mvcItems.isEmpty() && this.mvcItems.get(0).isMVC();
        // Example: feature on, not fromConfiguredHome, card already at item 0 gives addMVC true,
        // so a certificate update keeps the card that a VAN response added.
        this.mvcItems = buildMVCItems(!this.configMapper.get("enableMVCTokenVAN").toBoolean() || this.fromConfiguredHome || hasCard);
        this.mvcSlidePagerAdapter.setMVCItems(this.mvcItems);
        this.mvcSlidePagerAdapter.notifyDataSetChanged();
        createDots();
    }

    /**
     * Moving to a page reports it to analytics and checks its dot; the other two callbacks do
     * nothing.
     */
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        public void onPageSelected(int position) {
            MVCFragment.this.trackPageView(position);
            MVCFragment.this.setCurrentDot(position);
        }

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };
}
