/*
 * Collects a one-time code, posts the matching verify request on the bus, and reacts to the
 * response or error event. newInstance packs all flow state into the arguments, onCreate unpacks
 * it, and onCreateView fills the texts from configuration and wires the buttons. verifyCode picks
 * the federated, forgot-password or sign-in request. onVerifyIdentificationCodeResponse saves the
 * device token and then branches on the destination string, which holds a fragment's simple class
 * name or the SECURED_DESTINATION marker. The screen is blocked while a request is out and is
 * unblocked by either handler.
 */
package com.galdavan.accountcenter.ui.signin;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.ApplicationConfigurationChanged;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.configuration.security.EncryptedKey;
import com.galdavan.accountcenter.configuration.settings.DeviceToken;
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.request.common.RegisterComputerOption;
import com.galdavan.accountcenter.network.model.request.common.WebUser;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.AccountLookupInfo;
import com.galdavan.accountcenter.network.model.request.login.verifyidentificationcode.OAuthVerifyIdentificationCodeRequest;
import com.galdavan.accountcenter.network.model.request.login.verifyidentificationcode.VerifyIdentificationCodeRequest;
import com.galdavan.accountcenter.network.model.request.sso.verifyoob.OAuthFederatedVerifyOOBRequest;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.error.VerifyOOBError;
import com.galdavan.accountcenter.network.model.response.login.VerifyIdentificationCodeResponse;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.AuthenticationSuccess;
import com.galdavan.accountcenter.ui.SignInManager;
import com.galdavan.accountcenter.ui.common.GenericWebViewFragment;
import com.galdavan.accountcenter.ui.link.LinkAccountsSuccessFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSTextViewLink;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.TextViewBody;
import com.galdavan.accountcenter.ui.view.TextViewHeadline;
import com.galdavan.accountcenter.ui.view.ValidationEditText;
import com.galdavan.accountcenter.ui.view.progressindicator.BaseStepIndicatorView;
import com.galdavan.accountcenter.utility.Utility;

import java.security.GeneralSecurityException;

/**
 * Screen for entering the one-time code sent by InitiateOOBFragment. A verified code registers this
 * device and loads the account; the user then goes on to the destination the code was asked for:
 * the secured route after sign-in, the password reset, or completing an account link.
 */
public class VerifyOOBFragment extends ADSNACFragment {

    /**
     * Argument keys. Each pairs one put in newInstance with one get in onCreate, so a renamed key
     * has to change in both places.
     */
    private static final String ENCRYPTED_KEY = "ENCRYPTED_KEY";
    private static final String USERNAME_KEY = "USERNAME_KEY";
    private static final String USER_PASSWORD_KEY = "USER_PASSWORD_KEY";
    private static final String DESTINATION_KEY = "DESTINATION_KEY";
    private static final String SELECTED_METHOD_KEY = "SELECTED_METHOD_KEY";
    private static final String SHOW_STEPPER_KEY = "SHOW_STEPPER_KEY";
    private static final String ACTION_BAR_TITLE_KEY = "ACTION_BAR_TITLE_KEY";
    private static final String IS_LINKING_ACCOUNTS_KEY = "IS_LINKING_ACCOUNTS_KEY";
    private static final String ACCOUNT_LOOKUP_INFO = "ACCOUNT_LOOKUP_INFO";
    private static final String FEDERATED_LOGIN = "FEDERATED_LOGIN";

    /**
     * Destination value for plain sign-in. onResume compares it for analytics, and any destination
     * that is not a reset or link class name ends in completeSignIn.
     */
    private static final String SECURED_DESTINATION = "SECURED_DESTINATION";

    /**
     * Applies the post-login configuration once a code is accepted, both for linking and for
     * sign-in.
     */
    @Inject protected SignInManager signInManager;

    /**
     * completeSignIn stores the application user only when both this key and the username were
     * passed in.
     */
    private EncryptedKey encryptedKey;
    private String username;
    /**
     * Read only when building the sign-in request in verifyCode; the forgot-password and federated
     * requests never send it.
     */
    private String password;
    private String destination;
    /**
     * Null means the user arrived already holding a code, which switches the description text in
     * setConfiguration.
     */
    private String selectedAuthenticationMethod;
    private boolean showStepper;
    private String actionBarTitle;
    private boolean isLinkingAccounts;
    /**
     * Non-null marks the forgot-password path: verifyCode builds the request without a password
     * and fills in the lookup fields.
     */
    private AccountLookupInfo accountLookupInfo;
    /**
     * Makes verifyCode send the federated request instead of the identification-code request.
     */
    private boolean isFederatedLogin;

    private TextViewHeadline title;
    private TextViewBody description;
    private ValidationEditText codeEditText;
    private ADSButtonStickyView continueButton;
    private ADSTextViewLink requestNewCode;
    private ADSTextViewLink helpfulTips;

    /**
     * Trimmed code from the last verifyCode call, kept so the reset password branch can pass it on
     * to ResetPasswordFragment.
     */
    private String enteredCode;

    /**
     * Every value goes through the bundle so the flow state survives recreation of the fragment;
     * putSerializable requires the key and lookup info to be Serializable.
     */
    public static VerifyOOBFragment newInstance(EncryptedKey encryptedKey, String username, String password,
                                                String destination, String selectedAuthenticationMethod,
                                                boolean showStepper, String actionBarTitle, boolean isLinkingAccounts,
                                                AccountLookupInfo accountLookupInfo, boolean isFederatedLogin) {
        VerifyOOBFragment fragment = new VerifyOOBFragment();
        Bundle args = new Bundle();
        args.putSerializable(ENCRYPTED_KEY, encryptedKey);
        args.putString(USERNAME_KEY, username);
        args.putString(USER_PASSWORD_KEY, password);
        args.putString(DESTINATION_KEY, destination);
        args.putString(SELECTED_METHOD_KEY, selectedAuthenticationMethod);
        args.putBoolean(SHOW_STEPPER_KEY, showStepper);
        args.putString(ACTION_BAR_TITLE_KEY, actionBarTitle);
        args.putBoolean(IS_LINKING_ACCOUNTS_KEY, isLinkingAccounts);
        args.putSerializable(ACCOUNT_LOOKUP_INFO, accountLookupInfo);
        args.putBoolean(FEDERATED_LOGIN, isFederatedLogin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments every field stays null or false.
        if (args != null) {
            encryptedKey = (EncryptedKey) args.getSerializable(ENCRYPTED_KEY);
            username = args.getString(USERNAME_KEY);
            password = args.getString(USER_PASSWORD_KEY);
            destination = args.getString(DESTINATION_KEY);
            selectedAuthenticationMethod = args.getString(SELECTED_METHOD_KEY);
            showStepper = args.getBoolean(SHOW_STEPPER_KEY);
            actionBarTitle = args.getString(ACTION_BAR_TITLE_KEY);
            isLinkingAccounts = args.getBoolean(IS_LINKING_ACCOUNTS_KEY);
            accountLookupInfo = (AccountLookupInfo) args.getSerializable(ACCOUNT_LOOKUP_INFO);
            isFederatedLogin = args.getBoolean(FEDERATED_LOGIN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.ads_fragment_verifyoob, container, false);

        title = (TextViewHeadline) view.findViewById(R.id.adsnac_verifyoob_tv_title);
        description = (TextViewBody) view.findViewById(R.id.adsnac_verifyoob_tv_description);
        codeEditText = (ValidationEditText) view.findViewById(R.id.adsnac_verifyoob_vet_code);
        continueButton = (ADSButtonStickyView) view.findViewById(R.id.adsnac_verifyoob_bt_continue);
        requestNewCode = (ADSTextViewLink) view.findViewById(R.id.adsnac_verifyoob_tv_requestcode);
        helpfulTips = (ADSTextViewLink) view.findViewById(R.id.adsnac_verifyoob_tv_helpfultips);

        setConfiguration();
        setClickListeners();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        showActionBar();
        // The title comes from the caller rather than configuration, so each flow labels this
        // screen its own way.
        setActionBarTitle(actionBarTitle);
        setActionBarTransparent(false);
        setRightListener(null);
        setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // The step after choosing a delivery method: last of three when linking, second of two
        // when the flow shows a stepper.
        if (isLinkingAccounts || showStepper) {
            // When both flags are set, linking wins and the three-step indicator is used.
            BaseStepIndicatorView stepProgressIndicator = isLinkingAccounts
                    ? getSharedActionBar().get3StepProgressIndicator()
                    : getSharedActionBar().get2StepProgressIndicator();
            stepProgressIndicator.initializeStepProgress(getContext());
            // The step constants come from InitiateOOBFragment, so this screen and the one before
            // it keep the indicator in step.
            stepProgressIndicator.goTo(isLinkingAccounts ? InitiateOOBFragment.THREE_STEPPER_INITIATE_OOB_STEP
                    : InitiateOOBFragment.TWO_STEPPER_INITIATE_OOB_STEP);
            getSharedActionBar().configureMarginsAndPaddingForStepProgressIndicator(view);
            getSharedActionBar().showStepperView();
        } else {
            removeProgressIndicator();
        }

        // Only the sign-in and reset flows record a state here; linking and other destinations
        // record none.
        if (SECURED_DESTINATION.equals(destination)) {
            mAnalytics.trackState("NAC:Public:SignIn:EnterVerificationCode");
        } else if (ResetPasswordFragment.class.getSimpleName().equals(destination)) {
            mAnalytics.trackState("NAC:Public:ForgotCredentials:EnterVerificationCode");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden on pause so it does not stay open over the next screen.
        Utility.hideSoftKeyBoard(getActivity(), view);
    }

    @Override
    protected void setConfiguration() {
        super.setConfiguration();
        title.setText(configMapper.get("oobEnterCodeBodyTitle").toString(""));
        // Without a delivery method the user said they already have a code.
        if (selectedAuthenticationMethod == null) {
            description.setText(configMapper.get("oobEnterCodeAlreadyHaveCodeBodyContent").toString(""));
        } else {
            // The chosen delivery method replaces the oobDeliveryMethod variable inside the
            // configured text.
            description.setText(Utility.replaceVariable("oobDeliveryMethod", selectedAuthenticationMethod,
                    configMapper.get("oobEnterCodeBodyContent").toString("")));
        }
        codeEditText.setHint(configMapper.get("oobEnterCodeIdentificationFieldLabelText").toString(""));
        // Labels are upper-cased in code, so the configured text can be in any case.
        continueButton.setLabel(configMapper.get("oobEnterCodeContinueButton").toString("").toUpperCase());
        requestNewCode.setText(configMapper.get("oobEnterCodeRequestCodeButtonText").toString(""));
        helpfulTips.setText(configMapper.get("helpfulTipsSectionTitle").toString("").toUpperCase());
    }

    private void setClickListeners() {
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyCode();
            }
        });

        requestNewCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:OOB:RequestNewCode");
                // Asking for a new code only goes back a screen; no request is sent from here.
                goBack();
            }
        });

        helpfulTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stepper is removed before the web view replaces this screen, so it does not
                // stay on the shared action bar.
                removeProgressIndicator();
                plugin.getFragmentController().changeFragments(GenericWebViewFragment.newInstance(
                        configMapper.get("identityVerificationHelpfulTipsContent").toString(),
                        configMapper.get("helpfulTipsSectionTitle").toString(),
                        configMapper.get("helpfulTipsSectionTitle").toString()));
            }
        });
    }

    private void verifyCode() {
        // Trimmed so surrounding spaces do not count: for example, " 123456 " is sent as "123456",
        // while an entry of spaces alone becomes empty.
        enteredCode = codeEditText.getText().toString().trim();
        // An empty entry shows the empty-code message and sends nothing, leaving the screen
        // unblocked.
        if (TextUtils.isEmpty(enteredCode)) {
            codeEditText.setAndShowValidationErrorMessage(configMapper.get("oobEnterCodeEmpty").toString(""));
            return;
        }
        // Any earlier error message is cleared before a new attempt.
        codeEditText.hideValidationErrorMessage();
        Utility.hideSoftKeyBoard(getActivity(), view);
        blockScreen();

        if (isFederatedLogin) {
            OAuthFederatedVerifyOOBRequest request = new OAuthFederatedVerifyOOBRequest();
            // The federated request carries only the code and the LOGIN purpose, with no device
            // id, username or password.
            request.initialize(enteredCode, "LOGIN");
            bus.post(request);
        } else {
            // Every non-federated check sends the app id and asks for the device to be registered
            // through RegisterComputerOption.YES.
            String deviceId = Utility.getAppId(getActivity());
            String option = RegisterComputerOption.YES.toString();
            // The factory may return the OAuth subclass, so the lookup fields are filled only
            // after the instanceof check confirms it.
            VerifyIdentificationCodeRequest request = requestFactory.create(VerifyIdentificationCodeRequest.class);
            if (accountLookupInfo != null) {
                // Forgot password: there is no password, the account is named by the lookup data.
                request.initialize(deviceId, username, option, enteredCode);
                if (request instanceof OAuthVerifyIdentificationCodeRequest) {
                    // The identification type, subtype and zip go into the web user nested in the
                    // request's login part.
                    WebUser webUser = ((OAuthVerifyIdentificationCodeRequest) request).getRequest().getLogin().getWebUser();
                    webUser.setIdType(accountLookupInfo.getIdentificationType());
                    webUser.setIdValue(accountLookupInfo.getIdentificationSubtype());
                    webUser.setPostalCode(accountLookupInfo.getZip());
                }
            } else {
                request.initialize(deviceId, username, password, option, enteredCode);
            }
            // Both non-federated paths post the same request type, which is answered in
            // onVerifyIdentificationCodeResponse or onVerifyOOBError.
            bus.post(request);
        }
    }

    @Subscribe
    public void onVerifyIdentificationCodeResponse(VerifyIdentificationCodeResponse response) {
        // Unblocked first, so every branch below, including the ones that change screens, leaves
        // the screen usable.
        unblockScreen();
        // Null when the response body is missing; each branch puts the account on the plugin only
        // when it is present.
        Account account = response.getResponse() != null ? response.getResponse().getAccount() : null;
        // The device registered with the code is remembered, so its next sign-in sends the token.
        if (account != null && account.getAccountHandle() != null && response.getResponse().getDeviceIdentifierToken() != null) {
            String accountUrlName = account.getAccountHandle().getAccountUrlName();
            // The account URL name fills both name fields of the saved DeviceToken.
            Configurator.SaveConfiguration(plugin.getApplication(), plugin.getADSKey(), plugin.getEnvironment(),
                    new DeviceToken(accountUrlName, accountUrlName, response.getResponse().getDeviceIdentifierToken()));
        }

        // Destinations are compared with simple class names, so renaming ResetPasswordFragment or
        // LinkAccountsSuccessFragment would send these flows to completeSignIn instead.
        if (ResetPasswordFragment.class.getSimpleName().equals(destination)) {
            if (account != null) {
                plugin.setUserAccount(account);
            }
            // The verified code goes to the reset screen together with the username and lookup
            // info.
            plugin.getFragmentController().changeFragments(
                    ResetPasswordFragment.newInstance(username, enteredCode, accountLookupInfo),
                    TransitionType.SLIDE_HORIZONTAL);
        } else if (LinkAccountsSuccessFragment.class.getSimpleName().equals(destination)) {
            if (account != null) {
                plugin.setUserAccount(account);
            }
            ApplicationConfiguration configuration = plugin.getApplicationConfiguration();
            // The username is set before afterSuccessfulLoginConfiguration is given the
            // configuration.
            configuration.setUserName(username);
            signInManager.afterSuccessfulLoginConfiguration(account, configuration);
            // The username goes along as a route property, and withPreviousAsExitNAC is set on the
            // route.
            bus.post(new RouteChangeRequest(WorkflowRegistry.COMPLETE_LINK_ACCOUNTS, TransitionType.SLIDE_HORIZONTAL)
                    .withPreviousAsExitNAC().withProperty("username", username));
        } else {
            // Every other destination, including SECURED_DESTINATION and null, is handled as a
            // sign-in.
            completeSignIn(account);
        }
    }

    /**
     * The secured route's presenter waits for AuthenticationSuccess; it then loads the account
     * data and goes on to the requested screen.
     */
    private void completeSignIn(Account account) {
        ApplicationConfiguration configuration = plugin.getApplicationConfiguration();
        // Marked registered first, since verifyCode asked for this device to be registered along
        // with the code.
        configuration.setRegistered();
        if (account != null) {
            plugin.setUserAccount(account);
        }
        // The encrypted user is stored, and the username set, only when both the key and the
        // username were passed in.
        if (encryptedKey != null && username != null) {
            try {
                storeApplicationUser(encryptedKey, username);
            } catch (GeneralSecurityException e) {
                // Only offline sign-in depends on the stored user; the online session goes on.
                e.printStackTrace();
            }
            configuration.setUserName(username);
        }
        signInManager.afterSuccessfulLoginConfiguration(account, configuration);
        plugin.setAuthenticatedThroughSignIn(true);
        // The configuration change is posted before AuthenticationSuccess, so
        // AuthenticationSuccess is always the last event this method sends.
        bus.post(new ApplicationConfigurationChanged(configuration));
        mAnalytics.trackAction("nac.loginVerified", "NAC:Public:SignIn:EnterVerificationCode");
        bus.post(new AuthenticationSuccess());
    }

    @Subscribe
    public void onVerifyOOBError(VerifyOOBError error) {
        unblockScreen();
        // Any verify failure, whatever its cause, shows the same invalid-code message on the
        // field.
        error.setHandled();
        codeEditText.setAndShowValidationErrorMessage(configMapper.get("oobEnterCodeInvalid").toString(""));
    }
}
