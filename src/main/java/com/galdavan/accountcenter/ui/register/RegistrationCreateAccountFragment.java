/*
 * Collects new credentials for the account that the previous screen validated, and drives the
 * registration through the injected RegistrationStrategy. The validated account data arrives as
 * fragment arguments and is unpacked in onCreate. In createAccount it is handed to the strategy
 * together with what the user typed, and the screen stays blocked while the fragment waits for the
 * listener callbacks. onRegistered stores the new account and session id. onSuccess creates or
 * updates the application configuration, stores the user, and shows a dialog whose button leads to
 * the paperless offer or to the destination. onFailure shows the error. The static goToDestination
 * is shared with the paperless screen, so both end the flow the same way.
 */
package com.galdavan.accountcenter.ui.register;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.content.DialogInterface;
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
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;
import com.galdavan.accountcenter.network.model.request.common.Identification;
import com.galdavan.accountcenter.network.model.request.common.MobilePhone;
import com.galdavan.accountcenter.network.model.response.login.RegisterComputerResponse;
import com.galdavan.accountcenter.network.model.response.registration.RegisterResponse;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.ui.view.TextViewHeadline;
import com.galdavan.accountcenter.ui.view.ValidationEditText;
import com.galdavan.accountcenter.utility.Utility;

import java.security.GeneralSecurityException;

/**
 * Second registration step: the user picks a username and password (and confirms e-mail and
 * mobile phone) for the account validated on the previous screen. The registration strategy
 * creates the web user and registers this device; the user then goes on to the paperless offer or
 * straight to the destination.
 */
@AnalyticsPage(value = "NAC:Public:SignUp:CreateAccount")
public class RegistrationCreateAccountFragment extends ADSNACFragment implements RegistrationStrategy.RegistrationListener {

    /**
     * Keys for the arguments that newInstance writes and onCreate reads. Both sides must use the
     * same constants.
     */
    private static final String ACCOUNT_NUMBER_KEY = "ACCOUNT_NUMBER_KEY";
    private static final String DIVISION_KEY = "DIVISION_KEY";
    private static final String ZIP_CODE_KEY = "ZIP_CODE_KEY";
    private static final String EMAIL_KEY = "EMAIL_KEY";
    private static final String EMAIL_STATUS_KEY = "EMAIL_STATUS_KEY";
    private static final String MOBILE_PHONE_KEY = "MOBILE_PHONE_KEY";
    private static final String IDENTIFICATION_KEY = "IDENTIFICATION_KEY";
    private static final String DESTINATION_KEY = "DESTINATION_KEY";
    private static final String ACTION_BAR_TITLE_KEY = "ACTION_BAR_TITLE_KEY";

    /**
     * The fragment sets itself as this strategy's listener before every register call, so results
     * always come back to the current instance.
     */
    @Inject protected RegistrationStrategy registrationStrategy;

    private String accountNumber;
    private String division;
    private String zipCode;
    private String email;
    private String emailStatus;
    private MobilePhone mobilePhone;
    private Identification identification;
    private WorkflowRegistry destination;
    private String actionbarTitle;

    private TextViewHeadline headline;
    private ValidationEditText usernameEditText;
    private ValidationEditText passwordEditText;
    private ValidationEditText confirmPasswordEditText;
    private ValidationEditText emailEditText;
    private ValidationEditText mobilePhoneEditText;
    private ADSButtonStickyView createButton;

    /**
     * These are kept from createAccount until onSuccess, where they name the user and derive the
     * stored key.
     */
    private String username;
    private String password;
    /**
     * Set only by onRegistered when the response carries an account. Otherwise it stays null, and
     * a configuration created in onSuccess starts with a null session id.
     */
    private String sessionId;

    /**
     * Puts every value from the account details step into the arguments. Nulls are accepted and
     * are read back as null.
     */
    public static RegistrationCreateAccountFragment newInstance(String accountNumber, String division, String zipCode,
                                                                String email, String emailStatus, MobilePhone mobilePhone,
                                                                Identification identification, WorkflowRegistry destination,
                                                                String actionbarTitle) {
        RegistrationCreateAccountFragment fragment = new RegistrationCreateAccountFragment();
        Bundle args = new Bundle();
        args.putString(ACCOUNT_NUMBER_KEY, accountNumber);
        args.putString(DIVISION_KEY, division);
        args.putString(ZIP_CODE_KEY, zipCode);
        args.putString(EMAIL_KEY, email);
        args.putString(EMAIL_STATUS_KEY, emailStatus);
        args.putSerializable(MOBILE_PHONE_KEY, mobilePhone);
        args.putSerializable(IDENTIFICATION_KEY, identification);
        args.putSerializable(DESTINATION_KEY, destination);
        args.putString(ACTION_BAR_TITLE_KEY, actionbarTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance. getArguments is used here without a null
        // check.
        Bundle args = getArguments();
        accountNumber = args.getString(ACCOUNT_NUMBER_KEY);
        division = args.getString(DIVISION_KEY);
        zipCode = args.getString(ZIP_CODE_KEY);
        email = args.getString(EMAIL_KEY);
        emailStatus = args.getString(EMAIL_STATUS_KEY);
        mobilePhone = (MobilePhone) args.getSerializable(MOBILE_PHONE_KEY);
        identification = (Identification) args.getSerializable(IDENTIFICATION_KEY);
        destination = (WorkflowRegistry) args.getSerializable(DESTINATION_KEY);
        actionbarTitle = args.getString(ACTION_BAR_TITLE_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.ads_fragment_registration_create_account, container, false);

        headline = (TextViewHeadline) view.findViewById(R.id.adsnac_registration_create_account_tv_headline);
        usernameEditText = (ValidationEditText) view.findViewById(R.id.adsnac_registration_create_account_vet_username);
        passwordEditText = (ValidationEditText) view.findViewById(R.id.adsnac_registration_create_account_vet_password);
        confirmPasswordEditText = (ValidationEditText) view.findViewById(R.id.adsnac_registration_create_account_vet_confirm_password);
        emailEditText = (ValidationEditText) view.findViewById(R.id.adsnac_registration_create_account_vet_email);
        mobilePhoneEditText = (ValidationEditText) view.findViewById(R.id.adsnac_registration_create_account_vet_mobile);
        createButton = (ADSButtonStickyView) view.findViewById(R.id.adsnac_registration_create_account_bt_create);

        // Both password fields start masked.
        passwordEditText.setSecureByDefault(true);
        confirmPasswordEditText.setSecureByDefault(true);

        // Configuration sets the hints and labels first. setContent then pre-fills the contact
        // details and installs the click handler.
        setConfiguration();
        setContent();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showActionBar();
        setActionBarTransparent(false);
        // The title was chosen by the workflow, either from the route or from the configured
        // default.
        setActionBarTitle(actionbarTitle);
        setRightListener(null);
    }

    @Override
    protected void setConfiguration() {
        super.setConfiguration();
        headline.setText(configMapper.get("createCredentialsBodyTitle").toString(""));
        usernameEditText.setHint(configMapper.get("createCredentialsUsernameFieldFillerText").toString(""));
        passwordEditText.setHint(configMapper.get("createCredentialsPasswordFieldFillerText").toString(""));
        confirmPasswordEditText.setHint(configMapper.get("createCredentialsConfirmFieldFillerText").toString(""));
        emailEditText.setHint(configMapper.get("createCredentialsEmailFieldFillerText").toString(""));
        mobilePhoneEditText.setHint(configMapper.get("createCredentialsMobileFieldLabelText").toString(""));
        createButton.setLabel(configMapper.get("globalContinueButtonText").toString("").toUpperCase());
    }

    private void setContent() {
        // The e-mail and mobile phone on file are offered for confirmation.
        if (!TextUtils.isEmpty(email)) {
            emailEditText.setText(email);
        }
        // The phone on file is shown as its three parts joined with no separator. For example,
        // "555", "123" and "4567" become "5551234567".
        if (mobilePhone != null && mobilePhone.getPhone1() != null) {
            mobilePhoneEditText.setText(mobilePhone.getPhone1() + mobilePhone.getPhone2() + mobilePhone.getPhone3());
        }

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent while any field fails validation.
                if (isFormValid()) {
                    createAccount();
                }
            }
        });
    }

    /**
     * Shows the first problem found under its field and returns false, or true when every field
     * is filled in as required.
     */
    private boolean isFormValid() {
        // Username and e-mail are trimmed, but passwords are taken exactly as typed, so spaces in
        // a password count.
        String enteredUsername = usernameEditText.getText().toString().trim();
        String enteredPassword = passwordEditText.getText().toString();
        String confirmation = confirmPasswordEditText.getText().toString();
        String enteredEmail = emailEditText.getText().toString().trim();

        if (TextUtils.isEmpty(enteredUsername)) {
            usernameEditText.setAndShowValidationErrorMessage(configMapper.get("registrationCreateAccountValidateUsername").toString(""));
            return false;
        }
        // Each field that passes clears its old message before the next check runs. Fixing one
        // error therefore hides its message even if a later field still fails.
        usernameEditText.hideValidationErrorMessage();
        if (TextUtils.isEmpty(enteredPassword)) {
            passwordEditText.setAndShowValidationErrorMessage(configMapper.get("registrationCreateAccountValidatePassword").toString(""));
            return false;
        }
        // The check ignores case, so username "Ann" rejects password "myANNpass". The username
        // cannot be empty here, because an empty one already returned above.
        if (enteredPassword.toLowerCase().contains(enteredUsername.toLowerCase())) {
            passwordEditText.setAndShowValidationErrorMessage(configMapper.get("registrationPasswordContainsUsername").toString(""));
            return false;
        }
        passwordEditText.hideValidationErrorMessage();
        // The match is exact, including case and spaces.
        if (!enteredPassword.equals(confirmation)) {
            confirmPasswordEditText.setAndShowValidationErrorMessage(configMapper.get("registrationCreateAccountValidatePasswordsMatch").toString(""));
            return false;
        }
        confirmPasswordEditText.hideValidationErrorMessage();
        // Uses the platform's e-mail pattern, which an empty string also fails. E-mail is
        // therefore required, while the mobile phone is never checked and is optional.
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(enteredEmail).matches()) {
            emailEditText.setAndShowValidationErrorMessage(configMapper.get("registrationCreateAccountValidateEmail").toString(""));
            return false;
        }
        emailEditText.hideValidationErrorMessage();
        return true;
    }

    private void createAccount() {
        // The fields are read again with the same trimming rules as validation. The credentials
        // are kept in fields for onSuccess.
        username = usernameEditText.getText().toString().trim();
        password = passwordEditText.getText().toString();
        String enteredEmail = emailEditText.getText().toString().trim();
        String enteredPhone = mobilePhoneEditText.getText().toString();
        // An empty phone field means no mobile phone. Otherwise the entered text goes through
        // Utility.getOnlyNumericalCharacters and is typed CELL_PHONE.
        MobilePhone enteredMobilePhone = TextUtils.isEmpty(enteredPhone) ? null
                : new MobilePhone(Utility.getOnlyNumericalCharacters(enteredPhone), "CELL_PHONE");

        mAnalytics.trackAction("nac.Submit", "CREATE ACCOUNT");
        // The screen stays blocked until onSuccess or onFailure unblocks it. onRegistered alone
        // does not unblock it.
        blockScreen();
        // The listener and the validated account must both be set before register, because the
        // request is built from them.
        registrationStrategy.setRegistrationListener(this);
        // Passes the e-mail and phone on file from the arguments, not the edited values. The
        // edited ones go into the register call below.
        registrationStrategy.setValidatedAccount(accountNumber, division, zipCode, identification, email, emailStatus, mobilePhone);
        // The password is passed as both password and confirmation, since the form already checked
        // that they match, and readAndAccept is true. The null arguments are values this form does
        // not collect.
        registrationStrategy.register(null, null, enteredEmail, null, null, username, password, password,
                null, null, true, enteredMobilePhone, null);
    }

    @Override
    public void onRegistered(RegisterResponse registerResponse) {
        // The account and session id are taken only when the response carries an account.
        // Otherwise sessionId keeps its earlier value.
        if (registerResponse.getResponse() != null && registerResponse.getResponse().getAccount() != null) {
            plugin.setUserAccount(registerResponse.getResponse().getAccount());
            sessionId = registerResponse.getResponse().getSessionID();
        }
        mAnalytics.trackAction("nac.RegistrationComplete");
    }

    @Override
    public void onSuccess(RegisterComputerResponse registerComputerResponse) {
        unblockScreen();

        // An existing configuration is reused, so only its username and registered flag change.
        ApplicationConfiguration configuration = plugin.getApplicationConfiguration();
        if (configuration == null) {
            // The first user of this device: the configuration starts here, as on a first sign-in.
            configuration = new ApplicationConfiguration(sessionId);
        }
        configuration.setUserName(username);
        configuration.setRegistered();
        // Posting the change lets bus subscribers pick up the new user and the registered state.
        bus.post(new ApplicationConfigurationChanged(configuration));
        try {
            // The key is derived from the new username and password. Only the derived key and the
            // username are passed on to be stored.
            storeApplicationUser(Configurator.generateEncryptedKey(username, password), username);
        } catch (GeneralSecurityException e) {
            // Without a stored user only the offline sign-in is lost; the new session goes on.
            e.printStackTrace();
        }

        // The dialog is kept in Utility.lastAlertDialog. Navigation waits for its button, so the
        // user moves on only after confirming.
        Utility.lastAlertDialog = Utility.alertOneButtonTitle(getActivity(),
                configMapper.get("registrationSuccessTitle").toString(""),
                configMapper.get("registrationSuccessMessage").toString(""),
                configMapper.get("registrationSuccessConfirmation").toString(getString(R.string.ok)),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToNextStep();
                    }
                }, getLastScreen());
    }

    @Override
    public void onFailure(BaseServiceError error) {
        unblockScreen();
        // Marks the error as handled by this screen before showing it.
        error.setHandled();
        // Falls back to the configured generic message when the service sent no text.
        String message = error.getMessage() != null ? error.getMessage() : configMapper.get("globalGenericError").toString("");
        Utility.lastAlertDialog = Utility.alertOneButtonTitle(getActivity(),
                configMapper.get("errorRegistrationTitle").toString(""), message,
                configMapper.get("errorGlobalCloseButtonLabel").toString(getString(R.string.ok)), null, getLastScreen());
    }

    private void goToNextStep() {
        // The paperless offer appears only when the configuration enables it. A missing key counts
        // as disabled.
        if (configMapper.get("paperlessEnrollmentEnabled").toBoolean(false)) {
            plugin.getFragmentController().changeFragments(PaperlessEnrollmentBenefitsFragment.newInstance(destination),
                    TransitionType.SLIDE_HORIZONTAL);
        } else {
            goToDestination(bus, destination);
        }
    }

    /**
     * A registration that started from account linking finishes the link and marks the route, so
     * digital card enrollment is offered before the link success screen.
     */
    static void goToDestination(Bus bus, WorkflowRegistry destination) {
        // A null destination falls back to SECURE_HOME.
        WorkflowRegistry target = destination != null ? destination : WorkflowRegistry.SECURE_HOME;
        // Every route out of registration uses a horizontal slide and marks the previous screen
        // with withPreviousAsExitNAC, whichever screen it starts from.
        RouteChangeRequest request = new RouteChangeRequest(target, TransitionType.SLIDE_HORIZONTAL).withPreviousAsExitNAC();
        if (target == WorkflowRegistry.COMPLETE_LINK_ACCOUNTS) {
            request.withProperty("MVC_REGISTRATION_FLAG", true);
        }
        bus.post(request);
    }
}
