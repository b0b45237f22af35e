/*
 * Shows a swipeable pager with one card page per entry in the configured card order and a row of
 * dot indicators, and records an analytics state the first time each page is shown. On each resume
 * it reads static flags on DualCardDismissalHandlerImpl and picks one of four outcomes: a securing
 * screen followed by a delayed registration redirect, a plain securing screen, an immediate
 * redirect to the secure home feature, or the normal selection page. onCreateView reads the page
 * order before it builds the pager adapter and the dots, because both depend on it. onPause sets
 * isBackgrounded, which stops a pending delayed redirect from firing.
 */
package com.ads.dualcard.ui.cardselection;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.dualcard.ADSDualCardPlugin;
import com.ads.dualcard.R;
import com.ads.dualcard.client.api.ADSDualCard;
import com.ads.dualcard.transition.DualCardDismissalHandlerImpl;
import com.ads.dualcard.ui.BaseDualCardFragment;
import com.ads.dualcard.ui.ImageLoader;
import com.ads.dualcard.ui.view.ADSDualCardViewPager;
import com.ads.dualcard.utility.Utility;
import com.ads.dualcard.utility.log.ADSDualCardFirebaseLogger;
import com.ads.dualcard.utility.log.ADSDualCardFirebaseMessage;
import com.galdavan.accountcenter.ui.ContainerFragment;
import com.galdavan.accountcenter.utility.HttpServiceUtility;
import com.galdavan.accountcenter.utility.SharedPrefUtility;
import com.galdavan.client.api.ADSFeature;
import com.galdavan.client.api.ADSShowConfig;
import com.galdavan.client.api.RootedDeviceException;

import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;

public class CardSelectionFragment extends BaseDualCardFragment {
    private static final String TAG = CardSelectionFragment.class.getSimpleName();
    private RelativeLayout cardSelectionPageContainer;
    private RelativeLayout securingViewContainer;
    private RelativeLayout cardContainer;
    private TextView pageTitle;
    private ImageView logoImage;
    private ImageView secureLoadingImageView;
    private TextView tvSecuringViewTitle;

    /**
     * Taken from the plugin in onCreate together with configuration and feature; all three stay
     * null when the plugin or its card object is missing.
     */
    protected ADSDualCard adsDualCard;

    protected RadioGroup dots;
    private ADSDualCardViewPager viewPager;
    /**
     * Raw entries from the comma-split configuration string, so an entry may keep a leading space;
     * its index matches both the pager page and the dot position.
     */
    protected String[] pageOrder;
    /**
     * Delayed during Redirection
     */
    protected int delayTime = 2000;

    protected ImageLoader imageLoader;

    protected ADSFeature feature;
    protected ADSShowConfig configuration;

    /**
     * Set true in onPause and false in onResume; goToNACDelayed checks it both before posting and
     * again when the delayed task runs.
     */
    protected boolean isBackgrounded = false;

    /**
     * Creates the fragment with no arguments bundle; all of its state comes from the plugin and
     * from the static dismissal-handler flags.
     */
    public static CardSelectionFragment newInstance()
    {
        CardSelectionFragment cardSelectionFragment = new CardSelectionFragment();

        return cardSelectionFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getAdsDualCardPlugin() != null
                && getAdsDualCardPlugin().getAdsDualCard() != null) {
            adsDualCard = getAdsDualCardPlugin().getAdsDualCard();
            configuration = adsDualCard.getShowConfig();
            feature = adsDualCard.getFeature();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");

        view = inflater.inflate(R.layout.fragment_card_selection, container, false);
        // The page order must be read before setViewPager and createDots, since the adapter and
        // the dot count both use it.
        pageOrder = getPageOrder();
        initialize();
        setViewPager();
        createDots();

        // The wrong-account case is checked first and records the registration state. Otherwise,
        // when a redirect to sign-in is pending, the view is hidden so the selection page does not
        // flash before onResume redirects.
        if (DualCardDismissalHandlerImpl.isWrongAccountNumber) {
           adsDualCard.getAnalytics().trackStateWithAnalyticsConfiguration("NAC:Public:DualCardRegistration", adsDualCard.getOmnitureConfigUrl());
        } else if (DualCardDismissalHandlerImpl.redirectToSignInWhenBackPressed) {
            view.setVisibility(View.GONE);
        }

        sendMsgToFireBase();

        return view;
    }

    /**
     * Returns true only when the user-defined device name equals "mlateam" ignoring case and the
     * message was handed to the logger. It returns false for any other name or when any step
     * throws, and the exception is only logged.
     */
    protected boolean sendMsgToFireBase() {
        boolean msgSentSuccess = false;
        try {
            String deviceName = Utility.getUserDefinedDeviceName(getAdsDualCardPlugin().getFragmentController().getActivity().getApplicationContext().getContentResolver());

            /**
             * Case-insensitive check of the user defined device name
             */
            if (deviceName.toLowerCase().equals("mlateam")) {
                // This local shadows the field of the same name and is read again from the plugin.
                ADSDualCard adsDualCard = adsDualCardPlugin.getAdsDualCard();
                String slalChange = "-v3_21";
                String environment = adsDualCard.getEnvironment().toString();
                String publicClient = "";
                String cobrandClient = "";

                // Each entry is trimmed before its client-name key is built. For example, "
                // dualCardCobrand" becomes "dualCardCobrandClientName" and its value is stored as
                // the cobrand client; every other entry overwrites the public client.
                for (String key : pageOrder) {
                    key = key.trim();
                    String value = adsDualCardPlugin.getConfiguration().getString(key + "ClientName");
                    if (key.contains("Cobrand")) {
                        cobrandClient = value;
                    } else {
                        publicClient = value;
                    }
                }

                // The message carries the environment, both client names, the API key, two fixed
                // labels, the current date, and the current time in whole epoch seconds.
                ADSDualCardFirebaseMessage msg = new ADSDualCardFirebaseMessage(environment, publicClient, cobrandClient, adsDualCard.getApiKey(), slalChange, "3.21.0", new Date(), (int) (new Date().getTime() / 1000));
                ADSDualCardFirebaseLogger firebaseLogger = new ADSDualCardFirebaseLogger((ADSDualCardPlugin) getAdsDualCardPlugin(), new HttpServiceUtility());
                firebaseLogger.sendMessageLogToFirebaseDatabase(msg);

                msgSentSuccess = true;
            }
        } catch (Exception e) {
            Log.e(TAG, "sendMessageLogToFirebaseDatabase: " + e.getMessage());
        }

        return msgSentSuccess;
    }

    /**
     * Looks up every view from the inflated layout, so it must run before setViewPager, which uses
     * viewPager. It also restarts analytics with the configured URL.
     */
    private void initialize() {
        // find views
        cardSelectionPageContainer = (RelativeLayout) view.findViewById(R.id.ads_dual_card_selection_page_container);
        securingViewContainer = (RelativeLayout) view.findViewById(R.id.ads_dual_card_securing_view_container);
        secureLoadingImageView = (ImageView) view.findViewById(R.id.ads_dual_card_securing_progress_image_view);
        tvSecuringViewTitle = (TextView) view.findViewById(R.id.ads_dual_card_securing_title_tv);

        cardContainer = (RelativeLayout) view.findViewById(R.id.ads_dual_card_container);
        viewPager = (ADSDualCardViewPager) view.findViewById(R.id.ads_dual_card_view_pager);
        dots = (RadioGroup) view.findViewById(R.id.ads_dual_card_dots);
        logoImage = (ImageView) view.findViewById(R.id.ads_dual_card_selection_logo_image_view);
        pageTitle = (TextView) view.findViewById(R.id.ads_dual_card_selection_page_title);

        adsDualCard.getAnalytics().reInitialize(adsDualCard.getOmnitureConfigUrl());
        adsDualCard.getAnalytics().start();

        imageLoader = ImageLoader.getInstance(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        isBackgrounded = false;
        // Branch order matters: the wrong-account redirect wins over the secure-screen flag, which
        // in turn wins over the sign-in redirect.
        if (DualCardDismissalHandlerImpl.isWrongAccountNumber) {
            showSecuringScreen();
            String cardToRedirectInfo = utility.otherCard(getContext(), adsDualCardPlugin.getAdsAccountCenter().getRetailerName());

                // A Hashtable rejects null values, so registration data is only added when
                // present, and the initial route falls back to SECURE_HOME when no feature was
                // set.
                Hashtable<String, Object> parameters = new Hashtable<>();
                if (DualCardDismissalHandlerImpl.registrationData != null) {
                    parameters.put("REGISTRATION_DATA", DualCardDismissalHandlerImpl.registrationData);
                }
                parameters.put("INITIAL_ROUTE", feature ==null? ADSFeature.SECURE_HOME:feature);
                goToNACDelayed(ADSFeature.REGISTRATION, cardToRedirectInfo,
                        false, parameters);

        } else if (DualCardDismissalHandlerImpl.secureScreen) {
            showSecuringScreen();
        } else if (DualCardDismissalHandlerImpl.redirectToSignInWhenBackPressed) {
            try {
                adsDualCard.goToNAC(ADSFeature.SECURE_HOME, configuration);
                // The flag is cleared only after goToNAC returns; if a RootedDeviceException is
                // thrown, it stays set and the next resume tries again.
                DualCardDismissalHandlerImpl.redirectToSignInWhenBackPressed = false;
            } catch (RootedDeviceException e) {
                e.printStackTrace();
            }
        } else {
            String title = adsDualCardPlugin.getConfiguration().getString("dualCardSelectionPageTitleText", "Which card do you have?");
            pageTitle.setText(title);
            String logo = adsDualCardPlugin.getConfiguration().getString("dualCardSelectionPageLogo");
            // The logo view is hidden only when no logo is configured and the IS_SERVER_JSON
            // preference is true; in every other case the loader is asked to load the value as
            // given.
            if (utility.isNullOrBlank(logo) && SharedPrefUtility.getBooleanFromSharedPreferences(getContext(), "IS_SERVER_JSON", false)) {
                logoImage.setVisibility(View.GONE);
            } else {
                imageLoader.dynamicallyLoadLogoImage(logo, logoImage, null);
            }
            cardSelectionPageContainer.setVisibility(View.VISIBLE);
            securingViewContainer.setVisibility(View.GONE);
            // remove NAC from viewStack in case of cardSelection page onResume is called from
            // device back button press
            getAdsDualCardPlugin().getFragmentController().removeFromViewStack("NAC");
            // Tracks the page already showing, since onPageSelected does not fire for the initial
            // page; pagesViewed keeps this from repeating on later resumes.
            trackStateForCurrentCardPage(viewPager.getCurrentItem());
        }

        // Hides any soft keyboard on each resume, whichever branch ran.
        InputMethodManager imm = (InputMethodManager)getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * Waits delayTime, then pops the back stack through the container fragment and, on request,
     * through this fragment, and then opens the feature for the given client. Nothing is posted if
     * the fragment is already backgrounded.
     */
    public void goToNACDelayed(final ADSFeature feature, final String clientName,
                               final boolean removeCardSelectionInstances,
                               final Hashtable<String, Object> parameters) {
        Handler handler = new Handler();
        if (!isBackgrounded) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        // Checked again because onPause may have run during the delay.
                        if (!isBackgrounded) {
                            adsDualCardPlugin.getFragmentController().backInclusiveAsynchronous(ContainerFragment.class.getSimpleName());
                            if (removeCardSelectionInstances) {
                                adsDualCardPlugin.getFragmentController().backInclusiveAsynchronous(CardSelectionFragment.class.getSimpleName());
                            }
                            // Only registration redirects get the campaign analytics string, which
                            // is built from the client name.
                            if (feature == ADSFeature.REGISTRATION) {
                                parameters.put("KEY_INT_CAMPAIGN_ANALYTICS_DATA",
                                        getRegistrationRedirectAnalyticsContextData(clientName));
                            }

                            // These flags are reset before navigating and secureScreen is set, so
                            // that returning to this fragment shows the securing screen instead of
                            // repeating the redirect.
                            DualCardDismissalHandlerImpl.isWrongAccountNumber = false;
                            DualCardDismissalHandlerImpl.registrationData = null;
                            DualCardDismissalHandlerImpl.secureScreen = true;

                            adsDualCard.goToNAC(feature, clientName, parameters);
                        }
                    } catch (RootedDeviceException e) {
                        e.printStackTrace();
                    }
                }
            }, delayTime);
        }
    }

    @Override
    public void goBack() {
        adsDualCardPlugin.getFragmentController().back();
    }

    /**
     * Block the device back button press
     */
    private void setDeviceBackButtonListener() {
        // Returns early when the view is not created yet, since the listener needs the root view.
        if(null == getView()) return;

        // The root view must take focus so that key events reach its listener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                // Only the back key's ACTION_UP is consumed, which keeps the user on the securing
                // screen; ACTION_DOWN and other keys pass through.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // do nothing
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        isBackgrounded = true;

        // Cancels any logo load still in flight so it does not finish against a paused fragment.
        imageLoader.cancelLoadingRequest(logoImage);
    }

    protected String getRegistrationRedirectAnalyticsContextData(String clientName) {
        // Builds "NAC:" + client name + the analytics card-type string for that client's card type
        // + "Redirect".
        StringBuilder analyticsContextStringBuilder =
                new StringBuilder("NAC:" + clientName
                        + utility.getCardTypeForAnalyticsContextData(utility.getCardTypeUsingClientName(getContext(), clientName)) + "Redirect");
        return analyticsContextStringBuilder.toString();
    }

    /**
     * Swaps the selection page for the securing view, with a configurable title that defaults to
     * "Securing" and an image plus GIF from configuration, and then blocks the back key.
     */
    private void showSecuringScreen() {
        cardSelectionPageContainer.setVisibility(View.GONE);
        securingViewContainer.setVisibility(View.VISIBLE);
        String title = adsDualCardPlugin.getConfiguration().getString("dualCardVerifyingAccountRegistrationInfoText", "Securing");
        tvSecuringViewTitle.setText(title);
        String imageUrl = adsDualCardPlugin.getConfiguration().getString("dualCardVerifyingAccountRegistrationImage");
        String gifUrl = adsDualCardPlugin.getConfiguration().getString("dualCardVerifyingAccountRegistrationGifImage");
        imageLoader.loadGifImage(imageUrl, gifUrl, secureLoadingImageView);

        setDeviceBackButtonListener();
    }

    //Returns the configured card page order, using the default order when none is configured.
    private String[] getPageOrder(){
        String[] pageOrderArray = new String[]{};

        // The entries are split on commas only, so the default yields "dualCardPrivateLabel" and "
        // dualCardCobrand" with its leading space kept.
        String defaultPageOrder = "dualCardPrivateLabel, dualCardCobrand";
        String pageOrder = defaultPageOrder;
        // If reading the configuration or splitting fails, the empty array is returned, which
        // leaves the pager with no pages and creates no dots.
        try{
            pageOrder = adsDualCardPlugin.getConfiguration().getString("dualCardSelectionPageCardOrder", defaultPageOrder);
            pageOrderArray = pageOrder.split(",");
        } catch (Exception e) {}

        return pageOrderArray;
    }

    private void setViewPager() {
        viewPager.addOnPageChangeListener(pageListener);
        viewPager.setAdapter(new CardFragmentAdapter(getChildFragmentManager(), pageOrder));

    }

    /**
     * Dots are added only when there are at least two pages. Child index and id both equal the
     * page index, so setCurrentDot can look a dot up by position.
     */
    private void createDots(){
        int pages = pageOrder.length;
        int dotSize = com.galdavan.accountcenter.utility.Utility.dpToPx(4);
        if(pages>1){
            for(int i=0; i<pages; i++){
                RadioButton button = new RadioButton(getActivity());
                button.setId(i);
                // Padding is 4dp on the sides and one pixel less above and below.
                button.setPadding(dotSize, dotSize-1, dotSize, dotSize-1);
                button.setButtonDrawable(getStateDrawableForDots());
                // Disabled so that tapping a dot cannot change the selection; only page changes
                // toggle it.
                button.setEnabled(false);
                dots.addView(button);
            }
            setCurrentDot(viewPager.getCurrentItem());
        }
    }

    private void setCurrentDot(int pageNumber) {
        // Returns nothing when no dot exists at that index, as with a single page.
        RadioButton button = (RadioButton)dots.getChildAt(pageNumber);
        if(button!=null){
            // Checking a button inside the RadioGroup unchecks the previously checked dot.
            button.toggle();
        }
    }

    /**
     * Builds a 9dp circle in each configured colour. The unselected dot is drawn at alpha 45 out
     * of 255.
     */
    protected StateListDrawable getStateDrawableForDots() {
        StateListDrawable statelistDrawable = new StateListDrawable();
        int dotWidth = com.galdavan.accountcenter.utility.Utility.dpToPx(9);
        ShapeDrawable unselectUserDot = drawCircle(dotWidth,
                dotWidth, com.galdavan.accountcenter.utility.Utility.parseColor(adsDualCardPlugin.getConfiguration().getString("carouselDotUnselectedColor")));
        ShapeDrawable selectUserDot =
                drawCircle(dotWidth,
                        dotWidth, com.galdavan.accountcenter.utility.Utility.parseColor(adsDualCardPlugin.getConfiguration().getString("carouselDotSelectedColor")));
        unselectUserDot.setAlpha(45);
        // The checked state must be added before the empty state, because a StateListDrawable uses
        // the first matching entry and an empty state set matches every state.
        statelistDrawable.addState(new int[] { android.R.attr.state_checked }, selectUserDot);
        statelistDrawable.addState(new int[] {}, unselectUserDot);
        return statelistDrawable;
    }


    private static ShapeDrawable drawCircle(int width, int height, int color) {
        ShapeDrawable shape = new ShapeDrawable(new OvalShape());
        shape.setIntrinsicHeight(height);
        shape.setIntrinsicWidth(width);
        shape.getPaint().setColor(color);
        return shape;
    }

    /**
     * Page listener
     */
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // A swipe moves the dot highlight and records the page's analytics state if it has not
            // been recorded yet.
            setCurrentDot(position);
            trackStateForCurrentCardPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Tracks which card pages already sent an analytics state, so each page is reported once per
     * fragment instance. Starts with two slots and grows when a later page is tracked.
     */
    private boolean[] pagesViewed = new boolean[]{false, false};

    /**
     * Records "NAC:Public:DualCardPage" plus the card-type string for that page's entry, at most
     * once per page for each fragment instance.
     */
    protected void trackStateForCurrentCardPage(int cardPageIndex) {
        if (cardPageIndex >= pagesViewed.length) {
            // Grows the array when a later page appears. For example, a length of 2 and index 3
            // give a copy of length 4 whose new slots are false.
            pagesViewed = Arrays.copyOf(pagesViewed, cardPageIndex + 1);
        }
        if (!pagesViewed[cardPageIndex]) {
            String analyticContextData = "NAC:Public:DualCardPage" + utility.getCardTypeForAnalyticsContextData(pageOrder[cardPageIndex]);
            adsDualCard.getAnalytics().trackStateWithAnalyticsConfiguration(analyticContextData, adsDualCard.getOmnitureConfigUrl());
            pagesViewed[cardPageIndex] = true;
        }
    }
}
