/*
 * Drives a sign-in screen that accepts either a username and password or a numeric PIN, and
 * whichever of pinView or userNamePasswordView is visible decides the branch most methods take.
 * Online attempts go out through signInManager or as an OAuthRefreshTokenRequest on the bus, and
 * the @Subscribe handlers onLoginComplete or onLoginError receive the outcome. A completed login
 * either waits for a configuration request to answer through onConfigurationResponse or
 * onConfigurationError, or finishes at once in completeLogin. Without a network, LoadDataOffline
 * decrypts a locally stored User instead. Preferences keep the PIN failure count, and two maps
 * count offline password failures per username.
 */
package com.galdavan.accountcenter.ui.signin;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ReturningUser;
import com.galdavan.accountcenter.UserConfigurationManager;
import com.galdavan.accountcenter.bus.ApplicationConfigurationChanged;
import com.galdavan.accountcenter.bus.ConfigurationSuccess;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.bus.ForgotUserNameRetrieved;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.SlideInSignInRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.configuration.ConfigurationManager;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.configuration.security.EncryptedKey;
import com.galdavan.accountcenter.configuration.settings.JSessionCookie;
import com.galdavan.accountcenter.configuration.settings.User;
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.core.provider.ADSKey;
import com.galdavan.accountcenter.model.DismissalData;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.exception.CertPinningException;
import com.galdavan.accountcenter.network.exception.KillSwitchException;
import com.galdavan.accountcenter.network.model.Entry.RefreshToken;
import com.galdavan.accountcenter.network.model.request.login.refreshtoken.OAuthRefreshTokenRequest;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;
import com.galdavan.accountcenter.network.model.response.configuration.ConfigurationResponse;
import com.galdavan.accountcenter.network.model.response.error.ConfigurationError;
import com.galdavan.accountcenter.network.model.response.error.LoginError;
import com.galdavan.accountcenter.network.model.response.login.LoginDTO;
import com.galdavan.accountcenter.services.SessionExtenderConfiguration;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.AuthenticationAborted;
import com.galdavan.accountcenter.ui.AuthenticationSuccess;
import com.galdavan.accountcenter.ui.DigitalCardProperties;
import com.galdavan.accountcenter.ui.ImageLoader;
import com.galdavan.accountcenter.ui.NonFederatedLoginComplete;
import com.galdavan.accountcenter.ui.RefreshTokenManager;
import com.galdavan.accountcenter.ui.SignInManager;
import com.galdavan.accountcenter.ui.common.GenericWebViewFragment;
import com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSImageView;
import com.galdavan.accountcenter.ui.view.ADSKeyPadImageButtonView;
import com.galdavan.accountcenter.ui.view.ADSLoginPinKeyPadView;
import com.galdavan.accountcenter.ui.view.ADSTextViewLink;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.FooterView;
import com.galdavan.accountcenter.ui.view.UsernamePasswordValidationListener;
import com.galdavan.accountcenter.ui.view.UsernamePasswordView;
import com.galdavan.accountcenter.utility.FragmentUtility;
import com.galdavan.accountcenter.utility.NetworkUtility;
import com.galdavan.accountcenter.utility.SharedPrefUtility;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.client.api.Environment;

import java.security.GeneralSecurityException;
import java.util.Date;
import java.util.HashMap;

/**
 * Sign In controller.
 *
 */
public class SignInFragment extends ADSNACFragment implements TextWatcher, ADSLoginPinKeyPadView.PinKeyPadClickListener, UsernamePasswordValidationListener {
    /**
     * Values for the animationType argument of slideSignInPane: slide in brings the pane up from
     * the bottom of the screen, and slide out sends it back there.
     */
    private static final int ANIMATION_SLIDE_IN = 0;
    private static final int ANIMATION_SLIDE_OUT = 1;
    private static final String TAG = "SignInFragment";
    private static final String LOGIN_ERROR_MESSAGE = "Login Error";
    /**
     * textOnButtonClick stops keypad input at MAX_LENGTH_OF_PIN characters, and
     * updateContinueButton enables the continue button only from MIN_LENGTH_OF_PIN characters.
     * PIN_MAX_FAIL_COUNT is the fallback for maxCountFails when the "pinMaxLoginAttempts" setting
     * is absent.
     */
    public static final int MAX_LENGTH_OF_PIN = 8;
    public static final int MIN_LENGTH_OF_PIN = 4;
    public static final int PIN_MAX_FAIL_COUNT = 3;
    /**
     * Per-username threshold used by incrementMaxLoginFailCounter; once a username's count reaches
     * it, the encrypted offline copy of that user is cleared.
     */
    private final int MAX_SIGNIN_FAIL_COUNT = 3;
    /**
     * Static, so every instance shares it. newInstance sets it to true, and loginError clears it
     * after showing the one-time reminder alert, so the reminder appears at most once until
     * newInstance is called again.
     */
    private static boolean offlineFirstAttempt;
    /**
     * Set in onAttach and nulled in onDestroy. LoadDataOffline.onPostExecute checks it, so a
     * background load that finishes after the fragment is destroyed touches no UI.
     */
    private Activity activity;
    /**
     * Number of wrong PINs, mirrored in the "failedPinCount" preference so it survives restarts.
     * onResume reloads it from there, managePinMaxAttempt increments and writes it, and
     * onLoginComplete writes 0 to the preference only.
     */
    private int countFails = 0;
    /**
     * Both maps are keyed by the text in the username field at the time of the attempt.
     * incrementMaxLoginFailCounter raises both together, and the online and offline success paths
     * put both back to 0 for that username.
     */
    private HashMap<String, Integer> max_signin_attempt_count = new HashMap<>();
    private HashMap<String, Integer> total_signin_attempt_count = new HashMap<>();
    protected ScrollView signInScrollContainer;
    private FooterView signInFooterView;
    /**
     * Returned by scrollContainerTouchListener: while it is true, touches on the scroll container
     * are consumed, so the container cannot scroll during the pane animation.
     */
    private boolean scrollDisabled = true;
    private TransitionType transition = TransitionType.SLIDE_VERTICAL_FADE_POP;
    ImageView cardImage;
    private FrameLayout signInPane, signInContainer;
    /**
     * Hold the field contents across a pause: onPause copies them from the views, onStart writes
     * them back, and setUserName resets them and may prefill the username.
     */
    private String userNameTyped = "", passwordTyped = "";
    /**
     * setUserName sets both when a remembered username is prefilled. setFocusOnPassword is a
     * one-shot flag that setBackListener consumes to put focus in the password field.
     */
    private boolean isRememberChecked = false, setFocusOnPassword = false;
    /**
     * Set by onLoginComplete. The configuration handlers finish the login only when it is
     * non-null, so configuration events that arrive before any login in this instance are ignored.
     */
    LoginDTO loginDTO;

    @Inject
    protected DigitalCardProperties digitalCardProperties;

    @Inject
    protected ImageLoader imageLoader;

    @Inject
    protected SignInManager signInManager;

    @Inject
    protected FragmentUtility fragmentUtility;

    @Inject
    protected NetworkUtility networkUtility;

    @Inject
    protected UserConfigurationManager userConfigurationManager;

    @Inject
    protected ConfigurationManager configurationManager;

    @Inject
    protected ApplicationConfiguration appConfig;

    @Inject
    protected RefreshTokenManager refreshTokenManager;

    @Inject
    public PinAuthenticationManager pinAuthenticationManager;

    protected View pinPadTrigger;
    protected ADSImageView pinTriggerLarge;
    protected TextView pinTriggerLabel;
    protected ADSTextViewLink tvSignInWithPassword;
    private LinearLayout pinView;
    private RelativeLayout userNamePasswordView;
    private TextView tvPinError;
    private EditText edtInputPin;
    private ADSLoginPinKeyPadView pinKeyPadView;
    private ADSKeyPadImageButtonView continueBtn;
    /**
     * Refreshed from clearExpiredOfflineData on every sign-in button click;
     * handleLoadUserOfflineFailure uses it to choose the offline-timeout message over the
     * first-offline-login message.
     */
    private boolean offlineDataExpired;

    private ADSButtonStickyView signIn;
    protected ADSTextViewLink forgot;
    protected ADSTextViewLink registerLink;
    protected ADSTextViewLink applyLink;
    /**
     * setContent loads the enabled colors only when "primaryActionBackground" is configured;
     * otherwise they keep their previous value, starting at 0. The disabled colors are loaded
     * there on every call.
     */
    private int currentSignInTextColor;
    private int currentSignInBackgroundColor;
    private int disableSignInButtonTextColor;
    private int disableSigninButtonColor;
    private CheckBox remember;
    private ADSKey adsKey;
    /**
     * Key derived by Configurator.generateEncryptedKey from the username and password.
     * loadUserOffline sets it for a password sign-in, and onLoginComplete sets it when the
     * username is not blank; completeLogin passes it on in NonFederatedLoginComplete.
     */
    private EncryptedKey encryptedKey;
    private Context context;
    private Environment environment;
    private Utility utility;


    private View.OnClickListener signInClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            usernamePasswordView.clearFocus();
            // The value this call returns is stored before signIn runs, so it decides which
            // offline failure message this same attempt shows.
            offlineDataExpired = userConfigurationManager.clearExpiredOfflineData();
            signIn();
        }
    };
    private View.OnClickListener registerClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            transitionToRegister();
        }
    };
    private View.OnClickListener applyClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mAnalytics.trackState("NAC:Public:ApplyIntro");
            mAnalytics.trackAction("nac.buttonClick", "NAC:LoginScreen:ApplyNow");
            // Opens the configured "applyUrl" in a GenericWebViewFragment through the plugin's
            // fragment controller, using the fragment's default transition.
            final GenericWebViewFragment applyFragment = GenericWebViewFragment.newInstance(configMapper.get("applyUrl").toString(), "Apply", "", true, false, true);

            plugin.getFragmentController().changeFragments(applyFragment, transition);
        }
    };

    UsernamePasswordView usernamePasswordView;


    /**
     * Sets the static offlineFirstAttempt flag on every call, so each fragment made here re-arms
     * the one-time offline reminder in loginError.
     */
    public static SignInFragment newInstance(boolean hideBackButton) {
        offlineFirstAttempt = true;
        SignInFragment fragment = new SignInFragment();
        fragment.addHideBackButtonArgument(hideBackButton);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.saveDigitalCardOrientation(false, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Runs before any view exists, so it only fills userNameTyped and the two flags; onStart
        // and setBackListener later apply them to the views.
        setUserName();
        utility = new Utility();
        // Runs only when "isDualCardEnabled" is configured: it sends the one-shot dual-card return
        // event and, when a dismissal handler is set, asks it to stop redirecting to the secure
        // home on back press.
        if (configMapper.has("isDualCardEnabled")) {
            sendReturnUserOmniture();

            if (plugin != null && plugin.getDismissalHandler() != null) {
                plugin.getDismissalHandler().handleDismissal(new DismissalData(DismissalData.STOP_REDIRECTING_TO_SECURE_HOME_WHEN_BACK_PRESSED, plugin.getApplication(),
                        plugin.getEnvironment(), plugin.getADSKey().getRetailerName()));
            }
        }
        // The application context outlives the activity; loadUserOffline and
        // handleLoadUserOfflineFailure pass it to Configurator.
        context = getActivity().getApplicationContext();
        view = inflater.inflate(R.layout.ads_fragment_signin, container, false);
        userNamePasswordView = (RelativeLayout) view.findViewById(R.id.adsnac_signin_username_password_view_container);
        pinView = (LinearLayout) view.findViewById(R.id.adsnac_signin_pin_view_container);
        // Must follow the inflate and the container lookups: both initializers read views from
        // view and userNamePasswordView, and initializeUserPasswordPadView also finds the PIN
        // triggers in the whole view.
        initializeUserPasswordPadView();
        initializePinPadView();
        signInContainer = (FrameLayout) view.findViewById(R.id.adsnac_sign_in_container);
        signInPane = (FrameLayout) view.findViewById(R.id.adsnac_sign_in_pane);
        cardImage = (ImageView) view.findViewById(R.id.adsnac_signin_digitalcard);
        imageLoader.loadImage(digitalCardProperties.getCardFrontImageUrl(), cardImage, R.drawable.adsnac_card_front_loading);
        // Posted so it runs after layout, when cardImage has a measured height;
        // signInPaneLayoutAction uses half that height for the pane's margin and slide target.
        cardImage.post(signInPaneLayoutAction);
        signInScrollContainer = (ScrollView) view.findViewById(R.id.adsnac_siginin_scroll_container);
        signInFooterView = (FooterView) view.findViewById(R.id.adsnac_signin_footer);
        // Posted for the same reason: the footer height is 0 before layout. Adding it to the
        // bottom padding lets the last content scroll clear of the footer.
        view.post(new Runnable() {
            public void run() {
                signInScrollContainer.setPadding(signInScrollContainer.getPaddingLeft(),
                        signInScrollContainer.getPaddingTop(),
                        signInScrollContainer.getPaddingRight(),
                        signInScrollContainer.getPaddingBottom() + signInFooterView.getHeight());
            }
        });

        return view;
    }

    protected void initializeUserPasswordPadView() {
        signIn = (ADSButtonStickyView) userNamePasswordView.findViewById(R.id.adsnac_signin_bt_signin);
        forgot = (ADSTextViewLink) userNamePasswordView.findViewById(R.id.adsnac_signin_tv_forgot);
        //Padding between left and right of Login buttons
        if (signIn.findViewById(R.id.adsnac_view_button_layout) != null) {
            // The wide horizontal and quarter vertical margins are applied only when the sign-in
            // button contains that inner layout.
            signIn.findViewById(R.id.adsnac_view_button_layout).setPadding((int) getResources().getDimension(R.dimen.adsnac_horizontal_margin_wide),
                    (int) getResources().getDimension(R.dimen.adsnac_vertical_margin_quarter),
                    (int) getResources().getDimension(R.dimen.adsnac_horizontal_margin_wide),
                    (int) getResources().getDimension(R.dimen.adsnac_vertical_margin_quarter));
        }
        usernamePasswordView = (UsernamePasswordView) userNamePasswordView.findViewById(R.id.adsnac_signin_username_password);
        // The validation listener calls onValidate, and the editor listener can submit from the
        // keyboard; these lead to toggleSignInButton and signIn respectively.
        usernamePasswordView.registerValidationListener(this);
        usernamePasswordView.registerPasswordEditorActionListener(passwordEditorActionListener);
        pinTriggerLarge = (ADSImageView) view.findViewById(R.id.adsnac_signin_ib_pinpad_large);
        pinTriggerLarge.setOnClickListener(pinTriggerOnClickListener);
        pinTriggerLabel = (TextView) view.findViewById(R.id.adsnac_signin_pinpad_label);
        pinTriggerLabel.setOnClickListener(pinTriggerOnClickListener);
        pinTriggerLabel.setText(configMapper.get("pinReTriggerIconContent")
                .toString("Sign In with PIN"));
        pinTriggerLabel.setTextColor(Utility.parseColor(configMapper.get("pinReTriggerContentColor").toString("#000000")));
        remember = (CheckBox) userNamePasswordView.findViewById(R.id.adsnac_signin_cb_remember);
        pinPadTrigger = view.findViewById(R.id.adsnac_signin_ib_pinpad);
        remember.setVisibility(View.VISIBLE);
        remember.setChecked(false);
        // setButtonTintList exists from API 21, so older devices keep the default checkbox tint;
        // on newer ones the enabled state takes the "textLink" color.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_enabled}
            };
            int[] colors = new int[]{
                    configMapper.get("textLink").toColor()
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            remember.setButtonTintList(colorStateList);
        }
        forgot.setText(configMapper.get("signInOnlineForgotUserNamePasswordButtonText").toString());
        // A registered application configuration hides the register and apply links. Otherwise
        // each link shows only when its enable flag is set, and disabling either one also hides
        // the divider between them.
        if (plugin.getApplicationConfiguration() != null && plugin.getApplicationConfiguration().isRegistered()) {
            userNamePasswordView.findViewById(R.id.adsnac_signin_links).setVisibility(View.GONE);
        } else {
            registerLink = (ADSTextViewLink) userNamePasswordView.findViewById(R.id.adsnac_signin_register_card);
            applyLink = (ADSTextViewLink) userNamePasswordView.findViewById(R.id.adsnac_signin_apply_card);
            userNamePasswordView.findViewById(R.id.adsnac_signin_links).setVisibility(View.VISIBLE);
            if (configMapper.get("nativeEnableRegister").toBoolean()) {
                registerLink.setText(configMapper.get("registerSectionTitle").toString());
                registerLink.setOnClickListener(registerClickListener);
            } else {
                userNamePasswordView.findViewById(R.id.adsnac_apply_register_divider).setVisibility(View.GONE);
                registerLink.setVisibility(View.GONE);
                // With the register link gone, the apply link keeps only a half-margin of right
                // padding.
                applyLink.setPadding(0, 0, (int) getResources().getDimension(R.dimen.adsnac_horizontal_margin_half), 0);
            }
            if (configMapper.get("nativeEnableApply").toBoolean()) {
                applyLink.setText(configMapper.get("applyTitle").toString());
                applyLink.setOnClickListener(applyClickListener);
            } else {
                userNamePasswordView.findViewById(R.id.adsnac_apply_register_divider).setVisibility(View.GONE);
                applyLink.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The fragment is both the keypad's click listener and the PIN field's TextWatcher, so key
     * presses edit edtInputPin and afterTextChanged then updates the continue button.
     */
    private void initializePinPadView() {
        edtInputPin = (EditText) view.findViewById(R.id.adsnac_ed_input_pin);
        tvSignInWithPassword = (ADSTextViewLink) view.findViewById(R.id.adsnac_tv_sign_in_with_password);
        tvPinError = (TextView) view.findViewById(R.id.adsnac_tv_error_pin);
        pinKeyPadView = (ADSLoginPinKeyPadView) view.findViewById(R.id.adsnac_pinKeyPad);
        continueBtn = (ADSKeyPadImageButtonView) view.findViewById(R.id.btnEnter);
        edtInputPin.setHint(configMapper.get("pinLoginEnterPinButtonText").toString());
        pinKeyPadView.setPinKeyPadClickListener(this);
        edtInputPin.addTextChangedListener(this);
        tvSignInWithPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:Public:PinSignIn:SignInWithPassword");
                makeUserPasswordViewVisible();
            }
        });
    }


    private void sendReturnUserOmniture() {

        // The "DUAL_CARD_RETURN_USER" preference is a one-shot flag. It is reported once with
        // "dualCard" stripped from the card type, so a type "dualCardX" is sent as "X". The flag
        // is then set back to false and the current EULA version recorded.
        Boolean isDualCardReturnUser = Boolean.valueOf(SharedPrefUtility.getBooleanFromSharedPreferences(plugin.getApplication(), "DUAL_CARD_RETURN_USER", false));
        if (isDualCardReturnUser) {

            String cardType = new Utility().getCardTypeUsingClientName(configMapper, plugin.getADSKey().getRetailerName());
            String card = cardType.replace("dualCard", "");
            mAnalytics.trackAction("nac.dualCardReturn", "NAC:DualCardReturnUser:" + card);
            SharedPrefUtility.saveBooleanToSharedPreferences(plugin.getApplication(), "DUAL_CARD_RETURN_USER", false);
            SharedPrefUtility.saveStringToSharedPreferences(plugin.getApplication(), "eulaLastUpdatedV2", configMapper.get("eulaLastUpdatedV2").toString());
        }
    }

    /**
     * The visible container is the mode flag: isPinViewScreen reads pinView's visibility, and
     * loadUserOffline, onLoginComplete and completeLogin branch on it.
     */
    protected void makeUserPasswordViewVisible() {
        tvSignInWithPassword.setBackgroundResource(R.color.ads_body_background);
        pinView.setVisibility(View.GONE);
        userNamePasswordView.setVisibility(View.VISIBLE);
    }

    protected void makePinViewVisible() {
        pinView.setVisibility(View.VISIBLE);
        userNamePasswordView.setVisibility(View.GONE);
    }

    /**
     * max pin fail control
     */
    private void managePinMaxAttempt() {
        // Persists the incremented count immediately, so a restart does not reset it. With
        // maxCountFails 3, the third wrong PIN gives a count of 3 and shows the alert. From then
        // on onResume keeps the password view, because countFails is no longer below the limit.
        tvPinError.setVisibility(View.VISIBLE);
        countFails++;
        SharedPrefUtility.saveIntegerToSharedPreferences(getActivity(), "failedPinCount", countFails);
        String error = configMapper.get("pinLoginIncorrectError").toString();
        tvPinError.setText(error);
        edtInputPin.setText("");
        mAnalytics.trackAction("nac.error", String.format("NAC:PinSignIn:%s", error));

        if (countFails >= maxCountFails) {


            String pinFailMsgTitle = getConfig("pinLoginFailAlertTitle");
            String pinFailMsgMessage = getConfig("pinLoginFailAlertMessage");
            String pinFailMsgButtonText = getConfig("pinLoginFailAlertButton");


            // The last argument is the top back-stack entry's getName() value, or "" when any link in
            // that chain is null. The same expression is passed to every alert in this class.
            Utility.lastAlertDialog = Utility.alertOneButtonTitle(getActivity(),
                    pinFailMsgTitle, pinFailMsgMessage,
                    pinFailMsgButtonText,
                    getPinFailedDialogClickListener(),
                    plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().getTopBackStackEntry() != null
                            && plugin.getFragmentController().getTopBackStackEntry().getName() != null ?
                            plugin.getFragmentController().getTopBackStackEntry().getName() : "");
            mAnalytics.trackAction("nac.inAppMessage", "NAC:Public:PinFailedPrompt");

        }
    }

    private void manageOffline() {

        // When plugin.isNativeShowMvcOffline() is true, LoadDataOffline tries a local load.
        // Otherwise the screen is unblocked and an offline-only alert appears; its button clears
        // the PIN field in PIN mode.
        if (plugin.isNativeShowMvcOffline()) {
            //load the data in MVC
            new LoadDataOffline().execute();
        } else {
            //show offline only alert
            plugin.getFragmentController().unblockScreen();
            Utility.lastAlertDialog = Utility.alertOneButtonTitle(activity,
                    configMapper.get("errorLoginTitle").toString(),
                    configMapper.get("errorLoginOffline").toString(),
                    configMapper.get("errorGlobalCloseButtonLabel").toString(),
                    clearPinListener, plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().getTopBackStackEntry()
                            != null && plugin.getFragmentController().getTopBackStackEntry().getName() != null ?
                            plugin.getFragmentController().getTopBackStackEntry().getName() : "");
        }

    }

    /**
     * Pressing the button switches to the password view and hides the PIN triggers.
     */
    private DialogInterface.OnClickListener getPinFailedDialogClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:Public:PinAuthenticationFailed:OK");
                makeUserPasswordViewVisible();
                hidePin();
            }
        };
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.activity = null;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Restores the values onPause saved, or the prefill from setUserName on the first start.
        usernamePasswordView.setUsername(userNameTyped);
        usernamePasswordView.setPassword(passwordTyped);
        remember.setChecked(isRememberChecked);
    }

    /**
     * These resets give each link's enabled background the configured "bodyBackground". The
     * register and apply links are null for registered users, so those two are checked first.
     */
    private void resetBackGroundOnForgotLink(){
        if (forgot != null) {
            forgot.setEnabledBackgroundColor(configurationManager.getValue("bodyBackground"));
        }
    }

    private void resetBackgroundOnRegisterLink(){
        if (registerLink != null) {
            registerLink.setEnabledBackgroundColor(configurationManager.getValue("bodyBackground"));
        }
    }

    private void resetBackgroundOnApplyLink(){
        if (applyLink != null) {
            applyLink.setEnabledBackgroundColor(configurationManager.getValue("bodyBackground"));
        }
    }

    private void resetSignInWithPasswordBackground(){
        tvSignInWithPassword.setEnabledBackgroundColor(configurationManager.getValue("bodyBackground"));
    }

    @Override
    public void onResume() {
        super.onResume();
        resetBackGroundOnForgotLink();
        resetBackgroundOnRegisterLink();
        resetBackgroundOnApplyLink();
        resetSignInWithPasswordBackground();
        // updateConfigs leaves the sign-in button disabled, so validateUsernamePassword has to
        // come after it to re-enable the button when the restored fields are valid.
        updateConfigs();
        setClickListeners();
        validateUsernamePassword();
        setBackListener();
        validateUsernamePassword();
        // Both values must be loaded before the PIN decision below; maxCountFails falls back to
        // PIN_MAX_FAIL_COUNT.
        maxCountFails = configMapper.get("pinMaxLoginAttempts").toInt(PIN_MAX_FAIL_COUNT);
        countFails = SharedPrefUtility.getIntegerFromSharedPreferences(getActivity(), "failedPinCount", 0);
        // Tells the container fragment that sign-in is in front; onPause hides its card container
        // in turn.
        fragmentController.getContainerFragment().signInResumed();

        if (!configMapper.has("warningColor")) {
            tvPinError.setTextColor(getResources().getColor(R.color.ads_validation_error_color));
        }

        Boolean displayShowHidePasswordIndicator = configMapper.get("displayShowHidePasswordIndicator").toBoolean(false);
        if (displayShowHidePasswordIndicator) {
            usernamePasswordView.enableShowAndHide();
        } else {
            usernamePasswordView.disableShowAndHide();
        }

        // The PIN view is shown only when the "PIN_STATE" preference is true, PIN configuration is
        // enabled, failures are below the limit and the PIN was not revoked. The show/hide
        // indicator setting picks either the large trigger with its label or the small trigger.
        if (isPinEnabled() && pinAuthenticationManager.isPinConfigurationEnabled() && countFails < maxCountFails) {
            if (!pinAuthenticationManager.wasPinPreviouslyRevoked()) {
                if (displayShowHidePasswordIndicator) {
                    pinTriggerLarge.setVisibility(View.VISIBLE);
                    pinTriggerLabel.setVisibility(View.VISIBLE);
                    pinPadTrigger.setVisibility(View.GONE);
                } else {
                    pinPadTrigger.setVisibility(View.VISIBLE);
                    pinTriggerLarge.setVisibility(View.GONE);
                    pinTriggerLabel.setVisibility(View.GONE);
                }
                makePinViewVisible();
                mAnalytics.trackState("NAC:Public:PinSignIn");
                edtInputPin.setText("");
                tvPinError.setText("");
                // Passing an empty string disables the continue button, matching the cleared
                // field.
                updateContinueButton("");

            } else {
                makeUserPasswordViewVisible();
                hidePin();
                mAnalytics.trackState("NAC:Public:SignIn");
            }

        } else {
            makeUserPasswordViewVisible();
            hidePin();
            mAnalytics.trackState("NAC:Public:SignIn");
        }

        unblockScreen();
        checkIfConfirmTaskIsVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved here and written back in onStart, so typed text survives the fragment being
        // stopped and restarted.
        userNameTyped = usernamePasswordView.getUsername();
        passwordTyped = usernamePasswordView.getPassword();
        isRememberChecked = remember.isChecked();
        plugin.getFragmentController().getContainerFragment().hideCardContainer();
    }


    private boolean isPinEnabled() {
        return SharedPrefUtility.getBooleanFromSharedPreferences(plugin.getApplication(), "PIN_STATE", false);
    }

    /**
     * Enable the continue button once the pin has the minimum length.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        updateContinueButton(editable);
    }

    /**
     * Enables at four characters or more: "123" leaves the button disabled, and "1234" enables it.
     */
    private void updateContinueButton(CharSequence charSequence) {
        boolean canEnable = (charSequence.length() >= MIN_LENGTH_OF_PIN);
        continueBtn.setEnabled(canEnable);
    }

    /**
     * Append the pressed keypad character to the pin field unless the pin is at its maximum length.
     */
    @Override
    public void textOnButtonClick(CharSequence charSequence) {
        // Any key clears the error. The length check stops input at eight characters, so a ninth
        // key press is ignored.
        tvPinError.setText("");
        int lengthOfPin = getLengthOfPin();
        if (lengthOfPin < MAX_LENGTH_OF_PIN) {
            edtInputPin.append(charSequence);
        }
    }

    /**
     * on clear button click
     */
    @Override
    public void clearButtonClick() {
        // Deletes the last character; an empty field is left as it is.
        int lengthOfPin = getLengthOfPin();
        if (lengthOfPin > 0) {
            edtInputPin.getText().delete(lengthOfPin - 1, lengthOfPin);
        }
    }

    /**
     * Perform a sign in with pin using the refresh token stored for that pin, or fall back to offline data
     * when no network is available.
     */
    @Override
    public void enterButtonClick() {
        mAnalytics.trackAction("nac.buttonClick", "NAC:Public:PinSignIn:SignIn");
        // Blocks the screen first. The wrong-PIN branch unblocks right away, while the network
        // branch leaves that to the handlers of the posted request.
        plugin.getFragmentController().blockScreen();
        String inputOfPin = edtInputPin.getText().toString().trim();

        // A null result is handled as a wrong PIN through managePinMaxAttempt.
        RefreshToken obj = refreshTokenManager.loadTokenForPIN(inputOfPin);
        if (obj != null) {
            refreshTokenManager.setPin(inputOfPin);
            tvPinError.setVisibility(View.INVISIBLE);
            if (networkUtility.isNetworkAvailable(getActivity())) {
                String token;
                // A token already held in the RefreshToken singleton takes precedence over the one
                // loaded for this PIN.
                if (RefreshToken.getInstance().hasToken()) {
                    token = RefreshToken.getInstance().toString();
                } else {
                    token = obj.getToken();
                }
                OAuthRefreshTokenRequest request = new OAuthRefreshTokenRequest(token, Utility.getAppId(getActivity()));
                // This class handles LoginDTO and LoginError events in onLoginComplete and
                // onLoginError.
                bus.post(request);
            } else {
                manageOffline();
            }
        } else {
            plugin.getFragmentController().unblockScreen();
            managePinMaxAttempt();
        }
    }

    private int getLengthOfPin() {
        return edtInputPin.getText().length();
    }

    /**
     * Validate username and pasword on each character changed on edittext
     */
    @Override
    public void onValidate(boolean isValid) {
        toggleSignInButton(isValid);
    }

    public void validateUsernamePassword() {
        toggleSignInButton(usernamePasswordView.isValid());
    }

    /**
     * Enabling also restores the configured colors; disabling applies the disabled pair loaded in
     * setContent.
     */
    private void toggleSignInButton(boolean isValid) {
        if (isValid) {
            signIn.setEnabled(true);
            signIn.setBackgroundColor(currentSignInBackgroundColor);
            signIn.setLabelColor(currentSignInTextColor);
        } else {
            signIn.setEnabled(false);
            signIn.setBackgroundColor(disableSigninButtonColor);
            signIn.setLabelColor(disableSignInButtonTextColor);
        }
    }

    /**
     * Override the back button special behavior to dismiss when a dismissHandler is set.
     */
    private void setBackListener() {
        // Focus handling runs here on resume. The one-shot flag from setUserName moves focus to
        // the password field; otherwise the cursor in a focused EditText moves to the end of its
        // text.
        if (setFocusOnPassword) {
            usernamePasswordView.requestPasswordFocus();
            setFocusOnPassword = false;
        } else {
            View currentFocusedEditText = getActivity().getCurrentFocus();
            if (currentFocusedEditText != null && currentFocusedEditText instanceof EditText) {
                EditText editText = ((EditText) currentFocusedEditText);
                editText.setSelection(editText.getText().toString().length());
            }
        }
        // In dual-card mode the back button is hidden once the "DUAL_CARD_LOGIN_SUCCESS"
        // preference is true.
        if (configMapper.get("isDualCardEnabled").toBoolean(false)) {
            hideBackButton = SharedPrefUtility.getBooleanFromSharedPreferences(getContext(), "DUAL_CARD_LOGIN_SUCCESS", false);
        }
        setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isPinViewScreen()) {
                                    mAnalytics.trackAction("nac.navElementSelected", "NAC:Public:PinSignIn:Back");
                                }
                                // Every back press posts AuthenticationAborted. The dismissal
                                // request follows only when the action bar can dismiss, and
                                // isHandled reports that same condition.
                                bus.post(new AuthenticationAborted());
                                if (getSharedActionBar().canDismiss()) {
                                    Utility.hideSoftKeyBoard(getContext(), getView());
                                    bus.post(new DismissalRequest(getActivity()));
                                }
                            }

                            @Override
                            public boolean isHandled() {
                                return getSharedActionBar().canDismiss();
                            }
                        }
                , hideBackButton);
    }

    /**
     * Prefill the user name from the application configuration when remember me is enabled.
     */

    public void setUserName() {
        // A null application configuration means first use, so nothing is prefilled. Otherwise the
        // saved username is used only when it is non-empty and remember-username is true.
        ApplicationConfiguration applicationConfiguration = plugin.getApplicationConfiguration();
        userNameTyped = "";
        passwordTyped = "";
        // if Remember me flag is  enabled and user is  Registered
        if (!isFirstTime(applicationConfiguration)) {
            if (applicationConfiguration.getUserName() != null && !applicationConfiguration.getUserName().equals("") && applicationConfiguration.getRememberUserName() != null && applicationConfiguration.getRememberUserName()) {
                userNameTyped = applicationConfiguration.getUserName();
                isRememberChecked = true;
                setFocusOnPassword = true;
            }
        }
    }

    private boolean isPinViewScreen() {
        return pinView.getVisibility() == View.VISIBLE;
    }

    private void updateConfigs() {
        setConfiguration();
        setContent();
    }

    @Override
    protected void setConfiguration() {
        super.setConfiguration();
        forgot.setText(configMapper.get("signInOnlineForgotUserNamePasswordButtonText").toString());
        if (configMapper.get("signInOnlineSigninButtonText").toString() != null)
            signIn.setLabel(configMapper.get("signInOnlineSigninButtonText").toString().toUpperCase());
    }

    /**
     * Disables the sign-in button and applies the disabled colors on every call, so the button
     * stays disabled until toggleSignInButton enables it again.
     */
    private void setContent() {
        showActionBar();
        if (getSharedActionBar() != null) {
            getSharedActionBar().setBackgroundColor(configMapper.get("digitalCardPageBackground").toColor());
            getSharedActionBar().setColor(configMapper.get("titleBarNoBackgroundColor").toColor());
            if (configMapper.get("isDualCardEnabled").toBoolean(false)) {
                getSharedActionBar().setArrowColor(configMapper.get("signInBackNavColorForDualCard").toColor());
            }
        }
        ApplicationConfiguration applicationConfiguration = plugin.getApplicationConfiguration();
        // With a non-empty customer first name, the title is a time-of-day greeting built from the
        // capitalized name; otherwise it is the configured sign-in title.
        if (applicationConfiguration != null && applicationConfiguration.getCustomerFirstName() != null && !applicationConfiguration.getCustomerFirstName().isEmpty()) {
            setActionBarTitle(plugin.getTimeOfDayMessage(Utility.capitalizeFirstLetter(applicationConfiguration.getCustomerFirstName())));
        } else {
            setActionBarTitle(configMapper.get("signInOnlineTitle").toString());
        }
        setRightListener(null);
        if (configMapper.has("primaryActionBackground")) {
            currentSignInBackgroundColor = configMapper.get("primaryActionBackground").toColor();
            currentSignInTextColor = configMapper.get("primaryActionColor").toColor();
        }
        signIn.setEnabled(false);
        disableSigninButtonColor = configMapper.get("primaryActionDisabledBackground").toColor();
        disableSignInButtonTextColor = configMapper.get("primaryActionDisabledColor").toColor();
        signIn.setBackgroundColor(disableSigninButtonColor);
        signIn.setLabelColor(disableSignInButtonTextColor);
        if (configMapper.has("digitalCardPageBackground")) {
            signInContainer.setBackgroundColor(configMapper.get("digitalCardPageBackground").toColor());
        }
    }

    private void setClickListeners() {
        signIn.setOnClickListener(signInClickListener);
        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:Public:SignIn:ForgotUserNameOrPassword");
                // With no application configuration, a blank one is created so the EULA check has
                // an object to read; this replaces the injected appConfig field.
                if (isFirstTime(appConfig)) {
                    appConfig = new ApplicationConfiguration(null);
                }
                // When the last accepted EULA version differs from "eulaLastUpdatedV2", the EULA
                // is shown before the forgot flow; when they match, the flow starts at once.
                if (!utility.getLastEULAAccepted(plugin.getApplication(), bus, appConfig).equals(configMapper.get("eulaLastUpdatedV2").toString())) {
                    displayEula();
                } else {
                    transitionToForgot();
                }
            }
        });
        pinPadTrigger.setOnClickListener(pinTriggerOnClickListener);
    }

    private void displayEula() {
        // Accepting records the current version and continues to the forgot flow; declining goes
        // back to the entry named after this class.
        EULAFragment eulaFragment = EULAFragment.newInstance(new EULAFragment.AgreementAcknowledgementCallback() {
            @Override
            public void onAccept() {
                transitionToForgotWithEulaUpdated();
            }

            @Override
            public void onDecline() {
                goBack(SignInFragment.class.getSimpleName());
            }
        });
        plugin.getFragmentController().changeFragments(eulaFragment, transition);
    }


    private void transitionToForgotWithEulaUpdated() {
        // The version is written both to preferences and to appConfig, and the changed
        // configuration is posted before the route change.
        SharedPrefUtility.saveStringToSharedPreferences(plugin.getApplication(), "eulaLastUpdatedV2", configMapper.get("eulaLastUpdatedV2").toString());
        appConfig.setLastEULAAccepted(configMapper.get("eulaLastUpdatedV2").toString());
        bus.post(new ApplicationConfigurationChanged(appConfig));
        transitionToForgot();
    }

    /**
     * Move to forgot user id / password screen.
     */
    void transitionToForgot() {
        mAnalytics.trackAction("nac.ForgotSignin", "Forgot User Name or Password?");
        bus.post(new RouteChangeRequest(WorkflowRegistry.FORGOT_PASSWORD, transition));
    }

    /**
     * Initiate a sign-in request.
     */
    void signIn() {
        // Online, the button is disabled and signInManager takes the request. Offline,
        // manageOffline chooses between a local load and an alert. The keyboard is hidden in both
        // cases.
        if (networkUtility.isNetworkAvailable(getActivity())) {
            signInManager.disableScreen(signIn);
            signInManager.signInOnline(getActivity(), usernamePasswordView.getUsername(), usernamePasswordView.getPassword());
        } else {
            manageOffline();
        }
        fragmentUtility.hideKeyboard(view);
    }

    /**
     * Move to registration screen.
     */
    protected void transitionToRegister() {
        bus.post(new RouteChangeRequest(WorkflowRegistry.REGISTRATION, transition));
    }


    /**
     * Runs loadUserOffline off the main thread. onPreExecute and onPostExecute run on the main
     * thread: the first disables the button, and the second shows the outcome.
     */
    protected class LoadDataOffline extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            signInManager.disableScreen(signIn);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean result;
            try {
                // A GeneralSecurityException from key derivation or decryption is printed and
                // handled like a missing user, which leads to the failure path.
                result = loadUserOffline();
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
                result = false;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            if (activity != null) {
                if (result) {
                    // Success counts the login and hands over to handleLoadUserSuccess; failure
                    // re-enables sign-in first, then picks the error alert.
                    updateLoginCount();
                    handleLoadUserSuccess();
                } else {
                    signInManager.enableScreen(signIn, signInClickListener);
                    handleLoadUserOfflineFailure();
                }
            }
        }
    }

    /**
     * In PIN mode the user comes from refreshTokenManager by PIN. In password mode, a key derived
     * from the typed username and password decrypts the User stored under that username. A null
     * user returns false.
     */
    private boolean loadUserOffline() throws GeneralSecurityException {
        adsKey = plugin.getADSKey();
        environment = plugin.getEnvironment();
        User user;
        if (isPinViewScreen()) {
            String inputOfPin = edtInputPin.getText().toString().trim();
            user = refreshTokenManager.loadUserTokenForPIN(inputOfPin);
        } else {
            encryptedKey = Configurator.generateEncryptedKey(usernamePasswordView.getUsername(),
                    usernamePasswordView.getPassword());
            user = Configurator.LoadEncryptedConfiguration(context, adsKey, usernamePasswordView.getUsername(), environment, encryptedKey,
                    User.class);
        }
        // appConfig is replaced with the plugin's current configuration before it is updated
        // below.
        appConfig = plugin.getApplicationConfiguration();
        if (user != null) {

            // For a password sign-in, the current field values overwrite the loaded user's username and key.
            if (!isPinViewScreen()) {
                user.setUsername(usernamePasswordView.getUsername());
                user.setEncryptedKey(encryptedKey);
            }
            // The loaded user becomes the plugin's current user before the remember flag is
            // written to appConfig.
            plugin.setUser(user);
            if (!isPinViewScreen()) {
                appConfig.setUserName(usernamePasswordView.getUsername());
            }
            if (remember.isChecked()) {
                appConfig.setRememberUserName(true);
                mAnalytics.trackAction("nac.Checkbox", "Check Box | Remember Username");
            } else {
                appConfig.setRememberUserName(false);
            }
            return true;
        } else {
            return false;
        }
    }

    private void handleLoadUserSuccess() {

        // Only an enrolled user with the card enabled gets an offline session and
        // AuthenticationSuccess. Otherwise the screen is unblocked, an alert explains the problem,
        // and the user set in loadUserOffline is dropped.
        if (plugin.hasEnrolled() && plugin.isCardEnabledInConfig()) {
            plugin.setIsOffline(true);
            plugin.startApplicationSession(appConfig, SessionExtenderConfiguration.Configs.UNLINKED);
            mAnalytics.trackAction("nac.LoginOffline");
            bus.post(new AuthenticationSuccess(true));
            // Detaches the sign-in listener, so the button does nothing further once offline
            // authentication has been posted.
            signIn.setOnClickListener(null);

        } else {
            plugin.setIsOffline(true);
            if (!plugin.isCardEnabledInConfig() || !plugin.hasEnrolled()) {
                plugin.getFragmentController().unblockScreen();
                signIn.setEnabled(true);
                setClickListeners();


                Utility.lastAlertDialog = Utility.alertOneButtonTitle(activity,
                        configMapper.get("errorLoginTitle").toString(),
                        configMapper.get("errorLoginOfflineNotEnrolled").toString(),
                        configMapper.get("errorGlobalCloseButtonLabel").toString(),
                        clearPinListener, plugin != null && plugin.getFragmentController() != null &&
                                plugin.getFragmentController().getTopBackStackEntry() != null &&
                                plugin.getFragmentController().getTopBackStackEntry().getName() != null ?
                                plugin.getFragmentController().getTopBackStackEntry().getName() : "");

                plugin.setUser(null);

            }
        }
        // Both paths reset the failure counters and mark the last session offline before posting
        // the configuration change.
        max_signin_attempt_count.put(usernamePasswordView.getUsername(), 0);
        total_signin_attempt_count.put(usernamePasswordView.getUsername(), 0);

        appConfig.setLastSessionOffline(true);
        bus.post(new ApplicationConfigurationChanged(appConfig));

    }

    private DialogInterface.OnClickListener clearPinListener = new DialogInterface.OnClickListener() {

        // Clears the PIN field only in PIN mode, so a password attempt keeps its fields.
        public void onClick(DialogInterface dialog, int which) {
            if (isPinViewScreen()) {
                edtInputPin.setText("");
            }
        }
    };

    private void handleLoadUserOfflineFailure() {
        // When no copy is stored for this username, the attempt counts toward the limit, and below
        // the limit the message depends on offlineDataExpired. A stored copy that still failed to
        // load goes to loginError.
        if (!Configurator.hasEncryptedConfiguration(context, adsKey, usernamePasswordView.getUsername(), environment, User.class)) {
            if (incrementMaxLoginFailCounter()) {
                Utility.lastAlertDialog = Utility.alertOneButtonTitle(activity,
                        configMapper.get("errorLoginTitle").toString(),
                        configMapper.get("errorLoginExceededOfflineAttempts").toString(),
                        configMapper.get("errorGlobalCloseButtonLabel").toString(),
                        clearPinListener, plugin != null && plugin.getFragmentController() != null &&
                                plugin.getFragmentController().getTopBackStackEntry() != null &&
                                plugin.getFragmentController().getTopBackStackEntry().getName() != null ?
                                plugin.getFragmentController().getTopBackStackEntry().getName() : "");
                trackNumberOfLoginAttemptsExceeded();
            } else {
                String errorConfigText = "firstOfflineLoginErrorText";
                // With expired offline data, the alert text comes from "errorLoginOfflineTimeout"
                // and the tracked action names the timeout; otherwise both use the
                // first-offline-login text.
                if (offlineDataExpired) {
                    errorConfigText = "errorLoginOfflineTimeout";
                }


                Utility.lastAlertDialog = Utility.alertOneButtonTitle(activity,
                        configMapper.get("errorLoginTitle").toString(),
                        configMapper.get(errorConfigText).toString(),
                        configMapper.get("errorGlobalCloseButtonLabel").toString(),
                        clearPinListener, plugin != null && plugin.getFragmentController() != null &&
                                plugin.getFragmentController().getTopBackStackEntry() != null &&
                                plugin.getFragmentController().getTopBackStackEntry().getName() != null ?
                                plugin.getFragmentController().getTopBackStackEntry().getName() : "");
                mAnalytics.trackAction("nac.error", errorConfigText.equalsIgnoreCase("errorLoginOfflineTimeout") ? "NAC:Login:ErrorLoginOfflineTimeout" : "NAC:Login:FirstOfflineLoginErrorText");
            }
        } else {
            loginError();
        }

    }

    @SuppressWarnings("unused")
    private void loginError() {
        String errorMessage = configMapper.get("errorLoginTitle").toString();
        String loginErrorMessage = configMapper.get("globalGenericError").toString();
        String closeButtonOnErrorLabel = configMapper.get("errorGlobalCloseButtonLabel").toString();

            if (incrementMaxLoginFailCounter()) {
                Utility.lastAlertDialog = Utility.alertOneButtonTitle(activity,
                        configMapper.get("errorLoginTitle").toString(),
                        configMapper.get("errorLoginExceededOfflineAttempts").toString(),
                        configMapper.get("errorGlobalCloseButtonLabel").toString(),
                        clearPinListener, plugin != null && plugin.getFragmentController() != null &&
                                plugin.getFragmentController().getTopBackStackEntry() != null &&
                                plugin.getFragmentController().getTopBackStackEntry().getName() != null ?
                                plugin.getFragmentController().getTopBackStackEntry().getName() : "");
                trackNumberOfLoginAttemptsExceeded();
            } else if (offlineFirstAttempt) {
                if (plugin.isFirstAttempt()) {
                    offlineFirstAttempt = false;
                    String confirmTaskMessage = configMapper.get("linkAccountSignInReminderErrorMessage").toString();
                    Utility.lastAlertDialog = Utility.alertOneButtonTitle(activity,
                            LOGIN_ERROR_MESSAGE, confirmTaskMessage, configMapper.get("errorAlertOkAction").toString(), clearPinListener, plugin != null && plugin.getFragmentController() != null &&
                                    plugin.getFragmentController().getTopBackStackEntry() != null &&
                                    plugin.getFragmentController().getTopBackStackEntry().getName() != null ?
                                    plugin.getFragmentController().getTopBackStackEntry().getName() : "");
                    mAnalytics.trackAction("nac.error", "NAC:Login:ErrorLoginOfflineSignInFailed");
                } else {
                    showLoginInvalidAccountError(closeButtonOnErrorLabel);
                }
            } else {
                showLoginInvalidAccountError(closeButtonOnErrorLabel);
            }

    }

    private void showLoginInvalidAccountError(String closeButtonLabel) {
        String loginInvalidAccountMessage = configMapper.get("errorLoginInvalidAccount").toString();
        Utility.lastAlertDialog = Utility.alertOneButtonTitle(activity, LOGIN_ERROR_MESSAGE,
                loginInvalidAccountMessage, closeButtonLabel, null, plugin != null && plugin.getFragmentController() != null &&
                        plugin.getFragmentController().getTopBackStackEntry() != null &&
                        plugin.getFragmentController().getTopBackStackEntry().getName() != null ?
                        plugin.getFragmentController().getTopBackStackEntry().getName() : "");
        mAnalytics.trackAction("nac.error", "NAC:Login:FirstOfflineLoginErrorText");
    }

    /**
     * Missing keys start at 0, then both counts rise by 1. Example: the third failure for one
     * username gives 3, which reaches MAX_SIGNIN_FAIL_COUNT, clears that user's encrypted copy and
     * returns true. Later failures give 4, 5 and so on, and keep returning true until a success
     * resets the count.
     */
    private boolean incrementMaxLoginFailCounter() {

        if (max_signin_attempt_count.get(usernamePasswordView.getUsername()) == null) {
            max_signin_attempt_count.put(usernamePasswordView.getUsername(), 0);
        }
        if (total_signin_attempt_count.get(usernamePasswordView.getUsername()) == null) {
            total_signin_attempt_count.put(usernamePasswordView.getUsername(), 0);
        }

        Integer maxAttempt = max_signin_attempt_count.get(usernamePasswordView.getUsername()) + 1;
        Integer totalAttempt = total_signin_attempt_count.get(usernamePasswordView.getUsername()) + 1;

        max_signin_attempt_count.put(usernamePasswordView.getUsername(), maxAttempt);
        total_signin_attempt_count.put(usernamePasswordView.getUsername(), totalAttempt);

        boolean isMaxAttemptExceeded = false;

        if (maxAttempt >= MAX_SIGNIN_FAIL_COUNT) {
            Configurator.ClearEncryptedConfiguration(context, plugin.getADSKey(), usernamePasswordView.getUsername(), plugin.getEnvironment(),
                    User.class);
            isMaxAttemptExceeded = true;
        }

        return isMaxAttemptExceeded;
    }

    /**
     * Define a behavior when a login is successful.
     *
     * @param loginDTO the DTO received back from login
     */
    @Subscribe
    public void onLoginComplete(LoginDTO loginDTO) throws GeneralSecurityException {
        // Stores loginDTO first, because the configuration handlers finish the login only when it
        // is set; the click listeners are then restored and the fields injected again.
        this.loginDTO = loginDTO;
        setClickListeners();
        Injector.inject(this);
        ApplicationConfiguration applicationConfiguration = plugin.getApplicationConfiguration();
        // A successful login resets the stored wrong-PIN count, so the next onResume starts from
        // 0.
        SharedPrefUtility.saveIntegerToSharedPreferences(getActivity(), "failedPinCount", 0);
        // With no configuration yet, a new one is built around the session ID and not posted here;
        // an existing one gets the new session cookie and is posted now.
        if (isFirstTime(applicationConfiguration)) {
            applicationConfiguration = new ApplicationConfiguration(loginDTO.getResponse().getSessionID());
        } else {
            applicationConfiguration.setSessionId(new JSessionCookie(loginDTO.getResponse().getSessionID()));
            bus.post(new ApplicationConfigurationChanged(applicationConfiguration));
        }
        applicationConfiguration.setLoginTime(new Date());
        Account userAccount = loginDTO.getResponse().getAccount();
        plugin.setUserAccount(userAccount);
        // In PIN mode the username field is filled from the plugin's user. When a username is
        // stored for this PIN, the user is saved again under a key derived from the PIN alone.
        if (isPinViewScreen()) {
            String inputOfPin = edtInputPin.getText().toString().trim();
            refreshTokenManager.setPin(inputOfPin);
            RefreshToken.getInstance().setSignInWithPin(true);
            if (plugin.getUser() != null) {
                usernamePasswordView.setUsername(plugin.getUser().getUsername());
            }
            String userNameSavedToken = refreshTokenManager.getUserNameTokenForPIN(inputOfPin);
            if (userNameSavedToken != null) {
                EncryptedKey encryptedKey = Configurator.generateEncryptedKey(inputOfPin);
                storeApplicationUser(encryptedKey, userNameSavedToken);
            }
        } else {
            RefreshToken.getInstance().setSignInWithPin(false);
        }
        // In PIN mode this reads the username just copied from the plugin's user.
        String user_name = usernamePasswordView.getUsername();
        String returnStatus = loginDTO.getResponse().getClientReturnHeader().getReturnStatus();
        if (!Utility.isNullOrBlank(user_name)) {
            SharedPrefUtility.saveStringToSharedPreferences(getActivity(), "PIN_USER_NAME", user_name);
            // The field is overwritten here in both modes, and completeLogin passes this value on.
            encryptedKey = Configurator.generateEncryptedKey(user_name, usernamePasswordView.getPassword());
            // The password-keyed copy is stored only for a password sign-in whose return status is
            // the success status. That copy is what offline password sign-in decrypts later.
            if (!isPinViewScreen() && ReturnCode.SUCCESS_RETURN_STATUS.toString().equals(returnStatus)) {
                storeApplicationUser(encryptedKey, user_name);
            }
        }
        if (isPinViewScreen()) {
            mAnalytics.trackAction("nac.Login", "NAC:Pin");
        } else {
            mAnalytics.trackAction("nac.Login", "NAC:UserName");
        }

        if (!isPinViewScreen()) {
            applicationConfiguration.setUserName(user_name);
        }
        if (remember.isChecked()) {
            applicationConfiguration.setRememberUserName(true);
            mAnalytics.trackAction("nac.Checkbox", "Check Box | Remember Username");
        } else {
            applicationConfiguration.setRememberUserName(false);
        }

        // Resets the offline failure counters for this username, as the offline success path does.
        max_signin_attempt_count.put(usernamePasswordView.getUsername(), 0);
        total_signin_attempt_count.put(usernamePasswordView.getUsername(), 0);
        plugin.startApplicationSession(applicationConfiguration, SessionExtenderConfiguration.Configs.UNLINKED);
        plugin.setAuthenticatedThroughSignIn(true);
        // A returning user with a success status waits for the configuration request, and
        // completeLogin then runs from onConfigurationResponse or onConfigurationError. Otherwise
        // ReturningUser is saved now, so the next login takes the waiting path, and this login
        // completes at once.
        if (isReturningUser() && ReturnCode.SUCCESS_RETURN_STATUS.toString().equals(returnStatus)) {
            configurationManager.requestConfiguration();//make async call to wait for config call response
        } else {
            Configurator.SaveConfiguration(plugin.getApplication(), plugin.getADSKey(), plugin.getEnvironment(), new ReturningUser());
            completeLogin(loginDTO, applicationConfiguration);
        }

    }

    /**
     * update  no.of logins
     */
    private void updateLoginCount() {
        // Counted only when OAuth authentication is configured; the stored value is read,
        // incremented and written back, so 4 becomes 5.
        if (configMapper.get("useOauthAuthentication").toBoolean()) {
            int count = SharedPrefUtility.getIntegerFromSharedPreferences(activity, "noOfLogins", 0);
            count++;
            SharedPrefUtility.saveIntegerToSharedPreferences(getContext(), "noOfLogins", count);
        }

    }

    /**
     * check if user is returning user
     */
    private boolean isReturningUser() {
        // A saved ReturningUser configuration for this key and environment marks a returning user;
        // onLoginComplete saves one on the direct path.
        return Configurator.hasConfiguration(plugin.getApplication(), plugin.getADSKey(), plugin.getEnvironment(), ReturningUser.class);
    }

    /**
     * Define a behavior when request for config is successful.
     *
     * @param response the configuration info received back from the configuration call
     */
    @Subscribe
    public void onConfigurationResponse(ConfigurationResponse response) {
        // Acts only after a login in this instance; the screen is unblocked in every case.
        if (loginDTO != null) {
            updateConfigs();
            configurationManager.saveConfiguration(response);
            bus.post(new ConfigurationSuccess(true, response));
            completeLogin(loginDTO, plugin.getApplicationConfiguration());
        }
        plugin.getFragmentController().unblockScreen();
    }

    @Subscribe
    public void onConfigurationError(ConfigurationError configurationError) {
        // A failed configuration request still completes the login, using the configuration the
        // plugin already holds.
        if (loginDTO != null) {
            completeLogin(loginDTO, plugin.getApplicationConfiguration());
        }
    }

    private void completeLogin(LoginDTO loginDTO, ApplicationConfiguration applicationConfiguration) {
        // Writes the remember flag and, for a password sign-in, the username, then posts the
        // change. It then slides the pane out and posts NonFederatedLoginComplete with the
        // username, key and password.
        applicationConfiguration.setRememberUserName(remember.isChecked());
        if (!isPinViewScreen()) {
            applicationConfiguration.setUserName(usernamePasswordView.getUsername());
        }
        bus.post(new ApplicationConfigurationChanged(applicationConfiguration));
        // Posted to cardImage, so the slide-out runs on the main thread after pending layout work.
        cardImage.post(signInPaneHideLayoutAction);
        NonFederatedLoginComplete nonFederatedLoginComplete = new NonFederatedLoginComplete(loginDTO, usernamePasswordView.getUsername(), encryptedKey);
        nonFederatedLoginComplete.setUserPassword(usernamePasswordView.getPassword());
        bus.post(nonFederatedLoginComplete);
    }

    /**
     * Pulls the pane up over the lower half of the card: a card measured at 400 px gives a top
     * margin of -200. The slide-in runs only while the fragment is attached to an activity.
     */
    Runnable signInPaneLayoutAction = new Runnable() {
        @Override
        public void run() {
            ((LinearLayout.LayoutParams) signInPane.getLayoutParams()).topMargin = (int) (0 - (cardImage.getMeasuredHeight() * 0.5f));
            signInPane.requestLayout();
            if (getActivity() != null) {
                slideSignInPane(ANIMATION_SLIDE_IN, View.VISIBLE);
            }
        }
    };

    Runnable signInPaneHideLayoutAction = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) {
                slideSignInPane(ANIMATION_SLIDE_OUT, View.INVISIBLE);
            }
        }
    };

    /**
     * Slide in moves the pane's y from the screen height to half the card height, and slide out
     * does the reverse; both wait 300 ms, then take 300 ms. If the window manager is null, the
     * metrics keep their zero defaults and the screen height used is 0.
     */
    private void slideSignInPane(final int animationType, final int visibility) {
        int startPoint;
        int endPoint;
        signInScrollContainer.setOnTouchListener(scrollContainerTouchListener);
        DisplayMetrics metrics = new DisplayMetrics();
        if (getActivity().getWindowManager() != null) {
            getActivity().getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(metrics);
        }
        if (animationType == ANIMATION_SLIDE_OUT) {
            startPoint = (int) (cardImage.getMeasuredHeight() * 0.5f);
            endPoint = metrics.heightPixels;
        } else {
            startPoint = metrics.heightPixels;
            endPoint = (int) (cardImage.getMeasuredHeight() * 0.5f);
        }
        final ObjectAnimator slider = ObjectAnimator.ofFloat(signInPane, "y", startPoint, endPoint);
        slider.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                signInScrollContainer.setOnTouchListener(scrollContainerTouchListener);
                if (animationType == ANIMATION_SLIDE_IN) {
                    // The pane becomes visible as the slide in starts and invisible only after the
                    // slide out ends, so it is on screen for the whole movement.
                    signInPane.setVisibility(visibility);
                }
                scrollDisabled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                scrollDisabled = false;
                if (animationType == ANIMATION_SLIDE_OUT) {
                    signInPane.setVisibility(visibility);
                }
                // Clears this listener and the touch blocker, so scrolling works again once the
                // pane is in place.
                slider.removeAllListeners();
                signInScrollContainer.setOnTouchListener(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        slider.setStartDelay(300);
        slider.setDuration(300);
        slider.start();
    }

    /**
     * used to disable scrolling on slide in
     */
    View.OnTouchListener scrollContainerTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes the event, so the scroll container ignores touches while
            // scrollDisabled is set.
            return scrollDisabled;
        }
    };
    /**
     * on press pin pad arrow
     */
    View.OnClickListener pinTriggerOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            makePinViewVisible();
        }
    };
    TextView.OnEditorActionListener passwordEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // && binds tighter than ||, so this is true for a non-null ENTER key event or for the
            // done action. Returning false leaves the default editor handling in place.
            if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                if (usernamePasswordView.isValid()) {
                    signIn();
                }
            }
            return false;
        }
    };

    private void trackNumberOfLoginAttemptsExceeded() {
        String messageId = "nac.error";
        String messageKey = "NAC:Login:ErrorLoginExceededOfflineAttempts";
        mAnalytics.trackAction(messageId, messageKey);
    }

    /**
     * Loaded in onResume from "pinMaxLoginAttempts"; managePinMaxAttempt and onResume compare
     * countFails with it.
     */
    int maxCountFails;

    /**
     * These return the same settings, with the same defaults, that initializeUserPasswordPadView
     * and onResume read.
     */
    protected boolean displayShowHidePasswordIndicatorFallback() {
        return configMapper.get("displayShowHidePasswordIndicator").toBoolean(false);
    }

    protected String pinReTriggerIconContentFallback() {
        return configMapper.get("pinReTriggerIconContent").toString("Sign In with PIN");
    }

    protected String pinReTriggerContentColorFallback() {
        return configMapper.get("pinReTriggerContentColor").toString("#000000");
    }

    protected void hidePin() {
        // The large trigger pair is hidden only when the show/hide indicator is enabled and the
        // pair is showing; otherwise the small trigger is hidden if it is visible.
        if (configMapper.get("displayShowHidePasswordIndicator").toBoolean() && pinTriggerLarge.getVisibility() == View.VISIBLE) {
            pinTriggerLarge.setVisibility(View.GONE);
            pinTriggerLabel.setVisibility(View.GONE);
        } else if (pinPadTrigger.getVisibility() == View.VISIBLE) {
            pinPadTrigger.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Subscribe
    public void onSlideInSignInRequest(SlideInSignInRequest slideInSignInRequest) {
        cardImage.post(signInPaneLayoutAction);
    }

    @Subscribe
    public void onRefreshTokenRevokedHandler(RefreshTokenRevokedHandler refreshTokenRevokedHandler) {
        // The revoked flag is stored in pinAuthenticationManager, so later onResume calls keep the
        // password view.
        pinAuthenticationManager.setPinPreviouslyRevoked(true);
        makeUserPasswordViewVisible();
        hidePin();
    }


    @Subscribe
    public void onUserNameRetrieved(ForgotUserNameRetrieved forgotUserNameRetrieved) {
        usernamePasswordView.setUsername(forgotUserNameRetrieved.getUserNameRetrieved());
    }

    @Override
    public boolean shouldAllowPrompt() {
        return false;
    }

    /**
     * LOGIN error event handler
     *
     * @param loginError the error received back from login
     */
    @Subscribe
    public void onLoginError(LoginError loginError) {
        plugin.getFragmentController().unblockScreen();
        setClickListeners();
        // With an HTTP response, signInManager shows the server error and the PIN field is
        // cleared. Without one, the error is marked handled and the offline load is tried instead.
        if (null != loginError.getRetrofitError().getResponse()) {
            edtInputPin.getText().clear();
            String errorMessage = signInManager.handleLoginError(loginError, usernamePasswordView.getUsername(), getActivity());
            mAnalytics.trackAction("nac.ErrorMessage", errorMessage);
        } else {
            loginError.setHandled();
            //Fallback to offline mode for offline credentials.
            new LoadDataOffline().execute();
        }
    }

    /**
     * Configuration call success event handler
     *
     * @param configurationSuccess the configuration info received back from config call
     */
    @Subscribe
    public void onConfigurationSuccess(ConfigurationSuccess configurationSuccess) {
        updateConfigs();
    }

    @Subscribe
    public void onKillSwitch(KillSwitchException killSwitchException) {
        // Both security exceptions re-enable the sign-in button with its normal listener.
        signInManager.enableScreen(signIn, signInClickListener);
    }

    @Subscribe
    public void onCertPinException(CertPinningException certPinningException) {
        signInManager.enableScreen(signIn, signInClickListener);
    }

    private String getConfig(String key) {
        return configMapper.get(key).toString();
    }

    /**
     * Null is the only test: a null configuration is treated as first use.
     */
    private boolean isFirstTime(ApplicationConfiguration applicationConfiguration) {
        return (applicationConfiguration == null);
    }

}
