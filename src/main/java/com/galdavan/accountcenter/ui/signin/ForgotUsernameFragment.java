/*
 * Screen where a user recovers a username. The user enters an account identifier, picks a form of
 * ID from a spinner (SSN or SIN typed into one masked field, NIN into another) and enters a ZIP
 * code. Field listeners rerun checkAllValid on edits and on focus loss, and it enables Continue
 * only when the account number, the ZIP and the field matching the spinner choice all pass.
 * Continue, or the keyboard done action, posts a ForgotUsernameRequest on the bus. The Subscribe
 * handlers then either move on with the response or map an error return code to an alert. Field
 * text and spinner position are saved into the arguments bundle in onPause and restored in
 * onResume.
 */
package com.galdavan.accountcenter.ui.signin;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.ApplicationConfigurationChanged;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.configuration.settings.JSessionCookie;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.request.common.IdentificationType;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.AccountLookupInfo;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.ForgotUsernameRequest;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.OAuthForgotUsernameRequest;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;
import com.galdavan.accountcenter.network.model.response.error.ValidateAccountError;
import com.galdavan.accountcenter.network.model.response.login.ForgotUserNameResponse;
import com.galdavan.accountcenter.services.SessionExtenderConfiguration;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.link.LinkAccountsSuccessFragment;
import com.galdavan.accountcenter.ui.ssosignin.SSOSignInFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.FloatLabeledSpinner;
import com.galdavan.accountcenter.ui.view.ValidationEditText;
import com.galdavan.accountcenter.ui.view.progressindicator.BaseStepIndicatorView;
import com.galdavan.accountcenter.utility.FragmentUtility;
import com.galdavan.accountcenter.utility.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on configMapper, bus, plugin, requestFactory, mAnalytics and view from the ADSNACFragment
 * superclass. View fields are set in onCreateView and used from onResume on.
 */
public class ForgotUsernameFragment extends ADSNACFragment {

    private ADSButtonStickyView continueButton;
    private LinearLayout maskedSSN_SINContainer;
    private ValidationEditText usernameOrAccountNumber;
    private ValidationEditText ssn_sin;
    private ValidationEditText zipCode;
    private ValidationEditText nin;
    private FloatLabeledSpinner spinner;
    private ArrayAdapter<String> adapter;
    private BaseStepIndicatorView stepProgressIndicatorView;
    /**
     * Holds the application context, not the activity. It is taken in onCreateView and later used
     * to build the spinner adapter.
     */
    private Context context;
    /**
     * These are the spinner labels, read from configuration. All ID-type logic compares the
     * selected item against these strings with equals, so the spinner must show exactly these
     * strings.
     */
    private String ssnSpinnerText;
    private String sinSpinnerText;
    private String ninSpinnerText;
    /**
     * Copied from the arguments in setContent. The back button reads it to choose which screen to
     * return to.
     */
    protected boolean isLinkingAccounts;
    
    public static final String NEED_HELP_SIGNING_IN_ACTION_BAR_TITLE_KEY =
            "NEED_HELP_SIGNING_IN_ACTION_BAR_TITLE_KEY";
    
    /**
     * Keys under which onPause saves field text and the spinner position into the arguments
     * bundle, so onResume can put them back.
     */
    public static final String ACCOUNT_ID_TEXT_KEY = "username_or_account_number_text";
    public static final String SPINNER_POSITION_KEY = "spinner_position";
    public static final String SSN_SIN_TEXT_KEY = "ssn_or_sin_text";
    public static final String NIN_TEXT_KEY = "nin_text";
    public static final String ZIP_TEXT_KEY = "zip_text";
    
    public static final String IS_LINKING_ACCOUNTS_KEY = "IS_LINKING_ACCOUNTS_KEY";
    
    /**
     * Step index passed to the shared three-step indicator, which is used only in the
     * account-linking flow.
     */
    public final static int STEPPER_FORGOT_USERNAME_STEP = 1;
    
    TextView.OnEditorActionListener zipCodeEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            
            // && binds tighter than ||. So either an Enter key event or the IME done action
            // triggers submission, and a null event with the done action still counts.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                
                // Submits only when every check passes, matching the state of the Continue button.
                if (checkAllValid()) {
                    submitAccountDetails();
                }
            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs after submission.
            return false;
        }
    };

    /**
     * Set only when the factory returns an OAuth request. Otherwise it keeps its previous value
     * (null at first), and that value is passed to the next screen on success.
     */
    private AccountLookupInfo accountLookupInfo;

    /**
     * Filled by Injector.inject in onResume. It can still be null when a response arrives, and
     * forgotUserNameSuccess handles that case.
     */
    @Inject
    protected ApplicationConfiguration applicationConfiguration;

    @Inject
    protected FragmentUtility fragmentUtility;

    /**
     * Stores only the linking flag and the action bar title. The field keys are absent until the
     * first onPause writes them.
     */
    public static ForgotUsernameFragment newInstance(boolean isLinkingAccounts, String actionBarTitle) {
        
        ForgotUsernameFragment fragment = new ForgotUsernameFragment();
        Bundle args = ForgotUsernameFragment.setupBundle(isLinkingAccounts, actionBarTitle);
        fragment.setArguments(args);
        return fragment;
    }
    
    private static Bundle setupBundle(boolean isLinkingAccounts, String actionBarTitle) {
        
        // Put arguments for this fragment
        Bundle bundle = new Bundle();
        // Both values are stored as Serializable. The flag is read back with getBoolean and the
        // title with getSerializable plus a String cast.
        bundle.putSerializable(IS_LINKING_ACCOUNTS_KEY, isLinkingAccounts);
        bundle.putSerializable(NEED_HELP_SIGNING_IN_ACTION_BAR_TITLE_KEY, actionBarTitle);
        
        return bundle;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        
        // Keeps the application context, not the activity, for building the adapter later in
        // setContent.
        this.context = getActivity().getApplicationContext();
        this.view = inflater.inflate(R.layout.ads_fragment_forgot_username, container, false);
        
        this.ssnSpinnerText = configMapper.get("enterAccountDetailsKnowAccountIndentificationFieldOptionSsn")
                .toString();
        this.sinSpinnerText = configMapper.get("enterAccountDetailsKnowAccountIndentificationFieldOptionSin")
                .toString();
        this.ninSpinnerText = configMapper.get("enterAccountDetailsKnowAccountIndentificationFieldOptionNin")
                .toString();

        this.usernameOrAccountNumber =
                (ValidationEditText) view.findViewById(R.id.adsnac_forgotusername_vet_username);
        // Focus order goes account, then SSN/SIN, then ZIP, then back to account. The NIN field
        // also moves on to ZIP.
        this.usernameOrAccountNumber.setNextFocusDownId(R.id.adsnac_forgotusername_vet_last4ssn_sin);
        
        this.nin = (ValidationEditText) view.findViewById(R.id.adsnac_forgotusername_vet_nin);
        this.nin.setNextFocusDownId(R.id.adsnac_forgotusername_vet_zip);
        
        this.ssn_sin = (ValidationEditText) view.findViewById(R.id.adsnac_forgotusername_vet_last4ssn_sin);
        this.ssn_sin.setNextFocusDownId(R.id.adsnac_forgotusername_vet_zip);
        
        this.zipCode = (ValidationEditText) view.findViewById(R.id.adsnac_forgotusername_vet_zip);
        // Lets the keyboard's done or Enter key on the ZIP field submit the form, as well as the
        // Continue button.
        this.zipCode.setOnEditorActionListener(zipCodeEditorActionListener);
        this.zipCode.setNextFocusDownId(R.id.adsnac_forgotusername_vet_username);

        // Fixes the SSN/SIN edit text at 80 dp wide, with its height wrapping the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Utility.dpToPx(80),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.ssn_sin.getEditText().setLayoutParams(params);
        
        this.continueButton = (ADSButtonStickyView) view.findViewById(R.id.adsnac_forgotusername_bt_continue);
        this.maskedSSN_SINContainer = (LinearLayout) view
                .findViewById(R.id.adsnac_forgotusername_rl_maskedssn_sin_container);
        
        this.spinner = (FloatLabeledSpinner) view.findViewById(R.id.adsnac_forgotusername_fls_formofid);

        // Gives the inner hint, edit text and error views of each compound field, and the button,
        // ids of their own.
        this.setUniqueId();

        return view;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // Injection runs on every resume, not only once, so applicationConfiguration and
        // fragmentUtility are set before anything below uses them.
        Injector.inject(this);
        
        // The order matters. setContent installs the spinner adapter that setSelection needs.
        // setValidation adds text watchers before the setText calls, so restoring text reruns
        // checkAllValid and the Continue state matches the restored fields.
        this.setContent();
        this.setConfiguration();
        this.setValidation();

        // On first show these keys are absent, so getString yields null and getInt yields 0.
        // Position 0 selects the first spinner item, the SSN label.
        this.usernameOrAccountNumber.setText(getArguments().getString(ACCOUNT_ID_TEXT_KEY));
        this.zipCode.setText(getArguments().getString(ZIP_TEXT_KEY));
        // The spinner listener is attached only later, in setClickListeners, so the field
        // visibility for the restored choice is applied by hand just below.
        this.spinner.getSpinner().setSelection(getArguments().getInt(SPINNER_POSITION_KEY), false);
        
        String currentSelectedItem = (String) this.spinner.getSpinner().getSelectedItem();
        if (currentSelectedItem != null) {
            onIdTypeSelected(currentSelectedItem);
        }
        
        // ID numbers are restored only after onIdTypeSelected, because showSSN_NIN and showNIN
        // clear the field they show. Restoring earlier would wipe the saved text.
        this.ssn_sin.setText(getArguments().getString(SSN_SIN_TEXT_KEY));
        this.nin.setText(getArguments().getString(NIN_TEXT_KEY));
        
        if (getArguments().getBoolean(IS_LINKING_ACCOUNTS_KEY)) {
            this.configureStepper();
            // The stepper is hidden here and shown again in onAnimationEnded, once the screen
            // transition finishes.
            this.getSharedActionBar().hideStepperView();
            mAnalytics.trackState("NAC:Secure:LinkAccount:NeedHelp:AccountDetails");
        }
        else {
            mAnalytics.trackState("NAC:Public:HelpSigningIn");
        }
        
        // Listeners are attached after all restoring is done. They are detached again in onPause.
        this.setClickListeners();
        checkIfCopyPasteFunctionalityShouldBeEnabled();
        
        /* analytics */
        mAnalytics.trackState("NAC:Public:ForgotCredentials:EnterAccountDetails");
        mAnalytics.trackAction("nac.forgotCredentialsStarted", "NAC:Public:ForgotCredentials:EnterAccountDetails");
        mAnalytics.trackAction("nac.forgotCredentialsFindAccount", "NAC:Public:ForgotCredentials:EnterAccountDetails");
    }

    private void checkIfCopyPasteFunctionalityShouldBeEnabled() {
        // Reads the enablePasswordType4Rules flag. When it is true, the secure transformation on
        // the account field is turned off.
        if (configMapper.get("enablePasswordType4Rules").toBoolean()) {
            usernameOrAccountNumber.setSecureTransformationMethod(false);
        }
    }

    @Override
    protected void onAnimationEnded() {
        super.onAnimationEnded();
        
        // Pairs with the hideStepperView call in onResume. The stepper reappears only in the
        // linking flow.
        if (getArguments().getBoolean(IS_LINKING_ACCOUNTS_KEY)) {
            this.getSharedActionBar().showStepperView();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Detaches the listeners so a paused fragment does not react to spinner changes or
        // Continue taps.
        this.removeProgressIndicator();
        this.removeClickListeners();

        // Writing into the arguments bundle keeps the input for the next onResume of this same
        // fragment instance, for example after returning from a later screen.
        getArguments().putString(ACCOUNT_ID_TEXT_KEY, this.usernameOrAccountNumber.getText().toString());
        getArguments().putString(SSN_SIN_TEXT_KEY, this.ssn_sin.getText().toString());
        getArguments().putString(NIN_TEXT_KEY, this.nin.getText().toString());
        getArguments().putString(ZIP_TEXT_KEY, this.zipCode.getText().toString());
        getArguments().putInt(SPINNER_POSITION_KEY, this.spinner.getSpinner().getSelectedItemPosition());
    }
    
    @Override
    protected void setConfiguration() {
        super.setConfiguration();
        this.usernameOrAccountNumber
                .setHint(configMapper.get("verifyIdentityAccountFieldFillerText").toString(""));
        this.zipCode.setHint(configMapper.get("verifyIdentityZipCodeFieldLabelText").toString(""));

    }
    
    private void configureStepper() {
        
        this.stepProgressIndicatorView = getSharedActionBar().get3StepProgressIndicator();
        
        // Sets up the indicator and moves it to step 1. The margins call then adjusts this
        // fragment's root view for the indicator.
        this.stepProgressIndicatorView.initializeStepProgress(this.getContext());
        this.stepProgressIndicatorView.setVisibility(BaseStepIndicatorView.VISIBLE);
        this.getSharedActionBar().get3StepProgressIndicator()
                .goTo(ForgotUsernameFragment.STEPPER_FORGOT_USERNAME_STEP);
        
        this.getSharedActionBar().configureMarginsAndPaddingForStepProgressIndicator(super.view);
    }
    
    private void removeClickListeners() {
        this.spinner.setSpinnerOnChangeListener(null);
        this.continueButton.setOnClickListener(null);
    }
    
    private void setClickListeners() {

        // Each new selection swaps which ID field is visible and clears the field that becomes
        // visible.
        this.spinner.setSpinnerOnChangeListener(new AdapterView.OnItemSelectedListener() {

            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String currentSelectedItem = (String) parent.getSelectedItem();
                onIdTypeSelected(currentSelectedItem);
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        this.continueButton.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View view) {
                
                /* analytics */
                mAnalytics.trackAction("nac.navElementSelected", "NAC:Public:ForgotCredentials:EnterAccountDetails:Continue");
                
                submitAccountDetails();
            }
        });
    }


    /**
     * Blocks the screen until one of the Subscribe handlers unblocks it. The ID type defaults to
     * NIN with the NIN field's text. It is overridden only when the selected label equals the SSN
     * or SIN label. For example, choosing the SIN label gives type SIN with the number from the
     * masked SSN/SIN field.
     */
    private void submitAccountDetails() {
        plugin.getFragmentController().blockScreen();

        IdentificationType type;
        String number;

        type = IdentificationType.NIN;
        number = nin.getText().toString();

        String currentSelectedItem = (String) spinner.getSpinner().getSelectedItem();

        if (currentSelectedItem.equals(ssnSpinnerText)) {
            type = IdentificationType.SSN;
            number = ssn_sin.getText().toString();
        } else if (currentSelectedItem.equals(sinSpinnerText)) {
            type = IdentificationType.SIN;
            number = ssn_sin.getText().toString();
        }

        // The factory may return a subclass of ForgotUsernameRequest. The four values go in as
        // account, ID type, ID number and ZIP.
        ForgotUsernameRequest request = requestFactory.create(ForgotUsernameRequest.class).initialize(
                usernameOrAccountNumber.getText().toString(),
                type,
                number,
                zipCode.getText().toString()
        );

        if (request instanceof OAuthForgotUsernameRequest) {
            // For the OAuth variant, the same inputs are kept as lookup info, with the type name
            // in upper case, for the screen that follows success.
            accountLookupInfo =
                    new AccountLookupInfo(usernameOrAccountNumber.getText().toString(),
                            type.toString().toUpperCase(), number, zipCode.getText().toString());
            ((OAuthForgotUsernameRequest) request).setShowsNetworkError(true);
        }

        // The reply arrives on the bus as either a ForgotUserNameResponse or a
        // ValidateAccountError, handled further below.
        bus.post(request);
    }

    private void onIdTypeSelected(String currentSelectedItem) {
        // SSN and SIN share the masked field. Any other label, which means NIN, shows the NIN
        // field.
        if (currentSelectedItem.equals(ssnSpinnerText) || currentSelectedItem.equals(sinSpinnerText)) {
            showSSN_NIN();
        } else {
            showNIN();
        }
    }

    private void showSSN_NIN() {
        this.maskedSSN_SINContainer.setVisibility(View.VISIBLE);
        // Clearing the field means switching between choices discards any number typed before. The
        // now-hidden NIN text is left as it was.
        this.ssn_sin.setText("");
        this.nin.setVisibility(View.GONE);
    }

    private void showNIN() {
        this.maskedSSN_SINContainer.setVisibility(View.GONE);
        this.nin.setVisibility(View.VISIBLE);
        // The masked SSN/SIN field is hidden but not cleared here.
        this.nin.setText("");
    }

    /**
     * Every field follows the same pattern. Losing focus shows a configured error when the field
     * is invalid and otherwise rechecks the form. Typing hides the error and rechecks, so Continue
     * tracks the current text.
     */
    protected void setValidation() {
        this.usernameOrAccountNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override public void onFocusChange(View view, boolean gotFocus) {
                if (!gotFocus) {
                    if (!usernameOrAccountNumber.testValidity()) {
                        // The message comes from configuration only at this point, when focus
                        // leaves an invalid account field.
                        usernameOrAccountNumber.setValidationErrorText(configMapper.get(
                                "forgotUsernamePasswordValidateAccountNo").toString());
                        usernameOrAccountNumber.showValidationErrorMessage(true);
                    } else {
                        usernameOrAccountNumber.hideValidationErrorMessage();
                        // The invalid branch needs no recheck here, because the text watcher has
                        // already run checkAllValid for the current text.
                        checkAllValid();
                    }
                }
            }

        });

        this.usernameOrAccountNumber.getEditText().addTextChangedListener(new TextWatcher() {

            @Override public void afterTextChanged(Editable s) {
                usernameOrAccountNumber.hideValidationErrorMessage();
                checkAllValid();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

        });

        this.zipCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override public void onFocusChange(View view, boolean gotFocus) {
                if (!gotFocus) {
                    if (!zipCode.testValidity()) {
                        // Uses the ZIP message key from the registration flow, shared with this
                        // screen.
                        zipCode.setValidationErrorText(configMapper.get("registrationAccountDetailsValidateZip")
                                .toString());
                        zipCode.showValidationErrorMessage(true);
                    } else {
                        zipCode.hideValidationErrorMessage();
                        checkAllValid();
                    }
                }
            }

        });

        this.zipCode.getEditText().addTextChangedListener(new TextWatcher() {

            @Override public void afterTextChanged(Editable s) {
                zipCode.hideValidationErrorMessage();
                checkAllValid();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        this.ssn_sin.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override public void onFocusChange(View view, boolean gotFocus) {
                if (!gotFocus) {
                    // Delegated because the wording of the message depends on the current spinner
                    // choice.
                    handleSSNSINValidation();
                }
            }

        });

        this.ssn_sin.getEditText().addTextChangedListener(new TextWatcher() {

            @Override public void afterTextChanged(Editable s) {
                ssn_sin.hideValidationErrorMessage();
                checkAllValid();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        this.nin.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override public void onFocusChange(View view, boolean gotFocus) {
                if (!gotFocus) {
                    if (!nin.testValidity()) {
                        // One message key covers NIN errors, although its name also mentions SIN.
                        nin.setValidationErrorText(configMapper.get(
                                "registrationAccountDetailsKnowAccountValidateSinNin").toString());
                        nin.showValidationErrorMessage(true);
                    } else {
                        nin.hideValidationErrorMessage();
                        checkAllValid();
                    }
                }
            }

        });

        this.nin.getEditText().addTextChangedListener(new TextWatcher() {

            @Override public void afterTextChanged(Editable s) {
                nin.hideValidationErrorMessage();
                checkAllValid();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Shows the SSN wording only when the SSN label is selected. Any other choice, including SIN,
     * gets the SIN wording.
     */
    public void handleSSNSINValidation() {
        if (!ssn_sin.testValidity()) {
            if (((String) spinner.getSpinner().getSelectedItem()).equals(ssnSpinnerText)) {
                ssn_sin.setValidationErrorText(configMapper.get(
                        "registrationAccountDetailsKnowAccountValidateSsn").toString());
            } else {
                ssn_sin.setValidationErrorText(configMapper.get(
                        "registrationAccountDetailsKnowAccountValidateSin").toString());
            }
            ssn_sin.showValidationErrorMessage(true);
        } else {
            ssn_sin.hideValidationErrorMessage();
            checkAllValid();
        }
    }

    /**
     * Checks go through accountDetailsValidator so they can be replaced by assigning a different
     * implementation. The account and ZIP checks run first and short-circuit. Only the ID field
     * matching the spinner is then tested, and the hidden one is ignored. For example, with SIN
     * chosen and valid account and ZIP, an invalid masked field returns false and disables
     * Continue.
     */
    public boolean checkAllValid() {
        boolean allValidationsPassed = false;

        if (accountDetailsValidator.testAccountNumberValidity()
                && accountDetailsValidator.testZipCodeValidity()) {
            // The adapter always holds three items by the time this runs, so a selected item is
            // expected here.
            String currentSelectedItem = (String) spinner.getSpinner().getSelectedItem();

            boolean ssnSinOrNinValid;

            if (currentSelectedItem.equals(ssnSpinnerText) || currentSelectedItem.equals(sinSpinnerText)) {
                ssnSinOrNinValid = accountDetailsValidator.testSsnSinValidity();

            } else {
                ssnSinOrNinValid = accountDetailsValidator.testNinValidity();

            }
            allValidationsPassed = ssnSinOrNinValid;
        }

        if (allValidationsPassed) {
            this.continueButton.setEnabled(true);
        } else {
            this.continueButton.setEnabled(false);
        }

        return allValidationsPassed;
    }
    
    protected void setContent() {
        
        // Cached so the back-button listener below can read it without going back to the
        // arguments.
        this.isLinkingAccounts = getArguments().getBoolean(IS_LINKING_ACCOUNTS_KEY);
        
        this.showActionBar();
        this.setActionBarTransparent(false);
        this.setActionBarTitle((String) getArguments().getSerializable(
                NEED_HELP_SIGNING_IN_ACTION_BAR_TITLE_KEY));
        // Clears any right action bar button listener left by an earlier screen.
        this.setRightListener(null);
        
        this.setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
            @Override public void onClick(View view) {
                
                /* analytics */
                mAnalytics.trackAction("nac.navElementSelected", "NAC:Public:ForgotCredentials:EnterAccountDetails:Cancel");
                
                // Goes back to the screen named by its simple class name: the SSO sign-in screen
                // when linking, the plain sign-in screen otherwise.
                if (isLinkingAccounts) {
                    goBack(SSOSignInFragment.class.getSimpleName());
                }
                else {
                    goBack(SignInFragment.class.getSimpleName());
                }

                fragmentUtility.hideKeyboard(view);
            }
        });

        // Order is SSN, SIN, NIN. So a saved position of 0 means SSN, 1 means SIN and 2 means NIN.
        List<String> items = new ArrayList<String>();

        items.add(ssnSpinnerText);
        items.add(sinSpinnerText);
        items.add(ninSpinnerText);

        this.adapter = new ArrayAdapter<String>(context, R.layout.ads_item_form_of_id, android.R.id.text1, items);
        adapter.setDropDownViewResource(R.layout.ads_item_simple_spinner_dropdown);

        this.spinner.getSpinner().setAdapter(adapter);
        this.continueButton.setLabel(configMapper.get("globalContinueButtonText").toString().toUpperCase());
        // Starts disabled. Only checkAllValid turns it on.
        this.continueButton.setEnabled(false);
    }
    
    private void setUniqueId() {
        this.usernameOrAccountNumber.getHintTextView()
                .setId(R.id.forgot_username_password_accountno_username_hint_tv);
        this.usernameOrAccountNumber.getEditText()
                .setId(R.id.forgot_username_password_accountno_username_edittext);
        this.usernameOrAccountNumber.getValidationErrorTextView()
                .setId(R.id.forgot_username_password_accountno_username_error_tv);

        this.zipCode.getHintTextView().setId(R.id.forgot_username_password_zip_hint_tv);
        this.zipCode.getEditText().setId(R.id.forgot_username_password_zip_edittext);
        this.zipCode.getValidationErrorTextView().setId(R.id.forgot_username_password_zip_error_tv);

        this.ssn_sin.getHintTextView().setId(R.id.forgot_username_password_ssn_sin_alt_hint_tv);
        this.ssn_sin.getEditText().setId(R.id.forgot_username_password_ssn_sin_alt_edittext);
        this.ssn_sin.getValidationErrorTextView().setId(R.id.forgot_username_password_ssn_sin_alt_error_tv);

        this.nin.getHintTextView().setId(R.id.forgot_username_password_nin_hint_tv);
        this.nin.getEditText().setId(R.id.forgot_username_password_nin_edittext);
        this.nin.getValidationErrorTextView().setId(R.id.forgot_username_password_nin_error_tv);

        this.continueButton.getButton().setId(R.id.forgot_username_continue_button);
    }
    
    /**
     * Unblocks the screen that submitAccountDetails blocked. It then makes sure an
     * ApplicationConfiguration exists with the response's session ID and announces it on the bus.
     * Finally it either continues the linking flow with the account and web username, or starts an
     * unlinked session and shows the username verification screen.
     */
    @Subscribe
    public void forgotUserNameSuccess(ForgotUserNameResponse response) {
        plugin.getFragmentController().unblockScreen();

        // With no injected configuration, a new one is built from the session ID. Otherwise the
        // existing one only gets a new session cookie.
        if (applicationConfiguration == null) {
            applicationConfiguration = new ApplicationConfiguration(response.getResponse().getSessionID());
        } 
        else {
            Injector.inject(this);
            applicationConfiguration.setSessionId(new JSessionCookie(response.getResponse().getSessionID()));
        }

        bus.post(new ApplicationConfigurationChanged(applicationConfiguration));

        // Both branches pass accountLookupInfo along, and it stays null unless the request was the
        // OAuth variant.
        if (getArguments().getBoolean(IS_LINKING_ACCOUNTS_KEY)) {
            
            plugin.getFragmentController().changeFragments(
                    InitiateOOBFragment.newInstance(accountLookupInfo, response.getResponse().getAccount(),
                            response.getResponse().getAccount().getWebUser().getUsername(),
                            LinkAccountsSuccessFragment.class.getSimpleName(), false,
                            configMapper.get("linkAccountSignInHeaderText").toString(), true),
                    TransitionType.SLIDE_HORIZONTAL);
        }
        else {
            plugin.startApplicationSession(applicationConfiguration,
                    SessionExtenderConfiguration.Configs.UNLINKED);
            plugin.getFragmentController().changeFragments(
                    VerifyUsernameFragment.newInstance(response, accountLookupInfo),
                    TransitionType.SLIDE_HORIZONTAL);
        }
    }
    
    /**
     * Unblocks the screen and marks the event as handled. Network errors get no alert from this
     * handler.
     */
    @Subscribe
    public void validateAccountError(ValidateAccountError event) {
        plugin.getFragmentController().unblockScreen();

        event.setHandled();

        if (event.isNetworkError()) {
            return;
        }

        String errorString = configMapper.get("globalGenericError").toString();
        String errorAlertTitle = configMapper.get("errorAlertTitle").toString();
        String closeLabel = configMapper.get("errorGlobalCloseButtonLabel").toString();

        // A non-empty return code is mapped to a specific message. A null or empty code gets the
        // generic error alert.
        if (!Utility.isNullOrEmpty(event.getReturnCode())) {
            handleErroneousResponse(event.getReturnCode());
        }
        else {
            Utility.alertOneButtonTitle(getActivity(), errorAlertTitle, errorString, closeLabel, null,
                    getLastScreen());
        }
    }

    /**
     * Title with a literal fallback, used when the key gives no configured value.
     */
    protected String purgedUserAccountErrorMessageTitleFallBack() {
        return configMapper.get("purgedUserAccountErrorMessageTitle").toString("Please Register");
    }

    /**
     * Validation seam used by checkAllValid. It covers one check per input field.
     */
    public interface AccountDetailsValidatorInterface {
        boolean testZipCodeValidity();

        boolean testAccountNumberValidity();

        boolean testSsnSinValidity();

        boolean testNinValidity();
    }

    /**
     * The default implementation asks each field to test its own current text.
     */
    protected AccountDetailsValidatorInterface accountDetailsValidator = new AccountDetailsValidatorInterface() {

        @Override public boolean testAccountNumberValidity() {
            return usernameOrAccountNumber.testValidity();
        }

        @Override public boolean testZipCodeValidity() {
            return zipCode.testValidity();
        }

        @Override public boolean testSsnSinValidity() {
            return ssn_sin.testValidity();
        }

        @Override public boolean testNinValidity() {
            return nin.testValidity();
        }
    };

    public ValidationEditText getUsernameOrAccountNumber() {
        return usernameOrAccountNumber;
    }

    /**
     * Starts from the message configured under the return code itself, then overrides it for known
     * codes. Five codes share the "don't know account" message. Two lockout codes get their own
     * messages, and the cycle-30 code gets its own. The generic server code, or a missing message,
     * falls back to the generic error. For example, RECOVER_CREDENTIALS_LOCKOUT shows
     * errorLoginPasswordLockedTwo in a one-button alert.
     */
    protected void handleErroneousResponse(String returnCode) {
        String alertMessage = configMapper.get(returnCode).toString();

        if (returnCode.equals(ReturnCode.LOGIN_FORGOT_USERNAME_FAILURE.getReturnCode())
                || (returnCode.equals(ReturnCode.LOGIN_ACCOUNT_PURGED.getReturnCode()))
                || (returnCode.equals(ReturnCode.LOGIN_FORGOT_USERNAME_INVALID_ACCOUNT_NUMBER.getReturnCode()))
                || (returnCode.equals(ReturnCode.LOGIN_FORGOT_USERNAME_JOINT_APPLICANT_PERMISSION_ERROR
                        .getReturnCode()))
                || returnCode.equals(ReturnCode.DATA_VALIDATION_FAILED_TWO.getReturnCode())) {
            alertMessage = configMapper.get("identificationMethodDontKnowAccountError").toString();
        } else if (returnCode.equals(ReturnCode.RECOVER_CREDENTIALS_LOCKOUT.getReturnCode())) {
            alertMessage = configMapper.get("errorLoginPasswordLockedTwo").toString();
        } else if (returnCode.equals(ReturnCode.RECOVER_CREDENTIALS_JUST_LOCKOUT.getReturnCode())) {
            alertMessage = configMapper.get("errorLoginPasswordLocked").toString();
        } else if (returnCode.equals(ReturnCode.LOGIN_CYCLE_30_ACCOUNT.getReturnCode())) {
            alertMessage = configMapper.get("errorLoginCycleThirty").toString();
        } else if (returnCode.equals(ReturnCode.GENERIC_SERVER_ERROR.getReturnCode())
                || alertMessage == null) {
            alertMessage = configMapper.get("globalGenericError").toString();
        }

        // This test is separate from the message chain above. LOGIN_UNREGISTERED_PURGED_ACCOUNT is
        // a different code from LOGIN_ACCOUNT_PURGED, which only gets the shared message.
        if (returnCode.equals(ReturnCode.LOGIN_UNREGISTERED_PURGED_ACCOUNT.getReturnCode())) {
            handlePurgedAccount(alertMessage);
        } else {
            String errorAlertTitle = configMapper.get("errorAlertTitle").toString("");
            String closeLabel = configMapper.get("errorGlobalCloseButtonLabel").toString("");
            Utility.alertOneButtonTitle(getActivity(), errorAlertTitle, alertMessage, closeLabel, null,
                    getLastScreen());
        }
    }

    /**
     * Marks the shared configuration as not registered and announces it on the bus in both
     * branches. With registration enabled it shows a two-button register prompt whose message
     * replaces the one passed in. Otherwise it shows a one-button alert with the passed message.
     */
    protected void handlePurgedAccount(String alertMessage) {
        // The flag defaults to false when the key is missing, which leads to the one-button alert.
        boolean showRegisterAccount = configMapper.get("enableRegisterAccount").toBoolean(false);

        ApplicationConfiguration config = plugin.getApplicationConfiguration();
        config.setRegistered(false);

        if (showRegisterAccount) {

            String title = configMapper.get("registerAccountMessageTitle").toString("We found your account");
            String leftButtonLabel = configMapper.get("errorAlertCancelAction").toString("Cancel");
            String rightButtonLabel = configMapper.get("registerAccountButtonTitle").toString("Register");

            alertMessage =
                    configMapper.get("registerAccountMessage").toString(
                            "but you're not registered.  Please register your account.");

            Utility.alertTwoButtonsTitle(getActivity(), title, alertMessage, leftButtonLabel,
                    cancelAlertClickListener, rightButtonLabel, registerClickListener, getLastScreen());

            /* analytics */
            mAnalytics.trackAction("nac.inAppMessage", "NAC:PurgedAccount");
        } else {
            String title =
                    configMapper.get("purgedUserAccountErrorMessageTitle").toString("Please Register");
            String leftButtonLabel = configMapper.get("errorAlertOkAction").toString("Ok");
            Utility.alertOneButtonTitle(getActivity(), title, alertMessage, leftButtonLabel, null,
                    getLastScreen());
        }

        bus.post(new ApplicationConfigurationChanged(config));
    }

    protected DialogInterface.OnClickListener registerClickListener = new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {

            /* analytics */
            mAnalytics.trackAction("nac.buttonClick",
                    "NAC:PurgedAccount: " + configMapper.get("registerAccountButtonTitle").toString());

            // Starts the registration workflow through a route change on the bus, rather than a
            // direct fragment change.
            TransitionType type = TransitionType.SLIDE_VERTICAL_FADE_POP;
            bus.post(new RouteChangeRequest(WorkflowRegistry.REGISTRATION, type));
        }
    };

    protected DialogInterface.OnClickListener cancelAlertClickListener = new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {

            /* analytics */
            mAnalytics.trackAction("nac.buttonClick",
                    "NAC:PurgedAccount: " + configMapper.get("errorAlertCancelAction").toString());

            // Only dismisses the dialog. The registered flag set in handlePurgedAccount stays
            // false.
            dialog.cancel();
        }
    };
}
