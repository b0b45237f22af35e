/*
 * Builds one carousel page that shows either a digital card or a rewards certificate, chosen by
 * the IS_MVC flag that newInstance writes into the arguments Bundle. onCreateView inflates one of
 * two layouts and fills it from the arguments and from configMapper flags, then onViewCreated
 * fades in the matching bottom container. The rewards layout also embeds a RewardsTermsFragment in
 * a container parked just below the screen. The Otto subscribers slide that container up or down
 * when show or dismiss requests arrive on the bus. The injected loaders, bus and barcodeManager
 * must be set before onCreateView, because the populate steps call them directly.
 */
package com.galdavan.accountcenter.ui.mvc;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.DismissTermsAndConditionsRequest;
import com.galdavan.accountcenter.bus.ShowTermsAndConditionsRequest;
import com.galdavan.accountcenter.configuration.settings.BaseConfigUrl;
import com.galdavan.accountcenter.network.model.response.rewards.common.MVCItem;
import com.galdavan.accountcenter.services.barcode.BarcodeManager;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.GliderLoader;
import com.galdavan.accountcenter.ui.ImageLoader;
import com.galdavan.accountcenter.ui.common.ObjectAnimatorInterceptor;
import com.galdavan.accountcenter.ui.rewards.RewardsTermsFragment;
import com.galdavan.accountcenter.ui.view.ADSTextView;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Date;

/**
 * Carousel page showing either a digital card (MVC / virtual account number) or a rewards certificate.
 */
public class MVCSlidePageFragment extends ADSNACFragment
{
    /**
     * Duration in milliseconds, passed to ObjectAnimator.setDuration for both the terms slide and
     * the fades.
     */
    public static final int ANIMATION_DURATION = 500;
    /**
     * Argument keys are shared between newInstance and the populate methods, so a value is read
     * back only under the same key it was written with.
     */
    public static final String CARD_IMAGE_URL = "cardImageUrl";
    public static final String PIN_CODE = "pinCode";
    public static final String VIRTUAL_ACCOUNT_NUMBER = "virtualAccountNumber";
    public static final String DIGITAL_CARD_MESSAGE = "digitalCardMessage";
    public static final String SPINNER_URL = "spinnerUrl";
    public static final String IS_MVC = "isMVC";
    public static final String REWARD_AMOUNT = "rewardAmount";
    /**
     * Reward keys are written only for non-MVC items, so reading them on a digital card page
     * returns the Bundle defaults of 0 or null.
     */
    private static final String REWARD_EXPIRE_DATE = "rewardExpireDate";
    private static final String REWARD_ISSUE_DATE = "rewardIssueDate";
    public static final String USER_FULL_NAME = "userFullName";
    public static final String ACCOUNT_NUMBER = "accountNumber";
    private static final String TAG = MVCSlidePageFragment.class.getSimpleName();

    @SuppressWarnings("unused")
    @Inject protected ImageLoader imageLoader;
    @SuppressWarnings("unused")
    @Inject protected BaseConfigUrl baseConfigUrl;
    @SuppressWarnings("unused")
    @Inject protected GliderLoader gliderLoader;
    @SuppressWarnings("unused")
    @Inject protected Bus bus;
    @SuppressWarnings("unused")
    @Inject protected BarcodeManager barcodeManager;
    /**
     * Assigned only by configureTermsAndConditions on the rewards path, so it stays null on
     * digital card pages; onShowTermsAndConditionsRequest checks for that.
     */
    private RewardsTermsFragment termsAndConditionsFragment;
    /**
     * Root of the inflated layout. Every findViewById in the populate methods searches it, so it
     * must be assigned before any of them runs.
     */
    private ViewGroup viewGroup;
    /**
     * A 1 ms duration used where an animation should finish effectively at once, such as parking
     * the terms panel off-screen or restoring the action bar's alpha.
     */
    private int instantTransition = 1;

    /**
     * Animates the view's y property to an absolute pixel position over the given duration with an
     * ease-in-ease-out curve. moveTermsAndConditions passes 0 to reach the top, or the screen
     * height to sit fully below.
     */
    public ObjectAnimatorInterceptor termsAndConditionsAnimator = new ObjectAnimatorInterceptor() {
        @Override
        public void animateView(int to, View v, int duration) {
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                    v,
                    PropertyValuesHolder.ofFloat("y", to)
            ).setDuration(duration);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        }
    };

    /**
     * Starts an alpha animation on the view from 0 to 1 over the given duration.
     */
    public FadeAnimatorInterceptor fadeAnimator = new FadeAnimatorInterceptor() {
        @Override
        public void animateView(boolean isFadeIn, View v, int duration) {
            if(isFadeIn) {
                ObjectAnimator.ofFloat(v, "alpha", 0f, 1f).setDuration(duration).start();
            } else {
                ObjectAnimator.ofFloat(v, "alpha", 0f, 1f).setDuration(duration).start();
            }
        }
    };
    private LinearLayout rewardsTermscontainer;
    private LinearLayout rewardsInfoContainer;
    private ADSTextView rewardsCardHeader;
    private ADSTextView certificateNumber;
    private ADSTextView pinCode;
    private ADSTextView rewardsDisclaimer;
    private ImageView rewardsBarCode;
    private ADSTextView pinCodeLabel;
    private FrameLayout termsAndConditionsContainer;

    /**
     * Copies every value the page may need into the arguments Bundle, so the fragment can be
     * rebuilt from its arguments alone. Reward amount and dates are added only for certificates.
     */
    public static MVCSlidePageFragment newInstance(MVCItem card) {
        Bundle args = new Bundle();
        args.putString(CARD_IMAGE_URL, card.getCardImageUrl());
        args.putString(VIRTUAL_ACCOUNT_NUMBER, card.getVirtualAccountNumber());
        args.putString(ACCOUNT_NUMBER, card.getAccountNumber());
        args.putString(DIGITAL_CARD_MESSAGE, card.getDigitalCardMessage());
        args.putString(SPINNER_URL, card.getSpinnerUrl());
        args.putBoolean(IS_MVC, card.isMVC());
        args.putString(USER_FULL_NAME, card.getUserFullName());
        args.putString(PIN_CODE, card.getPinCode());

        if(!card.isMVC()){
            args.putInt(REWARD_AMOUNT, card.getRewardAmount());
            // The dates are stored as Serializable; populateRewardsSubHeaderText casts them back
            // to Date.
            args.putSerializable(REWARD_EXPIRE_DATE, card.getRewardExpireDate());
            args.putSerializable(REWARD_ISSUE_DATE, card.getRewardIssueDate());
        }

        MVCSlidePageFragment fragment = new MVCSlidePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass's returned view is discarded; the inherited view field is reassigned
        // below from whichever layout the branch inflates.
        super.onCreateView(inflater, container, savedInstanceState);

        if (isDigitalCard()) {
            view = displayMVC(inflater, container);
        } else {
            view = displayRewards(inflater, container);
        }

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isDigitalCard()) {
            // The container id differs per layout, so this lookup must follow the same branch that
            // onCreateView took.
            animationFadeIn(view.findViewById(R.id.adsnac_carousel_mvc_bottom_container));
        } else {
            animationFadeIn(view.findViewById(R.id.adsnac_carousel_rewards_bottom_container));
        }
    }

    /**
     * The display height is read on every call. For example, a 1920-pixel-tall screen gives fin
     * 1920 when moving down, which puts the panel just below the visible area, and 0 when moving
     * up. Only the animated path sets the container visible; the instant path leaves visibility
     * unchanged.
     */
    public void moveTermsAndConditions(boolean isUpward, boolean instantly) {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int fin = size.y;
        if(isUpward) {
            fin = 0;
        }

        if(!instantly) {
            termsAndConditionsContainer.setVisibility(View.VISIBLE);
            termsAndConditionsAnimator.animateView(fin, termsAndConditionsContainer, ANIMATION_DURATION);
        } else {
            termsAndConditionsAnimator.animateView(fin, termsAndConditionsContainer, instantTransition);
        }
    }

    private void animationFadeIn(View v) {
        fadeAnimator.animateView(true, v, ANIMATION_DURATION);
    }

    protected boolean isDigitalCard() {
        // A missing IS_MVC reads as false, so a page without the flag renders as a rewards
        // certificate.
        return getArguments().getBoolean(IS_MVC);
    }

    private ViewGroup displayMVC(LayoutInflater inflater, ViewGroup container) {
        // viewGroup must be assigned first, because each step below finds its views through it.
        viewGroup = (ViewGroup) inflater.inflate(R.layout.ads_fragment_mvc_page, container, false);

        loadDigitalCardImage(R.id.adsnac_carousel_card_image);
        populateFullName();
        populateAccountNumber(R.id.adsnac_mvc_account_number);
        // The barcode image is requested before setBarcodeVisibility decides whether it shows, so
        // a bitmap may be set on a view that stays hidden.
        populateBarcodeImage(R.id.adsnac_mvc_barcode, configMapper.get("nativeBarcodeType").toString());
        setBarcodeVisibility((ImageView) viewGroup.findViewById(R.id.adsnac_mvc_barcode));
        populateCardMessage();
        configureSpinner();
        return viewGroup;
    }

    private ViewGroup displayRewards(LayoutInflater inflater, ViewGroup container) {
        viewGroup = (ViewGroup) inflater.inflate(R.layout.ads_fragment_rewards_page, container, false);
        // Views used by more than one step are cached in fields here. setupRewardsBarcode,
        // setupRewardsPinCode and enlargeTextIfCertificateBarcodeIsDisabled all rely on these
        // assignments.
        certificateNumber = (ADSTextView) viewGroup.findViewById(R.id.adsnac_rewards_certificate_number);
        pinCode = (ADSTextView) viewGroup.findViewById(R.id.adsnac_rewards_pin_field);
        pinCodeLabel = (ADSTextView) viewGroup.findViewById(R.id.adsnac_rewards_pin_label);
        rewardsDisclaimer = (ADSTextView) viewGroup.findViewById(R.id.adsnac_rewards_disclaimer);
        rewardsCardHeader = (ADSTextView) viewGroup.findViewById(R.id.adsnac_rewards_heading);
        rewardsBarCode = (ImageView) viewGroup.findViewById(R.id.adsnac_rewards_barcode);
        rewardsInfoContainer = (LinearLayout) viewGroup.findViewById(R.id.adsnac_rewards_info_container);
        rewardsTermscontainer = (LinearLayout) viewGroup.findViewById(R.id.adsnac_mvc_exlusion_container);
        termsAndConditionsContainer = (FrameLayout) viewGroup.findViewById(R.id.adsnac_mvc_t_and_c_container);

        // Order matters. populateCertificateNumber writes label plus number and may then replace
        // it with the bare number, using the pin views cached above. configureTermsAndConditions
        // needs termsAndConditionsContainer from above.
        setupRewardsBarcode();
        populateRewardsCardImage();
        configureRewardsInfoContainer();
        populateRewardsHeaderText();
        populateRewardsSubHeaderText();
        configureRewardsInfoIconColor();
        populateCertificateNumber();
        setupRewardsPinCode();
        configureTermsAndConditions();

        return viewGroup;
    }



    private void configureTermsAndConditions() {
        // A tap posts a show request on the bus, which onShowTermsAndConditionsRequest handles
        // while this fragment is registered on it, and records an analytics state.
        rewardsTermscontainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bus.post(new ShowTermsAndConditionsRequest());
                mAnalytics.trackState("NAC:Secure:Rewards:TermsAndConditions");
            }
        });
        // The terms page is added as a child fragment inside the container. The container is then
        // brought above its siblings, hidden, and moved below the screen with the 1 ms transition,
        // so the first show request slides it up from the bottom.
        termsAndConditionsFragment = RewardsTermsFragment.newInstance(configMapper.get("rewardsTermsUrl").toString(), "Rewards Terms");
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.adsnac_mvc_t_and_c_container, termsAndConditionsFragment)
                .commit();
        termsAndConditionsContainer.bringToFront();
        termsAndConditionsContainer.setVisibility(View.INVISIBLE);
        moveTermsAndConditions(false, true);
    }

    private void configureRewardsInfoContainer() {
        Drawable bg = getResources().getDrawable( R.drawable.ads_rounded_corner_bg );
        // SRC_ATOP tints only the drawable's drawn pixels with the configured color, so the
        // rounded corners keep their transparency.
        bg.setColorFilter(configMapper.get("rewardCertificateOverlayBackground").toColor(), PorterDuff.Mode.SRC_ATOP);
        rewardsInfoContainer.setBackground(bg);
    }

    private void configureRewardsInfoIconColor() {
        ImageView iconImage = (ImageView) viewGroup.findViewById(R.id.adsnac_mvc_infobutton);
        iconImage.setColorFilter(configMapper.get("certificatePresentmentTermsAndConditionsFontColor").toColor());
    }

    private void populateRewardsCardImage() {
        ImageView rewardsImage = (ImageView) viewGroup.findViewById(R.id.adsnac_carousel_rewards_image);
        imageLoader.loadImage(configMapper.get("rewardCertificateImage").toString(), rewardsImage);
    }

    private void populateRewardsSubHeaderText() {
        ADSTextView subHeaderText = (ADSTextView) viewGroup.findViewById(R.id.adsnac_rewards_subheading);
        // Both dates are read from the Bundle and cast to Date. On this path newInstance always
        // stores them, although the stored values may themselves be null.
        subHeaderText.setText(Utility.certificateValidityMessage((Date)getArguments().get(REWARD_ISSUE_DATE),
                "Expires", (Date)getArguments().get(REWARD_EXPIRE_DATE)));
    }

    private void populateRewardsHeaderText() {
        rewardsCardHeader.setText(Utility.certificateMessageBasedOnDenominationSymbol(
                configMapper.get("certificatePresentmentDenominationSymbol").toString(),
                getArguments().getInt(REWARD_AMOUNT), configMapper.get("certificatePresentmentTitleText").toString()));
    }

    private void setupRewardsPinCode() {
        // When the flag is off, the PIN text and its label are hidden together and no PIN text is
        // set.
        if (configMapper.get("nativeEnableRewrdsCertPrestPin").toBoolean()) {
            populatePinCode();
        } else {
            pinCode.setVisibility(View.GONE);
            pinCodeLabel.setVisibility(View.GONE);
        }
    }

    private void setupRewardsBarcode() {
        Log.e(TAG, "setupRewardsBarcode: ");
        // When the flag is off, only the barcode ImageView is hidden and no bitmap is requested.
        if (configMapper.get("nativeShowCertificateBarcode").toBoolean()) {
            Log.e(TAG, "setupRewardsBarcode: TRUE::" + configMapper.get("nativeShowCertificateBarcode").toBoolean() );
            populateBarcodeImage(R.id.adsnac_rewards_barcode, configMapper.get("nativeCertificateBarcodeType").toString());
        } else {
            Log.e(TAG, "setupRewardsBarcode: FALSE"+ configMapper.get("nativeShowCertificateBarcode").toBoolean());
            rewardsBarCode.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void populatePinCode(){
        pinCode.setText(" " + getArguments().getString(PIN_CODE));
    }


    private void loadDigitalCardImage(int targetViewId) {
        ImageView imageView = (ImageView) viewGroup.findViewById(targetViewId);
        imageLoader.loadImage(getArguments().getString(CARD_IMAGE_URL), imageView);
    }

    private void populateFullName() {
        TextView fullNameObj = (TextView) viewGroup.findViewById(R.id.adsnac_mvc_full_user_name);
        // The null check lets a layout without a name view skip this step.
        if (fullNameObj != null) {
            fullNameObj.setTextColor(configMapper.get("carouselBottomTextColor").toColor());
            fullNameObj.setText(getArguments().getString(USER_FULL_NAME));
            enlargeTextIfBarcodeDisabled(fullNameObj);
        }
    }

    @SuppressLint("SetTextI18n")
    private void populateCertificateNumber(){
        String year = configMapper.get("rewardsNumberLabel").toString();
        // Example: a label of "No." and an account of 1234 give "No. 1234".
        // enlargeTextIfCertificateBarcodeIsDisabled may then replace this with just "1234".
        certificateNumber.setText(year + " " + getArguments().getString(ACCOUNT_NUMBER));
        certificateNumber.setTextColor(configMapper.get("carouselBottomTextColor").toColor());
        enlargeTextIfCertificateBarcodeIsDisabled();
    }

    private void populateAccountNumber(int targetViewId) {
        TextView accountNumber = (TextView) viewGroup.findViewById(targetViewId);
        if(accountNumber != null) {
            accountNumber.setText(Utility.formatCardNumber(getArguments().getString(ACCOUNT_NUMBER)));
            accountNumber.setTextColor(configMapper.get("carouselBottomTextColor").toColor());

            setAccountNumberVisibility(accountNumber);
            enlargeTextIfBarcodeDisabled(accountNumber);
        }
    }

    private void setAccountNumberVisibility(TextView accountNumber) {
        // Precedence: a tokenized VAN hides the number outright. Otherwise the offline or online
        // flag, chosen by plugin.isOffline(), can only make it visible and never hides it, so the
        // layout's default visibility stands when the flag is off.
        if (configMapper.get("enableMVCTokenVAN").toBoolean()) {
            accountNumber.setVisibility(View.GONE);
        } else if (plugin.isOffline()) {
            if (configMapper.get("nativeEnableAcctNumOffline").toBoolean()) {
                accountNumber.setVisibility(View.VISIBLE);
            }
        } else if (configMapper.get("nativeEnableAcctNumOnline").toBoolean()) {
            accountNumber.setVisibility(View.VISIBLE);
        }
    }

    private void populateBarcodeImage(int targetViewId, final String barcodeTypeKey) {
        final ImageView barcodeImageView = (ImageView) viewGroup.findViewById(targetViewId);

        // With a tokenized VAN, the barcode encodes the plugin account's virtual card number
        // rather than the ACCOUNT_NUMBER argument. It is requested 200 ms later through a Handler
        // bound to the current thread's looper.
        if (isDigitalCard() && configMapper.get("enableMVCTokenVAN").toBoolean()) {
            // load the virtual card barcode after a short delay
            Handler handler = new Handler();
            handler.postDelayed(new Runnable(){
                @Override
                public void run(){
                    barcodeManager.loadBitmap(
                        barcodeTypeKey,
                        plugin.getAccount().getVirtualCard().getAccountNumber(),
                        barcodeImageView
                    );
                }
            }, 200);
        }

        // For digital cards without a tokenized VAN, the prebuilt barcode bitmap is set after the
        // view's next layout pass. For non-digital cards, the account-number barcode is loaded
        // right away on this thread.
        if (isDigitalCard() &&
                !configMapper.get("enableMVCTokenVAN").toBoolean()) {
            viewGroup.post(new Runnable() {
                @Override
                public void run() {
                    barcodeImageView.setImageBitmap(plugin.getMvcBarcode());
                }
            });
        } else if (!isDigitalCard()) {
            new Runnable() {
                @Override public void run() {
                    // For certificates, this is the same ACCOUNT_NUMBER value shown as the
                    // certificate number text.
                    String accountNumber = getArguments().getString(ACCOUNT_NUMBER);
                    barcodeManager.loadBitmap(
                        barcodeTypeKey,
                        accountNumber,
                        barcodeImageView
                    );
                }
            }.run();
        }
    }

    private void setBarcodeVisibility(ImageView barcode) {
        // Follows the same precedence as setAccountNumberVisibility, except that a tokenized VAN
        // on a digital card forces the barcode visible. The offline and online flags only ever
        // show it, never hide it.
        if (configMapper.get("enableMVCTokenVAN").toBoolean() &&
                isDigitalCard()) {
            barcode.setVisibility(View.VISIBLE);
        } else if (plugin.isOffline()) {
            if (configMapper.get("nativeEnableBarcodeOffline").toBoolean()) {
                barcode.setVisibility(View.VISIBLE);
            }
        } else if (configMapper.get("nativeEnableBarcodeOnline").toBoolean()) {
            barcode.setVisibility(View.VISIBLE);
        }
    }


    private void populateCardMessage() {
        // The message view is filled and shown only when the argument is non-empty; otherwise the
        // layout's default visibility stands.
        if (!Utility.isNullOrEmpty(getArguments().getString(DIGITAL_CARD_MESSAGE))) {
            TextView cardMessage = (TextView) viewGroup.findViewById(R.id.adsnac_mvc_digital_card_message_label);
            cardMessage.setTextColor(configMapper.get("carouselBottomTextColor").toColor());
            cardMessage.setText(getArguments().getString(DIGITAL_CARD_MESSAGE));
            cardMessage.setVisibility(View.VISIBLE);
        }
    }

    private void configureSpinner() {
        final ImageView spinner = (ImageView) viewGroup.findViewById(R.id.adsnac_mvc_spinner);
        gliderLoader.loadCachedImage(getContext(), getArguments().getString(SPINNER_URL), spinner, true);

        spinner.setClickable(true);
        // A tap shows an OK alert with the configured text. The last argument is the top
        // back-stack entry's name, or an empty string when the plugin, controller, entry or name
        // is null.
        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.alertOK(getActivity(), configMapper.get("spinnerPopupText").toString(), false,
                        plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().getTopBackStackEntry() != null
                        && plugin.getFragmentController().getTopBackStackEntry().getName() != null ? plugin.getFragmentController().getTopBackStackEntry().getName()
                        : "");
            }
        });
    }


    private void enlargeTextIfBarcodeDisabled(TextView textView) {
        // Only the online barcode flag is checked, whatever plugin.isOffline() returns.
        if (!configMapper.get("nativeEnableBarcodeOnline").toBoolean()) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.adsnac_text_mediumlarge_size));
        }
    }

    private void enlargeTextIfCertificateBarcodeIsDisabled(){
        // With no certificate barcode, the freed space goes to larger type. The separate label
        // view appears only when rewardsNumberLabel is non-empty, the number text drops its inline
        // label, and the PIN, its label and the disclaimer get bigger text or extra padding.
        // Padding values are in pixels.
        if (!configMapper.get("nativeShowCertificateBarcode").toBoolean()) {
            if (!Utility.isNullOrEmpty(configMapper.get("rewardsNumberLabel").toString())) {
                viewGroup.findViewById(R.id.adsnac_rewards_certificate_number_label).setVisibility(View.VISIBLE);
            }

            certificateNumber.setText(getArguments().getString(ACCOUNT_NUMBER));
            certificateNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.adsnac_text_mediumlarge_size));
            certificateNumber.setPadding(0,0,0,15);
            pinCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.adsnac_text_headline_size_18));
            pinCodeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.adsnac_text_headline_size_18));
            rewardsDisclaimer.setPadding(5, 15, 5, 0);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onShowTermsAndConditionsRequest(ShowTermsAndConditionsRequest request) {
        // Digital card pages have no terms panel, so both handlers ignore the event there.
        if (!isDigitalCard()) {
            moveTermsAndConditions(true, false);
            // The action bar is shown and configured by the terms fragment when one exists, then
            // faded in while the panel slides up.
            showActionBar();
            if (termsAndConditionsFragment != null) {
                termsAndConditionsFragment.configureActionBar();
            }
            fadeAnimator.animateView(true, getSharedActionBar(), ANIMATION_DURATION);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onDismissTermsAndConditionsRequest(DismissTermsAndConditionsRequest request) {
        if (!isDigitalCard()) {
            // The panel slides back down, but the container stays VISIBLE because the animated
            // path never hides it.
            moveTermsAndConditions(false, false);
            fadeAnimator.animateView(false, getSharedActionBar(), ANIMATION_DURATION);
            // After hiding, the action bar's alpha is set back to 1 over the 1 ms transition, so
            // it is not left transparent the next time it is shown.
            getSharedActionBar().hide();
            fadeAnimator.animateView(true, getSharedActionBar(), instantTransition);
        }
    }

    /**
     * fadeAnimator is a public field typed by this interface, so other code may replace the fade
     * behaviour with another implementation.
     */
    public interface FadeAnimatorInterceptor {
        void animateView(boolean isFadeIn, View view, int duration);
    }

}
