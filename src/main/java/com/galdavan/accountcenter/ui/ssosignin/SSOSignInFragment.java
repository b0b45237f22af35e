/*
 * Shows the sign-in form used when linking accounts. onCreateView inflates the layout and wires
 * the username/password view, the links and the Link Accounts button. onResume applies
 * configuration-driven text, colors and link visibility, and shows a hint snackbar. Tapping the
 * button, or pressing Enter/Done on a valid password, runs signIn, which blocks the screen,
 * disables back and calls SignInManager. Results come in as bus events: onLoginSuccess builds the
 * ApplicationConfiguration and session and then routes, while onLoginError unblocks the screen and
 * delegates to SignInManager.
 */
package com.galdavan.accountcenter.ui.ssosignin;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.ApplicationConfigurationChanged;
import com.galdavan.accountcenter.bus.BackCanCancelLinkAccounts;
import com.galdavan.accountcenter.bus.ConfigurationSuccess;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.configuration.security.EncryptedKey;
import com.galdavan.accountcenter.configuration.settings.JSessionCookie;
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;
import com.galdavan.accountcenter.network.model.response.error.LoginError;
import com.galdavan.accountcenter.network.model.response.login.LoginDTO;
import com.galdavan.accountcenter.services.SessionExtenderConfiguration;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.DigitalCardProperties;
import com.galdavan.accountcenter.ui.ImageLoader;
import com.galdavan.accountcenter.ui.SignInManager;
import com.galdavan.accountcenter.ui.link.LinkAccountsSuccessFragment;
import com.galdavan.accountcenter.ui.signin.ForgotUsernameFragment;
import com.galdavan.accountcenter.ui.signin.InitiateOOBFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonView;
import com.galdavan.accountcenter.ui.view.ADSTextViewLink;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.ui.view.UsernamePasswordValidationListener;
import com.galdavan.accountcenter.ui.view.UsernamePasswordView;
import com.galdavan.accountcenter.utility.NetworkUtility;
import com.galdavan.accountcenter.utility.Utility;

import java.security.GeneralSecurityException;
import java.text.MessageFormat;
import java.util.Date;

/**
 * Validation callbacks from UsernamePasswordView reach this fragment through onValidate, which
 * drives the Link Accounts button.
 */
@AnalyticsPage("NAC:Public:LinkAccount:SignIn")
public class SSOSignInFragment extends ADSNACFragment implements UsernamePasswordValidationListener {
    private static final String TAG = SSOSignInFragment.class.getSimpleName();
    private Snackbar snackBar;
    /**
     * Set by dismissSnackbar, which runs on pause or on a sign-in tap. While it is true, onResume
     * skips rebuilding the snackbar, so the hint shows at most until this instance first pauses.
     */
    private boolean isSnackbarDismissed;
    protected UsernamePasswordView usernamePasswordView;
    private ADSTextViewLink needHelpLink;
    private ADSTextViewLink registerMyCardLink;
    private ADSButtonView linkAccounts;
    private RelativeLayout signInContainer;
    private RelativeLayout signInPane;
    /**
     * Starts as a string resource in onCreateView and is overwritten from
     * linkAccountSignInHeaderText whenever configurations are applied.
     */
    private String actionBarTitle;
    ImageView cardImage;

    /**
     * These fields are assigned by SSOSignInFragment$$InjectAdapter. onCreateView already uses
     * imageLoader and digitalCardProperties, so injection must happen before the view is created.
     */
    @Inject
    protected DigitalCardProperties digitalCardProperties;
    @Inject
    protected ImageLoader imageLoader;
    @Inject
    protected NetworkUtility networkUtility;
    @Inject
    protected SignInManager signInManager;
    /**
     * Filled in onLoginSuccess, either from the plugin or as a new configuration built from the
     * session ID.
     */
    protected ApplicationConfiguration appConfig;
    /**
     * Package-private and non-final, so code in the same package can replace how snackbars are
     * built.
     */
    SnackBarProvider snackBarProvider = new SnackBarProvider();
    
    /**
     * The flag is stored as a fragment argument. configureActionBar and the error paths pass
     * hideBackButton on to the action bar.
     */
    public static SSOSignInFragment newInstance(boolean hideBackButton) {
        final SSOSignInFragment fragment = new SSOSignInFragment();
        fragment.addHideBackButtonArgument(hideBackButton);
        return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Kept in the inherited view field, which signIn and the link setup methods read later.
        this.view = inflater.inflate(R.layout.ads_fragment_sso_sign_in, container, false);
        
        this.usernamePasswordView = (UsernamePasswordView) this.view.findViewById(R.id.adsnac_username_password);
        // Registering as validation listener lets onValidate enable or disable the button as the
        // input changes. The editor listener lets the keyboard action submit the form.
        this.usernamePasswordView.registerValidationListener(this);
        this.usernamePasswordView.registerPasswordEditorActionListener(passwordEditorActionListener);
        this.linkAccounts = (ADSButtonView) this.view.findViewById(R.id.adsnac_sso_signin_bt_link_accounts);
        // Overrides the inner button layout's padding with dimension resources. The float
        // dimensions are truncated to whole pixels.
        this.linkAccounts.findViewById(R.id.adsnac_view_button_layout).setPadding(
                (int) this.getResources().getDimension(R.dimen.adsnac_horizontal_margin_wide),
                (int) this.getResources().getDimension(R.dimen.adsnac_vertical_margin_quarter),
                (int) this.getResources().getDimension(R.dimen.adsnac_horizontal_margin_wide),
                (int) this.getResources().getDimension(R.dimen.adsnac_vertical_margin_quarter));

        // Both links are found and given click handlers here. They only become visible in
        // onResume, when configuration enables them.
        setupNeedHelpLink();
        setupRegisterMyCardLink();

        this.signInContainer = (RelativeLayout) this.view.findViewById(R.id.adsnac_sso_sign_in_container);
        this.signInPane = (RelativeLayout) this.view.findViewById(R.id.adsnac_sso_sign_in_pane);

        this.actionBarTitle = this.getString(R.string.adsnac_sso_link_accounts_header_text);
        
        this.cardImage = (ImageView)this.view.findViewById(R.id.adsnac_sso_signin_digitalcard);
        // Shows the loading drawable until the card front image from digitalCardProperties
        // arrives.
        this.imageLoader.loadImage(this.digitalCardProperties.getCardFrontImageUrl(), this.cardImage, R.drawable.adsnac_card_front_loading);
        // Posted to the card view's queue so the margin change runs after layout, once the image
        // has a measured height.
        this.cardImage.post(this.signInPaneLayoutAction);
        this.linkAccounts.setOnClickListener(this.signInClickListener);

        return this.view;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Clears both fields each time the fragment starts, so earlier input is not shown when the
        // screen comes back.
        this.usernamePasswordView.setUsername("");
        this.usernamePasswordView.setPassword("");
    }

	@Override
    public void onResume() {
		super.onResume();
		// Configuration is re-applied on every resume, and then the button state is recomputed
		// from the current input.
		this.updateConfigurations();

        this.validateUsernamePassword();
        // The links are only ever switched to visible here. A false flag leaves whatever
        // visibility they already had.
        if (this.configMapper.get("nativeLinkingNeedHelp").toBoolean()) {
            this.needHelpLink.setVisibility(View.VISIBLE);
        }

        if (this.configMapper.get("nativeLinkingRegistration").toBoolean()) {
            this.registerMyCardLink.setVisibility(View.VISIBLE);
        }

        if (!this.isSnackbarDismissed) {
            this.initializeSnackBar();
        }

        this.getSharedActionBar().destroyProgressIndicator();
	}

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here also sets isSnackbarDismissed, so the snackbar is not rebuilt on the
        // next resume.
        this.dismissSnackbar();
    }
    
    @Override
	public void onValidate(boolean isValid) {
        toggleLinkAccountsButton(isValid);
	}

	/**
	 * When configuration arrives over the bus, text and colors are re-applied without waiting for
	 * the next resume.
	 */
	@Subscribe
	public void onConfigurationSuccess(ConfigurationSuccess message) {
		this.updateConfigurations();
	}        

    @Subscribe
	public void onLoginSuccess(LoginDTO loginDTO) throws GeneralSecurityException {
        Log.d(TAG, "onLoginSuccess: ");
        
		// The session ID either creates a new ApplicationConfiguration or replaces the session
		// cookie on the existing one.
		String sessionID = loginDTO.getResponse().getSessionID();
        this.appConfig = this.plugin.getApplicationConfiguration();
        if (this.appConfig == null) {
            this.appConfig = new ApplicationConfiguration(sessionID);
        } else {
            this.appConfig.setSessionId(new JSessionCookie(sessionID));
        }
        this.appConfig.setLoginTime(new Date());
        Account account = loginDTO.getResponse().getAccount();
        this.plugin.setUserAccount(account);
        
        String username = this.usernamePasswordView.getUsername();
        // The key is built from the username and password still held in the form.
        EncryptedKey encryptedKey = Configurator.generateEncryptedKey(
                username, this.usernamePasswordView.getPassword());
        String returnStatus = loginDTO.getResponse().getClientReturnHeader().getReturnStatus();
        // The user is stored only when the return status equals SUCCESS_RETURN_STATUS. The
        // username is still set and the flow continues for any status.
        if (ReturnCode.SUCCESS_RETURN_STATUS.toString().equals(returnStatus)) {
            this.storeApplicationUser(encryptedKey, username);
        }

        this.appConfig.setUserName(username);
        
        this.handleLoginSuccess(loginDTO, this.appConfig, encryptedKey, account);
	}

    @Subscribe
    public void onLoginError(LoginError loginError) {
        // Undoes blockScreen from signIn and replaces the no-op back listener set by
        // disableBackButton.
        this.plugin.getFragmentController().unblockScreen();
        this.getSharedActionBar().setUpLeftListenerForDismissal(this.getActivity(), this.hideBackButton);

        // Only errors that carry an HTTP response are passed to SignInManager. An error without
        // one is just marked handled.
        boolean hasResponse = (loginError.getRetrofitError().getResponse() != null);
        if (hasResponse) {
            this.signInManager.handleLoginError(loginError, this.usernamePasswordView.getUsername(), this.getActivity());
        } else {
            loginError.setHandled();
        }
    }

    private void initializeSnackBar() {
        // Returns early when there is no view yet, because Snackbar needs a view to attach to.
        if (this.getView() == null) {
            return;
        }
        // Wraps the configured copy in a font tag. For example, color #FFFFFF and text Hi become
        // <font color="#FFFFFF">Hi</font>, which Html.fromHtml renders as colored text.
        String snackBarMessageText = MessageFormat.format("<font color=\"{0}\">{1}</font>",
                this.configMapper.get("secondaryActionColor").toString(), this.configMapper
                        .get("linkAccountSignInHeaderCopyText").toString());

        // LENGTH_INDEFINITE keeps the bar up until dismissSnackbar runs or its action is tapped.
        this.snackBar = this.snackBarProvider.make(this.getView(), Html.fromHtml(snackBarMessageText),
                Snackbar.LENGTH_INDEFINITE);

        this.snackBar.getView().setBackgroundColor(this.configMapper.get("secondaryActionBackground").toColor());
        this.snackBar.setActionTextColor(this.configMapper.get("secondaryActionColor").toColor());
        // The action does nothing itself. It shows a DISMISS button, and tapping a Snackbar action
        // closes the bar.
        this.setUpSnackBarEmptyDismissalAction();
        this.snackBar.show();
    }

    private void setUpSnackBarEmptyDismissalAction() {
        this.snackBar.setAction("DISMISS", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    
    private View.OnClickListener signInClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The hint is dismissed for good before the sign-in request starts.
            dismissSnackbar();
            signIn();
        }
    };
    
    /**
     * Shared by the button and the password editor listener. The editor path checks validity
     * first, while the button path relies on the button being disabled when input is invalid.
     */
    void signIn() {
        this.plugin.getFragmentController().blockScreen();

        // Replaces the back action with a no-op while the request runs. onLoginError and the
        // non-primary branch of handleLoginSuccess restore it.
        this.disableBackButton();

        // When offline, no request is made: the screen is unblocked at once and an alert is built
        // from the configured login error strings.
        if (this.networkUtility.isNetworkAvailable(this.getActivity())) {
            this.signInManager.signInOnline(this.getActivity(), this.usernamePasswordView.getUsername(),
                    this.usernamePasswordView.getPassword());
        } else {
            this.plugin.getFragmentController().unblockScreen();
            // The last argument is the top back stack entry's name, or an empty string if the
            // plugin, controller, entry or name is null.
            Utility.lastAlertDialog = Utility.alertOneButtonTitle(this.getActivity(), this.configMapper
                    .get("errorLoginTitle").toString(), this.configMapper.get("errorLoginOffline").toString(),
                    this.configMapper.get("errorGlobalCloseButtonLabel").toString(), null,
                    this.plugin != null && this.plugin.getFragmentController() != null
                    && this.plugin.getFragmentController().getTopBackStackEntry() != null
                    && this.plugin.getFragmentController().getTopBackStackEntry().getName() != null ?
                    this.plugin.getFragmentController().getTopBackStackEntry().getName() : "");
        }

        // The keyboard is hidden in both the online and offline cases.
        InputMethodManager imm = (InputMethodManager) this.view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
        }
    }

    private void disableBackButton() {
        this.getSharedActionBar().setLeftListener(
            new ActionBarView.LeftButtonOnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
    }

    /**
     * Pulls the pane up by half the card's measured height. For example, a 400 px card gives a top
     * margin of -200, so the pane overlaps the card's lower half. The cast requires the pane to
     * sit in a RelativeLayout.
     */
    Runnable signInPaneLayoutAction = new Runnable() {
        @Override
        public void run() {
            ((RelativeLayout.LayoutParams)signInPane.getLayoutParams()).topMargin = (int)(0 - cardImage.getMeasuredHeight() * 0.5f);
            signInPane.requestLayout();
        }
    };

    /**
     * Re-applies the configurable header title and colors. Called from onResume and
     * onConfigurationSuccess.
     */
    private void updateConfigurations() {
        this.configureContent();
        this.configureStyle();
    }

    private void validateUsernamePassword() {
        this.toggleLinkAccountsButton(this.usernamePasswordView.isValid());
    }

    /**
     * Mirrors the validation result onto the button, so it is enabled only while the form is
     * valid.
     */
    private void toggleLinkAccountsButton(boolean enabled){
        if(enabled){
            this.linkAccounts.setEnabled(true);
        } else {
            this.linkAccounts.setEnabled(false);
        }
    }

    private void configureContent() {
    	this.actionBarTitle = this.configMapper.get("linkAccountSignInHeaderText").toString();
        this.configureActionBar(this.actionBarTitle);
    }

    private void configureActionBar(String title){
        ActionBarView sharedActionBar = this.getSharedActionBar();
        sharedActionBar.setTitle(title);
        sharedActionBar.show();
        // Restores the normal left-button dismissal and honours hideBackButton.
        sharedActionBar.setUpLeftListenerForDismissal(this.getActivity(), this.hideBackButton);
    }

    private void configureStyle() {
        // Each color is applied only when its key exists. Only the form background falls back to a
        // resource color.
        if (this.configMapper.has("digitalCardPageBackground")) {
            this.signInContainer.setBackgroundColor(this.configMapper.get("digitalCardPageBackground")
                    .toColor());
        }

        if (this.configMapper.has("bodyBackground")) {
            this.signInPane.setBackgroundColor(this.configMapper.get("bodyBackground").toColor());
        }

        if (this.configMapper.has("tableFormBackgroundColor")) {
            this.usernamePasswordView.setBackgroundColor(this.configMapper
                    .get("tableFormBackgroundColor").toColor());
        } else {
            this.usernamePasswordView.setBackgroundColor(this.getResources().getColor(
                    R.color.adsnac_table_form_background));
        }
    }

    private void handleLoginSuccess(LoginDTO loginDTO, ApplicationConfiguration applicationConfig,
            EncryptedKey encryptedKey, Account account) {
        String loginReturnCode = loginDTO.getResponse().getClientReturnHeader().getReturnCode();
        // The session is started with the LINKING extender configuration, and the configuration is
        // marked registered, before the return code is checked.
        this.plugin.startApplicationSession(applicationConfig, SessionExtenderConfiguration.Configs.LINKING);
        applicationConfig.setRegistered();
        
        // On primary success, account setup is completed, the configuration is announced and the
        // flow routes to COMPLETE_LINK_ACCOUNTS with the username attached. The screen is not
        // unblocked on this path.
        if (ReturnCode.LOGIN_PRIMARY_SUCCESS.toString().equals(loginReturnCode)) {
            this.signInManager.afterSuccessfulLoginConfiguration(loginDTO.getResponse().getAccount(),
                    applicationConfig);
            this.bus.post(new ApplicationConfigurationChanged(applicationConfig));

            RouteChangeRequest message = new RouteChangeRequest(WorkflowRegistry.COMPLETE_LINK_ACCOUNTS,
                            TransitionType.SLIDE_HORIZONTAL).withPreviousAsExitNAC().withProperty("username",
                            applicationConfig.getUserName());
            this.bus.post(message);
        } else {
            // Any other code announces the configuration, unblocks the screen and restores back.
            // Only LOGIN_OUT_OF_BAND_REQUIRED leads further from here.
            this.bus.post(new ApplicationConfigurationChanged(applicationConfig));
            this.plugin.getFragmentController().unblockScreen();
            this.getSharedActionBar().setUpLeftListenerForDismissal(this.getActivity(), this.hideBackButton);

            if (ReturnCode.LOGIN_OUT_OF_BAND_REQUIRED.toString().equals(loginReturnCode)) {
                String headerText = this.configMapper.get("linkAccountSignInHeaderText").toString();
                // Hands the encrypted key, account and credentials to the out-of-band screen,
                // along with LinkAccountsSuccessFragment's simple name and the header text.
                InitiateOOBFragment fragment = InitiateOOBFragment.newInstance(encryptedKey, account,
                        this.usernamePasswordView.getUsername(), this.usernamePasswordView.getPassword(),
                        LinkAccountsSuccessFragment.class.getSimpleName(), true, headerText, false);
                this.plugin.getFragmentController().changeFragments(fragment, TransitionType.SLIDE_HORIZONTAL);
            }
        }
    }

    TextView.OnEditorActionListener passwordEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Submits on a hardware Enter key or the IME Done action, but only if the form
            // validates.
            if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                    || (actionId == EditorInfo.IME_ACTION_DONE)) {
                if (usernamePasswordView.isValid()) {
                    signIn();
                }
            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            return false;
        }
    };

    private void setupNeedHelpLink() {
        this.needHelpLink = (ADSTextViewLink) this.view.findViewById(R.id.adsnac_sso_signin_need_help);
        this.needHelpLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ForgotUsernameFragment with the linking header text.
                ForgotUsernameFragment fragment = ForgotUsernameFragment.newInstance(true,
                        configMapper.get("linkAccountSignInHeaderText").toString());
                plugin.getFragmentController().changeFragments(fragment, TransitionType.SLIDE_HORIZONTAL);
            }
        });
    }

    private void setupRegisterMyCardLink() {
        this.registerMyCardLink = (ADSTextViewLink) this.view.findViewById(R.id.adsnac_sso_signin_register_card);
        this.registerMyCardLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToRegistration();
            }
        });
    }
    
    protected void goToRegistration() {
        // Routes to registration, passing the header as the action bar title and
        // COMPLETE_LINK_ACCOUNTS as the destination afterwards.
        RouteChangeRequest message = new RouteChangeRequest(WorkflowRegistry.REGISTRATION,
                TransitionType.SLIDE_HORIZONTAL).withProperty("ACTION_BAR_TITLE_KEY",
                this.configMapper.get("linkAccountSignInHeaderText").toString()).withProperty(
                "DESTINATION_KEY", WorkflowRegistry.COMPLETE_LINK_ACCOUNTS);
        this.bus.post(message);
    }

    private void dismissSnackbar() {
        // The flag is set before dismissing, so later resumes skip initializeSnackBar.
        this.isSnackbarDismissed = true;
        this.snackBar.dismiss();
    }

    @Subscribe
    public void onBackCanCancelLinkAccounts(BackCanCancelLinkAccounts message) {
        // After this bus message, the back button cancels downstream processing instead of
        // dismissing.
        this.getSharedActionBar().setUpLeftListenerToCancelDownstreamProcessing();
    }

    // Thin wrapper around Snackbar.make.
    static class SnackBarProvider {

        /**
         * Passes its arguments straight to Snackbar.make. initializeSnackBar calls it with
         * LENGTH_INDEFINITE.
         */
        Snackbar make(View view, CharSequence text, int snackbarLength) {
            return Snackbar.make(view, text, snackbarLength);
        }
    }

}
