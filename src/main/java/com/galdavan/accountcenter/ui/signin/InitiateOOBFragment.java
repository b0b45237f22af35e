/*
 * Lets the user pick how to receive a one-time verification code: by text to the account's cell
 * phone or by email. It is used for sign-in, account linking and forgot-password flows. The
 * factories pack account, credentials, destination and flags into arguments, and onCreate unpacks
 * them. onCreateView binds views, fills text from the config map and the account, and wires the
 * listeners. A delivery click posts a federated or standard initiate request on the bus, and the
 * subscribed response handler opens VerifyOOBFragment, which the already-have-a-code button also
 * opens directly. isBackButtonPressed decides whether tearing down the view stops the session
 * warning handler.
 */
package com.galdavan.accountcenter.ui.signin;

import ads.com.squareup.otto.Subscribe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.security.EncryptedKey;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.callback.FederatedInitiateOOBResponseCallback;
import com.galdavan.accountcenter.network.callback.InitiateOOBAuthenticationResponseCallback;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.AccountLookupInfo;
import com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication.InitiateOOBAuthenticationRequest;
import com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication.TokenDeliveryMethod;
import com.galdavan.accountcenter.network.model.request.login.logout.LogoutRequest;
import com.galdavan.accountcenter.network.model.request.sso.initiateoob.OAuthFederatedInitiateOOBRequest;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.BounceCode;
import com.galdavan.accountcenter.network.model.response.login.InitiateOOBAuthenticationResponse;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.common.GenericWebViewFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSListButtonView;
import com.galdavan.accountcenter.ui.view.ADSTextViewLink;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.TextViewBody;
import com.galdavan.accountcenter.ui.view.TextViewError;
import com.galdavan.accountcenter.ui.view.TextViewHeadline;
import com.galdavan.accountcenter.ui.view.TextViewHint;
import com.galdavan.accountcenter.ui.view.progressindicator.BaseStepIndicatorView;
import com.galdavan.accountcenter.utility.Utility;

public class InitiateOOBFragment extends ADSNACFragment {

	// keys
	public final static String DESTINATION_KEY = "DESTINATION_KEY";
	public final static String USERNAME_KEY = "USERNAME_KEY";
	public final static String USER_PASSWORD_KEY = "USER_PASSWORD_KEY";
	public final static String ACCOUNT_KEY = "ACCOUNT_KEY";
	public final static String ENCRYPTED_KEY = "ENCRYPTED_KEY";
	public static final String SHOW_STEPPER_KEY = "SHOW_STEPPER_KEY";
	public final static String ACTION_BAR_TITLE_KEY = "NEED_HELP_SIGNING_IN_ACTION_BAR_TITLE_KEY";
	/**
	 * Only the first factory writes this key; onCreate reads it with getBoolean, so the other
	 * factories yield false.
	 */
	public static final String FEDERATED_LOGIN = "FEDERATED_LOGIN";

	/**
	 * When the value stored under this key is non-null, the code request uses the RESET_PWD
	 * purpose instead of LOGIN.
	 */
	public static final String ACCOUNT_LOOKUP_INFO = "ACCOUNT_LOOKUP_INFO";
	/**
	 * Step index passed to goTo on the two-step indicator when showStepper is set.
	 */
	public static final int TWO_STEPPER_INITIATE_OOB_STEP = 1;
	/**
	 * Step index passed to goTo on the three-step indicator in the account-linking flow.
	 */
	public static final int THREE_STEPPER_INITIATE_OOB_STEP = 2;

	// Fields
	private Boolean badEmail = false;
	private ADSButtonStickyView alreadyHaveCode;
	private TextViewError emailFlaggedError;
	private TextViewError noMethodsError;
	private TextViewHeadline title;
	private TextViewHint disclaimer;
	private TextViewBody description;
	private ADSListButtonView sendText;
	private TextView phoneNumber;
	private ADSListButtonView sendEmail;
	private TextView emailAddress;
	private ADSTextViewLink helpfulTips;
	/**
	 * Only the encrypted-key factories supply this, so it is null in the lookup flows; it is
	 * passed on unchanged to VerifyOOBFragment.
	 */
	private EncryptedKey encryptedKey;
	private String destination;
	private String username;
	/**
	 * The account-lookup and plain account factories store an empty string here.
	 */
	private String password;
	private Account account;
	private String phone;
	private String email;
	private boolean showStepper;
	private String actionBarTitle;
	/**
	 * Takes precedence over showStepper when onResume chooses which indicator to show.
	 */
	private boolean isLinkingAccounts;

	private AccountLookupInfo accountLookupInfo;

	/**
	 * Starts true and is reset on each onResume. Every click handler that navigates forward sets
	 * it to false first, so onDestroyView stops the session warning handler only when the view is
	 * torn down some other way.
	 */
	private boolean isBackButtonPressed = true;
    private boolean isFederatedLogin;

	/**
	 * Holds the obscured phone or email of the last delivery request, for the response handler to
	 * pass on to VerifyOOBFragment.
	 */
	String selectedAuthenticationMethod;

	public void setBackButtonPressed(boolean backButtonPressed) {
		isBackButtonPressed = backButtonPressed;
	}

	/**
	 * The only factory that records isFederatedLogin, which routes code requests through the
	 * federated OAuth request.
	 */
	public static InitiateOOBFragment newInstance(EncryptedKey encryptedKey,
			Account account, String username, String password,
			String destination, boolean showBar, String actionBarTitle,
			boolean isLinkingAccounts, boolean isFederatedLogin) {
		InitiateOOBFragment fragment = new InitiateOOBFragment();
		Bundle args = setupBundle(account, username, password, destination,
				showBar, actionBarTitle, isLinkingAccounts, null);
		args.putSerializable(ENCRYPTED_KEY, encryptedKey);
		args.putBoolean(FEDERATED_LOGIN, isFederatedLogin);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Same as the federated factory with isFederatedLogin fixed to false.
	 */
	public static InitiateOOBFragment newInstance(EncryptedKey encryptedKey,
			Account account, String username, String password,
			String destination, boolean showBar, String actionBarTitle,
			boolean isLinkingAccounts) {
		return newInstance(encryptedKey, account, username, password, destination, showBar, actionBarTitle, isLinkingAccounts, false);
	}

	/**
	 * Forgot-credentials entry point: there is no encrypted key or password, and the lookup info
	 * later selects the RESET_PWD request.
	 */
	public static InitiateOOBFragment newInstance(
			final AccountLookupInfo accountLookupInfo, Account account,
			String username, String destination, boolean showBar,
			String actionBarTitle, boolean isLinkingAccounts) {

		InitiateOOBFragment fragment = new InitiateOOBFragment();

		Bundle args = setupBundle(account, username, "", destination, showBar,
				actionBarTitle, isLinkingAccounts, accountLookupInfo);

		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Neither a key nor lookup info is given, so a delivery click sends a LOGIN request with an
	 * empty password.
	 */
	public static InitiateOOBFragment newInstance(Account account,
			String username, String destination, boolean showBar,
			String actionBarTitle, boolean isLinkingAccounts) {

		InitiateOOBFragment fragment = new InitiateOOBFragment();

		Bundle args = setupBundle(account, username, "", destination, showBar,
				actionBarTitle, isLinkingAccounts, null);

		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Every value goes in with putSerializable, including the autoboxed booleans, and onCreate
	 * reads them back by the same keys with casts.
	 */
	private static Bundle setupBundle(Account account, String username,
			String password, String destination, boolean showBar,
			String actionBarTitle, boolean isLinkingAccounts,
			AccountLookupInfo accountLookupInfo) {
		Bundle args = new Bundle();
		args.putSerializable(DESTINATION_KEY, destination);
		args.putSerializable(USERNAME_KEY, username);
		args.putSerializable(USER_PASSWORD_KEY, password);
		args.putSerializable(ACCOUNT_KEY, account);
		args.putSerializable(SHOW_STEPPER_KEY, showBar);
		args.putSerializable(ACTION_BAR_TITLE_KEY, actionBarTitle);
		// This literal key must match the one read in onCreate.
		args.putSerializable("IS_LINKING_ACCOUNTS_KEY", isLinkingAccounts);
		args.putSerializable(ACCOUNT_LOOKUP_INFO, accountLookupInfo);
		return args;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Bundle bundle = getArguments();
		// Without arguments every field keeps its default; destination and account then stay null,
		// and onResume and setContent dereference them.
		if (bundle != null) {
			encryptedKey = (EncryptedKey) bundle.getSerializable(ENCRYPTED_KEY);
			destination = (String) bundle.getSerializable(DESTINATION_KEY);
			username = (String) bundle.getSerializable(USERNAME_KEY);
			password = (String) bundle.getSerializable(USER_PASSWORD_KEY);
			account = (Account) bundle.getSerializable(ACCOUNT_KEY);
			// Unboxing cast; it would throw if the key were missing, but every factory writes it.
			showStepper = (boolean) bundle.getSerializable(SHOW_STEPPER_KEY);
			actionBarTitle = (String) bundle
					.getSerializable(ACTION_BAR_TITLE_KEY);
			isLinkingAccounts = (boolean) bundle
					.getSerializable("IS_LINKING_ACCOUNTS_KEY");
			accountLookupInfo = (AccountLookupInfo) bundle
					.getSerializable(ACCOUNT_LOOKUP_INFO);
			isFederatedLogin = bundle.getBoolean(FEDERATED_LOGIN);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
        // Hides the soft keyboard each time the screen comes back, since this screen has no text
        // input.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Reset so that, after returning to this screen, leaving by back again stops the session
		// warning handler.
		isBackButtonPressed = true;

		// The linking flow always uses the three-step indicator, whatever showStepper says.
		if (isLinkingAccounts) {
			BaseStepIndicatorView stepProgressIndicator = getSharedActionBar()
					.get3StepProgressIndicator();
			stepProgressIndicator.initializeStepProgress(getContext());
			stepProgressIndicator
					.goTo(THREE_STEPPER_INITIATE_OOB_STEP);
			getSharedActionBar()
					.configureMarginsAndPaddingForStepProgressIndicator(view);
		} else {
			if (showStepper) {
				BaseStepIndicatorView stepProgressIndicator = getSharedActionBar()
						.get2StepProgressIndicator();
				stepProgressIndicator.initializeStepProgress(getContext());
				stepProgressIndicator.goTo(TWO_STEPPER_INITIATE_OOB_STEP);
				getSharedActionBar()
						.configureMarginsAndPaddingForStepProgressIndicator(
								view);
			} else {
				removeProgressIndicator();
			}
		}

		// The stepper view stays hidden during the transition; onAnimationEnded shows it again
		// when showStepper or isLinkingAccounts is set.
		getSharedActionBar().hideStepperView();

		if (isLinkingAccounts) {
			mAnalytics.trackState("NAC:Secure:LinkAccount:NeedHelp:IdentificationMethod");
		} else {
			// Only the secured-destination and reset-password destinations are tracked; any other
			// value records nothing here.
			if (destination
					.equals("SECURED_DESTINATION")) {
				mAnalytics
						.trackState("NAC:Public:SignIn:SelectVerifyMethod");
				mAnalytics.trackAction("nac.loginVerifyMethod",
						"NAC:Public:SignIn:SelectVerifyMethod");
			} else if (destination.equals(ResetPasswordFragment.class
					.getSimpleName())) {
				mAnalytics.trackAction("nac.forgotCredentialsRequesNewCode",
						"NAC:Public:ForgotCredentials:RequestVerificationCode");
				mAnalytics.trackState("NAC:Public:ForgotCredentials:RequestVerificationCode");
			}
		}
	}

	// Inflating the Views
	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// Stored in the inherited view field, which onResume later passes when positioning the
		// step indicator.
		view = inflater.inflate(R.layout.ads_fragment_initiateoob, container,
				false);

		title = (TextViewHeadline) view
				.findViewById(R.id.adsnac_initiateoob_tv_title);
		description = (TextViewBody) view
				.findViewById(R.id.adsnac_initiateoob_tv_description);
		sendText = (ADSListButtonView) view
				.findViewById(R.id.adsnac_initiateoob_lb_sendtext);
		sendEmail = (ADSListButtonView) view
				.findViewById(R.id.adsnac_initiateoob_lb_sendemail);
		phoneNumber = (TextView) view
				.findViewById(R.id.adsnac_initiateoob_lb_sendtext_phone_number);
		emailAddress = (TextView) view
				.findViewById(R.id.adsnac_initiateoob_lb_sendemail_email_address);
		alreadyHaveCode = (ADSButtonStickyView) view
				.findViewById(R.id.adsnac_initiateoob_bt_alreadyhavecode);
		alreadyHaveCode.setSecondary(true);
		helpfulTips = (ADSTextViewLink) view
				.findViewById(R.id.adsnac_initiateoob_tv_helpfultips);
		emailFlaggedError = (TextViewError) view
				.findViewById(R.id.adsnac_initiateoob_tv_email_error);
		noMethodsError = (TextViewError) view
				.findViewById(R.id.adsnac_initiateoob_tv_no_methods_error);
		disclaimer = (TextViewHint) view
				.findViewById(R.id.adsnac_initiateoob_tv_disclaimer);

		// Order matters: setContent disables the options that have no contact data, and
		// setClickListeners reads checkEnabled to decide which ones get listeners.
		setConfiguration();
		setContent();
		setClickListeners();

		return view;
	}

	@Override
	protected void onAnimationEnded() {
		super.onAnimationEnded();

		if (showStepper || isLinkingAccounts) {
			getSharedActionBar().showStepperView();

		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Removed on pause; onResume sets the indicator up again.
		removeProgressIndicator();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		if (isBackButtonPressed) {
			// Skipped when a forward click cleared the flag, so the handler keeps running into the
			// next screen.
			plugin.stopSessionWarningHandler();
		}
	}

	@Override
	protected void setConfiguration() {

		super.setConfiguration();

		title.setText(configMapper.get("oobSendCodeBodyTitle").toString());
		description.setText(configMapper.get("oobSendCodeBodyContent")
				.toString());
		disclaimer.setText(configMapper.get("oobSendCodeLegalCopy").toString());

		helpfulTips.setText(configMapper.get("helpfulTipsSectionTitle")
				.toString().toUpperCase());

		// Passes CS_PHONE_KEY, its configured value and the layout's own error text to
		// Utility.replaceVariable, and shows the result in place of that text.
		emailFlaggedError.setText(Utility.replaceVariable(
				CS_PHONE_KEY,
				configMapper.get(CS_PHONE_KEY).toString(),
				emailFlaggedError.getText().toString()));
		noMethodsError.setText(Utility.replaceVariable(
				CS_PHONE_KEY,
				configMapper.get(CS_PHONE_KEY).toString(),
				noMethodsError.getText().toString()));

	}

	private static final String CS_PHONE_KEY = "phoneNumberCS";

	private void setContent() {

		// True only when the bounce code string equals BAD exactly; a null bounce code gives
		// false.
		badEmail = BounceCode.BAD.toString().equals(
				account.getProfile().getEmail().getBounceCode());

		showActionBar();

		setActionBarTitle(actionBarTitle);
		setActionBarTransparent(false);
		setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
			@Override
			public void onClick(final View view) {
				trackEvenClickWithOmniturePageName(
						"nac.navElementSelected",
						"NAC:Public:SignIn:SelectVerifyMethod:Cancel",
						"NAC:Public:ForgotCredentials:RequestVerificationCode:Cancel");
				bus.post(requestFactory.create(LogoutRequest.class));
			}
		});
		setRightListener(null);

		// Set the Labels depending on the phone number data
		phone = account.getProfile().getCellPhone() != null ? Utility
				.obscurePhone(account.getProfile().getCellPhone()) : "";
		// Unlike the phone, the email object is not null-checked; getEmail() is already
		// dereferenced by the bounce-code check above.
		email = Utility.obscureEmail(account.getProfile().getEmail()
				.getEmail());

		// no mobile phone number
		if (TextUtils.isEmpty(phone)) {
			sendText.overwriteDefaultLabel(configMapper.get(
					"oobSendCodeNoMobilePhone").toString());
			sendText.setDisabled();
		} else {
			phoneNumber.setText(phone);
			phoneNumber.setTextColor(configMapper.get("generalAccentColor")
					.toColor());
		}

		// no email address
		if (TextUtils.isEmpty(email)) {
			sendEmail.setDisabled();
			sendEmail.overwriteDefaultLabel(getString(R.string.adsnac_signinhelp_email_missing_error));
		} else {
			emailAddress.setText(email);
			emailAddress.setTextColor(configMapper.get("generalAccentColor")
					.toColor());
		}
		sendEmail.setLast();

		// Set label on button
		alreadyHaveCode.setLabel(configMapper
				.get("oobSendCodeHaveCodeButtonText").toString().toUpperCase());

		// A bounced address disables the email option even when it exists, and emailFlaggedError
		// stays visible; otherwise that error is hidden.
		if (badEmail) {
			sendEmail.setDisabled();
			emailAddress.setTextColor(configMapper.get(
					"primaryActionDisabledBackground").toColor());
		} else {
			emailFlaggedError.setVisibility(View.GONE);
		}

		// if either a phone number or an email address exists hide
		// the noMethodsError
		if (!(TextUtils.isEmpty(phone) && TextUtils.isEmpty(email))) {
			noMethodsError.setVisibility(View.GONE);
		}
	}

	private void setClickListeners() {
		// send text button listener
		if (sendText.checkEnabled()) {
			sendText.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					isBackButtonPressed = false; // keep the session warning
													// handler running

					trackEvenClickWithOmniturePageName(
							"nac.oobPreference",
							"NAC:SignIn:OOB:TextSent",
							"NAC:ForgotCredentials:OOB:TextSent");
					// The obscured phone is what gets recorded as the selected method.
					initiateOOBAuthenticationRequest(TokenDeliveryMethod.SMS,
							phone);
				}
			});
		} else {
			sendText.setOnClickListener(null);
		}

		if (sendEmail.checkEnabled()) {
			sendEmail.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					isBackButtonPressed = false; // keep the session warning
													// handler running

					trackEvenClickWithOmniturePageName(
							"nac.oobPreference",
							"NAC:SignIn:OOB:EmailSent",
							"NAC:ForgotCredentials:OOB:EmailSent");
					initiateOOBAuthenticationRequest(TokenDeliveryMethod.EMAIL,
							email);
				}
			});
		}

		alreadyHaveCode.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				isBackButtonPressed = false; // keep the session warning
												// handler running

				trackEvenClickWithOmniturePageName(
						"nac.buttonClick",
						"NAC:Public:SignIn:SelectVerifyMethod:IAlreadyHaveACode",
						"NAC:Public:ForgotCredentials:RequestVerificationCode:IAlreadyHaveACode");
				goToEnterVerificationCode();
			}
		});

		helpfulTips.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isBackButtonPressed = false; // keep the session warning
												// handler running

				trackEvenClickWithOmniturePageName(
						"nac.buttonClick",
						"NAC:Public:SignIn:SelectVerifyMethod:HelpfulTips",
						"NAC:Public:ForgotCredentials:RequestVerificationCode:HelpfulTips");

				removeProgressIndicator();

				// The helpful-tips title is passed twice, once for each of the web view's two
				// title parameters.
				plugin.getFragmentController()
						.changeFragments(
								GenericWebViewFragment
										.newInstance(
												configMapper
														.get("identityConfirmationHelpfulTipsContent")
														.toString(),
												configMapper
														.get("helpfulTipsSectionTitle")
														.toString(),
												configMapper
														.get("helpfulTipsSectionTitle")
														.toString()));
			}
		});
	}

	private void initiateOOBAuthenticationRequest(TokenDeliveryMethod sendVia,
			String selectedAuthenticationMethod) {
        // The federated request uses only the delivery method and the LOGIN purpose; account,
        // password and lookup info are not sent.
        if (isFederatedLogin) {
            OAuthFederatedInitiateOOBRequest initiateOOBRequest = new OAuthFederatedInitiateOOBRequest();
            initiateOOBRequest.initialize(sendVia.toString(), "LOGIN", new FederatedInitiateOOBResponseCallback(initiateOOBRequest));
            bus.post(initiateOOBRequest);
        } else {
            final InitiateOOBAuthenticationRequest initiateOOBAuthenticationRequest =
                    requestFactory.create(InitiateOOBAuthenticationRequest.class);
            if (accountLookupInfo != null) {
                // no username or password - initiating OOB auth for forgot password flow
                initiateOOBAuthenticationRequest.initialize(accountLookupInfo, sendVia.toString(), "RESET_PWD", false,
                        new InitiateOOBAuthenticationResponseCallback(initiateOOBAuthenticationRequest));
            } else {
                // initiating OOB for login flow
                initiateOOBAuthenticationRequest.initialize(account.getWebUser().getUsername(), password, sendVia.toString(), "LOGIN",
                        new InitiateOOBAuthenticationResponseCallback(initiateOOBAuthenticationRequest));
            }
            // The response arrives through the bus at initiateOOBAuthenticationResponse.
            bus.post(initiateOOBAuthenticationRequest);
        }
		// Recorded after the request is posted; the response handler forwards it to
		// VerifyOOBFragment.
		this.selectedAuthenticationMethod = selectedAuthenticationMethod;
	}

	/**
	 * Picks the page name by destination; for any other destination no action is tracked.
	 */
	private void trackEvenClickWithOmniturePageName(String binctelEventId,
			String signInIOOBPages, String forgotPasswordPages) {
		if (destination
				.equals("SECURED_DESTINATION")) {
			mAnalytics.trackAction(binctelEventId, signInIOOBPages);
		} else if (destination.equals(ResetPasswordFragment.class
				.getSimpleName())) {
			mAnalytics.trackAction(binctelEventId, forgotPasswordPages);
		}
	}

	private void goToEnterVerificationCode(
			String selectedAuthenticationMethod) {
		plugin.getFragmentController()
				.changeFragments(
						VerifyOOBFragment.newInstance(encryptedKey, username,
								password, destination,
								selectedAuthenticationMethod, showStepper,
								actionBarTitle, isLinkingAccounts, accountLookupInfo, isFederatedLogin),
						TransitionType.SLIDE_HORIZONTAL);
	}

	private void goToEnterVerificationCode() {
		// The already-have-a-code path has no selected method, so VerifyOOBFragment receives null.
		goToEnterVerificationCode(null);
	}

	/**
	 * Bus subscriber for the initiate response. The response object is not inspected: the screen
	 * is unblocked and navigation continues with the method stored at request time.
	 */
	@Subscribe
	public void initiateOOBAuthenticationResponse(
			final InitiateOOBAuthenticationResponse response) {

		plugin.getFragmentController().unblockScreen();
		goToEnterVerificationCode(selectedAuthenticationMethod);
	}
}
