/*
 * Shows the screen where a user who has proven their identity in the forgot-credentials flow
 * enters a new password and confirms it. onCreate reads the username, reset token and optional
 * account lookup info from the arguments. onResume then builds the screen content and attaches the
 * validation listeners, and checkAllValid keeps the continue button in step with the fields.
 * Submitting shows a spinner overlay and posts a ResetPasswordRequest on the bus. The bus
 * subscribers below handle the response: a success encrypts and stores the credentials and
 * dismisses the overlay with a ResetPasswordSuccess payload, whose handler leads to PIN setup or
 * to AuthenticationSuccess. A ResetPasswordError shows an alert instead. Typed text is kept in the
 * arguments bundle across onPause and onResume.
 */
package com.galdavan.accountcenter.ui.signin;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.ApplicationConfigurationChanged;
import com.galdavan.accountcenter.bus.ResetPasswordSuccess;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.configuration.security.EncryptedKey;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.Entry.RefreshToken;
import com.galdavan.accountcenter.network.model.request.account.transactions.TransactionsRequest;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.AccountLookupInfo;
import com.galdavan.accountcenter.network.model.request.login.logout.LogoutRequest;
import com.galdavan.accountcenter.network.model.request.login.resetpassword.OAuthResetPasswordRequest;
import com.galdavan.accountcenter.network.model.request.login.resetpassword.ResetPasswordRequest;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;
import com.galdavan.accountcenter.network.model.response.error.ResetPasswordError;
import com.galdavan.accountcenter.network.model.response.login.ResetPasswordResponse;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.AuthenticationSuccess;
import com.galdavan.accountcenter.ui.common.GenericWebViewFragment;
import com.galdavan.accountcenter.ui.pinauthentication.EnablePinFragment;
import com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSTextViewLink;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.ui.view.ConfirmTaskView;
import com.galdavan.accountcenter.ui.view.TextViewHint;
import com.galdavan.accountcenter.ui.view.ValidationEditText;
import com.galdavan.accountcenter.utility.SharedPrefUtility;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.accountcenter.validation.PasswordTypes;

import java.security.GeneralSecurityException;

/**
 * Fragment for handling the UI for Reset Password
 */
@SuppressWarnings("PMD.TooManyMethods")
@AnalyticsPage("NAC:Public:ForgotCredentials:CreateNewPassword")
public class ResetPasswordFragment extends ADSNACFragment implements EncryptionTask.EncryptionCallbackReceiver {

    /**
     * Only the three-argument newInstance writes this key. When it is present,
     * continueButtonAction builds the request from the lookup info instead of the username and
     * token.
     */
    public static final String ACCOUNT_LOOKUP_INFO = "ACCOUNT_LOOKUP_INFO";

    /**
     * Key under which onPause stores the confirm field text in the arguments bundle, not in
     * savedInstanceState, so onResume can restore it.
     */
    private static final String CONFIRM_PASSWORD_TEXT_BUNDLE_KEY = "confirmPasswordTextKey";

    private static final String PASSWORD_TEXT_BUNDLE_KEY = "passwordTextKey";

    protected static final String RESETPWD_TOKEN_KEY = "RESETPWD_TOKEN_KEY";

    protected static final String RESETPWD_USERNAME_KEY = "RESETPWD_USERNAME_KEY";

    /**
     * Set in onCreateView. setContent and showConfirmTaskScreen read it, so they need the view to
     * have been created first.
     */
    private Context context;

    /**
     * Read from the arguments. checkAllValid and the password focus listener call toLowerCase on
     * it, so it must be non-null by the time onResume runs.
     */
    private String username;

    private String resetPasswordToken;

    private AccountLookupInfo accountLookupInfo;

    protected ValidationEditText passwordEt;

    protected ValidationEditText confirmPasswordEt;

    protected ScrollView scrollContainer;

    protected ADSTextViewLink helpfulHints;

    protected ViewTreeObserver.OnGlobalLayoutListener passwordEtOnGlobalLayoutListener;

    protected ADSButtonStickyView continueButton;

    /**
     * The password focus listener sets this to true whenever it does not take the validation
     * branch. This class never resets it to false. onTouchListener reads it to decide whether a
     * tap on the container should re-run the password validation.
     */
    private boolean shouldValidateOnContainerClick = false;

    protected TextViewHint resetPasswordHint;

    protected Utility utility;

    /**
     * Filled by the injection adapter. Decides whether the enable-PIN step follows a successful
     * reset.
     */
    @Inject
    PinAuthenticationManager pinAuthenticationManager;

    /**
     * Instantiates a new ResetPasswordFragment with the user name
     */
    public static ResetPasswordFragment newInstance(String userName, String token) {
        // Both values are stored as Serializable, and onCreate reads them back with
        // getSerializable and a String cast.
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(RESETPWD_USERNAME_KEY, userName);
        bundle.putSerializable(RESETPWD_TOKEN_KEY, token);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Instantiates a new ResetPasswordFragment with the user name
     */
    public static ResetPasswordFragment newInstance(String userName, String token, AccountLookupInfo accountLookupInfo) {
        // getArguments returns the bundle that the two-argument call just set, so the lookup info
        // is added alongside the username and token.
        ResetPasswordFragment fragment = newInstance(userName, token);
        Bundle bundle = fragment.getArguments();
        bundle.putSerializable(ACCOUNT_LOOKUP_INFO, accountLookupInfo);
        return fragment;
    }

    /**
     * Empty constructor.
     */
    public ResetPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the empty constructor has no arguments, so these fields stay null.
        // onResume and onPause also call methods on getArguments without a null check, so
        // arguments are required in practice.
        Bundle arguments = getArguments();
        if (arguments != null) {
            username = (String) arguments.getSerializable(RESETPWD_USERNAME_KEY);
            resetPasswordToken = (String) arguments.getSerializable(RESETPWD_TOKEN_KEY);
            accountLookupInfo = (AccountLookupInfo) arguments.getSerializable(ACCOUNT_LOOKUP_INFO);
        }

        // Created here, before onCreateView and onResume use it for the complexity rules, the
        // scroll listener and the dual-card call.
        utility = new Utility();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        context = getActivity();
        // Assigned to the inherited view field. continueButtonActionListener later passes it when
        // hiding the keyboard.
        view = inflater.inflate(R.layout.ads_fragment_reset_password, container, false);

        continueButton = (ADSButtonStickyView) view.findViewById(R.id.adsnac_resetpassword_bt_continue);
        passwordEt = (ValidationEditText) view.findViewById(R.id.adsnac_resetpassword_vet_password);
        confirmPasswordEt = (ValidationEditText) view.findViewById(R.id.adsnac_resetpassword_vet_confirmpassword);

        scrollContainer = (ScrollView) view.findViewById(R.id.adsnac_reset_password_scrollcontainer);

        helpfulHints = (ADSTextViewLink) view.findViewById(R.id.adsnac_resetpassword_tvl_helpfulhints);

        // The type-4 title is used only when both conditions hold. For example, the flag is true
        // and passwordType equals TYPE_4's type. Any other combination uses the general section
        // title, upper-cased in both cases.
        if (configMapper.get("enablePasswordType4Rules").toBoolean()
                && configMapper.get("passwordType").
                toString().equals(PasswordTypes.TYPE_4.getType())) {
            helpfulHints.setText(configMapper.get("helpfulTipsSectionTitleForResetPassword").toString().toUpperCase());
        } else {
            helpfulHints.setText(configMapper.get("helpfulTipsSectionTitle").toString().toUpperCase());
        }

        helpfulHints.setVisibility(View.VISIBLE);

        resetPasswordHint = (TextViewHint) view.findViewById(R.id.adsnac_resetpassword_tvhint_validator);

        // Both fields share one editor-action listener, so Enter or Done in either field can
        // submit.
        passwordEt.setOnEditorActionListener(continueButtonActionListener);
        confirmPasswordEt.setOnEditorActionListener(continueButtonActionListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes a spinner overlay left showing, for example when the view goes away mid-request.
        // A null instance means there is nothing to remove.
        ConfirmTaskView ctv = ConfirmTaskView.getInstance();
        if (ctv != null) {
            ctv.removeFromLayout();
        }
    }

    /**
     * To validate Show and Hide password indicator
     */
    @SuppressLint("ClickableViewAccessibility")
    protected boolean validateShowAndHideFeatureFlag() {
        // When the flag is on, the screen switches to single-field mode. The password field gets a
        // show/hide toggle and starts masked, the confirm field is hidden, and taps on the scroll
        // container re-validate through onTouchListener. confirmPasswordFieldIsValid returns true
        // under the same flag, so the hidden field never blocks the button. When the flag is off,
        // the confirm field gets the complexity rules with false, where the password field gets
        // them with true.
        boolean isDisplayShowHidePasswordEnabled = displayShowHidePasswordIndicatorFallBack();

        if (isDisplayShowHidePasswordEnabled) {
            passwordEt.enableShowPassword(false, "ResetPassword");
            passwordEt.setSecureByDefault(true);
            confirmPasswordEt.setVisibility(View.GONE);
            scrollContainer.setOnTouchListener(onTouchListener);
        } else {
            utility.setPasswordComplexityRules(confirmPasswordEt, configMapper, false);
        }

        return isDisplayShowHidePasswordEnabled;
    }

    @Override
    public void onResume() {
        // The order matters. setContent disables the button, then the configuration, listeners,
        // rules and show/hide mode are applied. setValidation attaches the text watchers before
        // the saved text is restored, so the setText calls below fire them and re-run
        // checkAllValid on the restored text.
        super.onResume();

        setContent();
        setConfiguration();
        setClickListeners();
        utility.setPasswordComplexityRules(passwordEt, configMapper, true);
        validateShowAndHideFeatureFlag();
        setValidation();
        checkAllValid();

        Bundle bundle = getArguments();
        // On the first resume onPause has not stored anything yet, so both keys are absent and
        // getString returns null.
        String passwordText = bundle.getString(PASSWORD_TEXT_BUNDLE_KEY);
        String confirmPasswordText = bundle.getString(CONFIRM_PASSWORD_TEXT_BUNDLE_KEY);

        passwordEt.setText(passwordText);
        confirmPasswordEt.setText(confirmPasswordText);

        mAnalytics.trackAction("nac.forgotCredentialsCreateNewPassword", "NAC:Public:ForgotCredentials:CreateNewPassword");
        resetHelpFulHintsBackground();
    }

    /**
     * To reset helpfulHints background color based on configmapper key bodyBackground
     */
    protected void resetHelpFulHintsBackground() {
        // Re-applied on each resume so the link matches the configured body background.
        helpfulHints.setEnabledBackgroundColor(configMapper.get("bodyBackground").toString());
    }

    @Override
    public void onPause() {
        super.onPause();

        // The text is kept in the arguments bundle so it survives the fragment leaving and coming
        // back. onResume reads the same keys.
        String passwordText = passwordEt.getText().toString();
        String confirmPasswordText = confirmPasswordEt.getText().toString();

        Bundle bundle = getArguments();
        bundle.putString(PASSWORD_TEXT_BUNDLE_KEY, passwordText);
        bundle.putString(CONFIRM_PASSWORD_TEXT_BUNDLE_KEY, confirmPasswordText);

        // The global layout listener exists only when setValidation installed the rules indicator.
        // It is removed here because the next onResume installs a new one.
        if (passwordEtOnGlobalLayoutListener != null) {
            passwordEt.getViewTreeObserver().removeOnGlobalLayoutListener(passwordEtOnGlobalLayoutListener);
        }
    }

    /**
     * This method sets the validation
     */
    private void setValidation() {
        // if the feature flag is true, and the view isn't null
        // then set the rules indicator
        boolean rulesIndicator = configMapper.get("displayRulesIndicator").toBoolean(false)
                && passwordEt.getRulesIndicatorView() != null;

        // A final copy is needed so the anonymous focus listener below can capture the value.
        final boolean displayRulesIndicator = rulesIndicator;
        boolean strengthIndicator = configMapper.get("displayStrengthIndicator").toBoolean(false)
                && passwordEt.getStrengthIndicatorView() != null;

        // set binding for the indicators
        if (rulesIndicator) {
            passwordEt.displayRulesIndicatorView();
            // The rules indicator receives the username so its rules can judge the current
            // password against it.
            passwordEt.getRulesIndicatorView().setUsernameForPasswordRules(username, passwordEt.getText().toString());
            passwordEt.getRulesIndicatorView().displayRules(passwordEt.getText().toString(), true);
            // The returned listener is kept so onPause can detach it from the view tree observer.
            passwordEtOnGlobalLayoutListener = utility.addScrollOnKeyboardEventListener(passwordEt, helpfulHints, scrollContainer);
        }

        if (strengthIndicator) {
            passwordEt.displayStrengthIndicatorView();
            passwordEt.getStrengthIndicatorView().setUsername(username, passwordEt.getText().toString());
        }

        // Handle focus changes of password field
        passwordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                passwordEt.manageHideShowButtonState(hasFocus);

                // Losing focus while no rules indicator is shown runs the full check. An invalid
                // value shows the field's own error. A valid value that contains the username,
                // ignoring case, gets the username message. For example, with username "Jdoe", the
                // password "myJDOE123" lowercases to "myjdoe123", which contains "jdoe". Gaining
                // focus, or any change while the rules indicator is shown, only sets the container
                // flag.
                if (!hasFocus && !displayRulesIndicator) {
                    if (!passwordEt.testValidity()) {
                        passwordEt.showValidationErrorMessage();
                    } else {
                        if (passwordEt.getText().toString().toLowerCase().contains(username.toLowerCase())) {
                            passwordEt.setAndShowValidationErrorMessage(configMapper
                                    .get("registrationPasswordContainsUsername")
                                    .toString());
                        } else {
                            passwordEt.hideValidationErrorMessage();
                        }
                    }

                    // enable button
                    checkAllValid();
                } else {
                    shouldValidateOnContainerClick = true;
                }
            }
        });

        // Handle focus changes of confirm password field
        confirmPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Validation on focus loss can hide the error, but the mismatch check below runs
                // after it on every focus change. For example, "Abc12345" against the confirm
                // value "Abc1234" still ends with the mismatch message shown.
                if (!hasFocus) {
                    if (!confirmPasswordEt.testValidity()) {
                        confirmPasswordEt.showValidationErrorMessage();
                    } else {
                        confirmPasswordEt.hideValidationErrorMessage();
                    }

                    // enable button
                    checkAllValid();
                }

                if (!TextUtils.isEmpty(confirmPasswordEt.getText())
                        && !TextUtils.equals(confirmPasswordEt.getText(), passwordEt.getText())) {
                    confirmPasswordEt.setAndShowValidationErrorMessage(configMapper.get(
                            "registrationCreateAccountValidatePasswordsMatch").toString());
                }
            }
        });

        passwordEt.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                // Typing only ever hides errors; showing them is left to the focus listeners. Each
                // change to the password also re-checks the confirm field, because a match depends
                // on both, and then refreshes the button.
                if (passwordEt.testValidity()) {
                    passwordEt.hideValidationErrorMessage();
                }

                if (confirmPasswordFieldIsValid()) {
                    confirmPasswordEt.hideValidationErrorMessage();
                }

                checkAllValid();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        confirmPasswordEt.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the password watcher: hide the error once the confirm field becomes
                // valid, then refresh the button.
                if (confirmPasswordFieldIsValid()) {
                    confirmPasswordEt.hideValidationErrorMessage();
                }
                // enable button
                checkAllValid();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * The button is enabled only when the password passes its own validity test and does not
     * contain the username, ignoring case, and the confirm field is valid. The result also gates
     * submission in continueButtonAction. For example, with username "sam", the password
     * "Sam!2024x" fails even if its rules pass.
     */
    protected Boolean checkAllValid() {
        Boolean allValid = true;
        if (!passwordEt.testValidity() || passwordEt.getText().toString().toLowerCase().contains(username.toLowerCase())) {
            allValid = false;
        }
        if (!confirmPasswordFieldIsValid()) {
            allValid = false;
        }

        if (allValid) {
            continueButton.setEnabled(true);
        } else {
            continueButton.setEnabled(false);
        }

        return allValid;
    }

    /**
     * In show/hide mode the confirm field is hidden, so it counts as valid. Otherwise it must pass
     * its own test and match the password character for character, with case counting.
     */
    protected boolean confirmPasswordFieldIsValid() {
        return configMapper.get("displayShowHidePasswordIndicator").toBoolean(false)
                || (confirmPasswordEt.testValidity() && TextUtils.equals(confirmPasswordEt.getText(),
                passwordEt.getText()));
    }

    /**
     * This sets all the visual content such as labels, colors, images...
     */
    private void setContent() {
        // The button starts disabled here. checkAllValid, later in onResume, enables it if the
        // restored or current input allows.
        showActionBar();
        setActionBarTransparent(false);
        setActionBarTitle(context.getString(R.string.adsnac_forgot_username_title));
        continueButton.setEnabled(false);
        continueButton.setLabel(configMapper.get("signInOnlineSigninButtonText").toString().toUpperCase());
    }

    /**
     * Set labels and text to appropriate fields
     */
    @Override
    protected void setConfiguration() {
        // The instruction text appears only when neither the rules nor the strength indicator is
        // configured, since those show the rules themselves. When type-4 rules apply, the text
        // comes from the type-4 fallback, which has a built-in default.
        super.setConfiguration();
        passwordEt.setHint(configMapper.get("resetPasswordNewFieldFillerText")
                .toString());
        confirmPasswordEt.setHint(configMapper.get("resetPasswordConfirmFieldFillerText")
                .toString());

        if (!configMapper.get("displayRulesIndicator").toBoolean(false)
                && !configMapper.get("displayStrengthIndicator").toBoolean(false)) {
            if (configMapper.get("enablePasswordType4Rules").toBoolean(false)
                    && configMapper.get("passwordType").
                    toString().equals(PasswordTypes.TYPE_4.getType())) {
                resetPasswordHint.setText(passwordType4HelpTextMessageFallBack());
            } else {
                resetPasswordHint.setText(configMapper.get("resetPasswordInstructions")
                        .toString());
            }

        } else {
            resetPasswordHint.setVisibility(View.GONE);
        }
    }

    /**
     * This sets the click listeners. These listen to the actions the user invokes
     * like button presses etc
     */
    private void setClickListeners() {

        // Clears the right action-bar button's handler. The left (cancel) button posts a
        // LogoutRequest built by the request factory.
        setRightListener(null);
        setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
            @Override
            public void onClick(View view) {
                mAnalytics.trackAction("nac.navElementSelected", "NAC:Public:ForgotCredentials:CreateNewPassword:Cancel");
                bus.post(requestFactory.create(LogoutRequest.class));
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                continueButtonAction();
            }
        });

        helpfulHints.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:Public:ForgotCredentials:CreateNewPassword:HelpfulTips");
                // Opens the configured helpful-tips content in a web view fragment, passing the
                // section title for both title arguments.
                GenericWebViewFragment fragment = GenericWebViewFragment.newInstance(
                        configMapper.get("resetPasswordHelpfulTipsContent").toString(),
                        configMapper.get("helpfulTipsSectionTitle").toString(),
                        configMapper.get("helpfulTipsSectionTitle").toString());

                plugin.getFragmentController().changeFragments(fragment, TransitionType.SLIDE_VERTICAL);
            }
        });
    }

    /**
     * Executes continue button actions.
     */
    private void continueButtonAction() {
        // The click is tracked even when the input is invalid. Validity is re-checked here because
        // Enter or Done can also reach this method. The spinner is shown before the request is
        // posted, and the response handlers remove it.
        mAnalytics.trackAction("nac.buttonClick", "NAC:Public:ForgotCredentials:CreateNewPassword:Submit");

        if (checkAllValid()) {
            mAnalytics.trackAction("nac.Submit", "SUBMIT");
            final String password = passwordEt.getText().toString();
            // A hidden confirm field (show/hide enabled) holds nothing: the new password stands for it.
            final String confirmPassword = confirmPasswordEt.getVisibility() == View.VISIBLE
                    ? confirmPasswordEt.getText().toString() : password;
            showConfirmTaskScreen();
            ResetPasswordRequest request;
            // The presence of lookup info picks the request form. The confirm value is passed only
            // in the username and token form.
            if (accountLookupInfo != null) {
                // Request built from the account lookup info.
                request = requestFactory.create(ResetPasswordRequest.class).initialize(
                        accountLookupInfo, password);
            } else {
                // Request built from the username and reset token.
                request = requestFactory.create(ResetPasswordRequest.class).initialize(
                        username, password, confirmPassword, resetPasswordToken);
            }
            bus.post(request);
        }

        // Clearing focus makes the password focus listener run with hasFocus false, which
        // re-validates and shows any error for the field.
        if (passwordEt.hasFocus()) {
            passwordEt.clearFocus();
        }
    }


    /**
     * Handler for resetPasswordRequest
     */
    @Subscribe
    public void onResetPasswordSuccess(ResetPasswordResponse event) {
        // Runs when the reset response arrives on the bus. Credentials are encrypted and stored
        // only when a username is known. The result comes back through onPostEncrypt, because this
        // fragment is passed as the callback receiver.
        mAnalytics.trackAction("nac.forgotCredentialsCompleted", "NAC:Public:ForgotCredentials:CreateNewPassword");
        trackOmnitureForStrengthIndicator();

        if (!Utility.isNullOrBlank(username)) {
            EncryptionTask encryptionTask = new EncryptionTask(this);
            encryptionTask.execute(new Pair[]{new Pair(username, passwordEt.getText().toString())});

            ApplicationConfiguration appConfig = plugin.getApplicationConfiguration();
            // The configuration is marked registered, and a change event is posted so subscribers
            // see the updated configuration.
            appConfig.setRegistered();

            bus.post(new ApplicationConfigurationChanged(appConfig));
        }

        // The ResetPasswordSuccess payload goes to the overlay's dismissal. The overload below
        // handles that event type.
        hideConfirmTaskScreenSuccess(new ResetPasswordSuccess());
        mAnalytics.trackAction("nac.inAppMessage", "NAC:ForgotCredentials:ResetPasswordSuccess");
    }

    /**
     * onResetPasswordSuccess
     */
    @Subscribe
    public void onResetPasswordSuccess(ResetPasswordSuccess event) {
        // Check for PIN configuration is enabled.
        if (showEnablePinPrompt()) {
            // When the PIN prompt applies, sign-in with PIN is turned off on the shared
            // RefreshToken and the enable-PIN screen opens. Otherwise the failed PIN count is
            // reset to 0 and authentication completes.
            RefreshToken.getInstance().setSignInWithPin(false);
            plugin.getFragmentController().changeFragments(EnablePinFragment.newInstance(true), TransitionType.SLIDE_VERTICAL_IN_VERTICAL_OUT);

        } else {
            SharedPrefUtility.saveIntegerToSharedPreferences(getActivity(), "failedPinCount", 0);
            bus.post(new AuthenticationSuccess());
        }
    }

    /**
     * onOAuthResetPasswordRequest
     */
    @Subscribe
    public void onOAuthResetPasswordRequest(OAuthResetPasswordRequest event) {
        // An OAuth reset request shows the same spinner as the regular submit.
        showConfirmTaskScreen();
    }

    /*
     * Check if PIN enable prompt can be shown.
     *
     * returns boolean
     */
    private boolean showEnablePinPrompt() {
        // True only when PIN configuration is enabled and the stored PIN_STATE is false, which it
        // reads as when the preference is absent.
        return pinAuthenticationManager.isPinConfigurationEnabled()
                && !SharedPrefUtility.getBooleanFromSharedPreferences(plugin.getApplication(), "PIN_STATE", false);
    }

    private void trackOmnitureForStrengthIndicator() {
        // Maps the number of strength bars shown to an analytics label: 2, 3 or 4 bars. Any other
        // count, or a missing indicator, sends nothing.
        if (passwordEt != null && passwordEt.getStrengthIndicatorView() != null) {
            if (passwordEt.getStrengthIndicatorView().getCurrentNumberOfBarsDisplayed() == 2) {
                mAnalytics.trackAction("nac.passwordStrengthIndicator", "NAC:ForgotCredentialsPasswordIndicator:BareMinimum");
            } else if (passwordEt.getStrengthIndicatorView().getCurrentNumberOfBarsDisplayed() == 3) {
                mAnalytics.trackAction("nac.passwordStrengthIndicator", "NAC:ForgotCredentialsPasswordIndicator:VeryNice");
            } else if (passwordEt.getStrengthIndicatorView().getCurrentNumberOfBarsDisplayed() == 4) {
                mAnalytics.trackAction("nac.passwordStrengthIndicator", "NAC:ForgotCredentialsPasswordIndicator:Excellent");
            }
        }
    }

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    private void showDefaultDialog() {
        // Uses the name of the top back-stack entry as the alert tag, or an empty string when any
        // link in that chain is null.
        String tag = (plugin != null
                && plugin.getFragmentController() != null
                && plugin.getFragmentController().getTopBackStackEntry() != null
                && plugin.getFragmentController().getTopBackStackEntry().getName() != null) ? plugin
                .getFragmentController().getTopBackStackEntry().getName() : "";

        // Shows a one-button success alert and keeps it in Utility.lastAlertDialog. Pressing OK
        // posts AuthenticationSuccess.
        Utility.lastAlertDialog = Utility.alertOneButtonTitle((Activity) getContext(),
                configMapper.get("resetPasswordBodyTitle").toString(),
                configMapper.get("resetPasswordConfirmSuccess").toString(),
                context.getResources().getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        bus.post(new AuthenticationSuccess());
                        mAnalytics.trackAction("nac.buttonClick", "NAC:ForgotCredentials:OK");
                    }
                }, tag);
    }

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    private void showEnablePinDialog() {
        // Shows a two-button prompt. Declining records firstTimePrompt and completes
        // authentication. Accepting routes to the PIN workflow, marks the dialog as accepted,
        // records dual-card login success and posts a TransactionsRequest.
        mAnalytics.trackAction("nac.inAppMessage", "NAC:PasswordResetSuccess:PinPrompt");

        Utility.alertTwoButtonsTitle((Activity) getContext(),
                configMapper.get("pinAuthenticationResetPasswordEnableAlertTitle").toString(),
                configMapper.get("pinAuthenticationResetPasswordEnableAlertMessage").toString(),
                configMapper.get("pinAuthenticationEnableAlertDeclineButtonTitle").toString(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Remember that the first-time prompt has been answered.
                        SharedPrefUtility.saveBooleanToSharedPreferences(getActivity(), "firstTimePrompt", true);
                        mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:PasswordResetSuccess:PinEnable:NotInterested");

                        bus.post(new AuthenticationSuccess());
                    }
                },
                configMapper.get("pinAuthenticationEnableAlertAcceptButtonTitle").toString(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RouteChangeRequest routeRequest = new RouteChangeRequest(WorkflowRegistry.PIN_AUTHENTICATION,
                                TransitionType.SLIDE_VERTICAL_IN_VERTICAL_OUT);
                        routeRequest.setProperty("FROM_SETTINGS_PAGE", false);
                        bus.post(routeRequest);
                        pinAuthenticationManager.setIsPinEnableDialogAccepted(true);
                        mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:PasswordResetSuccess:PinPrompt:Enable");

                        utility.setDualCardLoginSuccess(plugin);
                        TransactionsRequest transactionsRequest = requestFactory.create(TransactionsRequest.class);
                        bus.post(transactionsRequest);
                    }
                },
                null);
    }

    /**
     * Handler for resetPasswordSuccess failure
     */
    @Subscribe
    public void onResetPasswordFailure(ResetPasswordError event) {
        // The spinner is removed first. The alert is skipped only when the return code is the
        // empty string: a null code fails the TextUtils.isEmpty half but passes code == null. A
        // null code then gets the generic failure message. Three specific codes share the
        // change-failure message. Any other code is looked up as a configuration key itself.
        hideConfirmTaskScreenFailure();

        String message = null;
        String title = null;
        String code = event.getReturnCode();

        if (!TextUtils.isEmpty(code) || code == null) {
            title = configMapper.get("errorAlertTitle").toString();
            if (event.getReturnCode() != null) {
                if (ReturnCode.PASSWORD_RESET_UPDATE_FAILURE.getReturnCode().equals(code)
                        || ReturnCode.DATA_VALIDATION_FAILED_TWO.getReturnCode().equals(code)
                        || ReturnCode.DATA_VALIDATION_ERROR.getReturnCode().equals(code)) {
                    message = configMapper.get("errorLoginPasswordChangeFailure").toString();
                } else {
                    // Passing null as the default makes a missing key yield null, which switches
                    // to the generic failure message.
                    message = configMapper.get(event.getReturnCode()).toString(null);
                    if (message == null) {
                        message = configMapper.get("errorLoginRecoverPasswordFail").toString();
                    }
                    // A bad-format code also replaces the title, falling back to "Invalid
                    // Password".
                    if (code.equals(ReturnCode.LOGIN_PASSWORD_BAD_FORMAT.getReturnCode())) {
                        title = configMapper.get("passwordType4ServiceValidationErrorMessageTitle").toString("Invalid Password");
                    }
                }
            } else {
                message = configMapper.get("errorLoginRecoverPasswordFail").toString();
            }

            // An event already handled by another subscriber shows no second alert. The event is
            // marked handled at the end in every case, including the skipped empty-code path.
            if (message != null && !event.isHandled()) {
                String tag = (plugin != null
                        && plugin.getFragmentController() != null
                        && plugin.getFragmentController().getTopBackStackEntry() != null
                        && plugin.getFragmentController().getTopBackStackEntry().getName() != null) ? plugin
                        .getFragmentController().getTopBackStackEntry().getName() : "";

                Utility.lastAlertDialog = Utility.alertOneButtonTitle(getActivity(), title, message,
                        configMapper.get("errorGlobalCloseButtonLabel").toString(), null, tag);
            }
        }
        event.setHandled();
    }

    /**
     * Returns reference to newPassword {@link com.galdavan.accountcenter.ui.view.ValidationEditText}
     *
     * @return newpassword field
     */
    public ValidationEditText getPasswordEt() {
        return passwordEt;
    }

    /**
     * Returns reference to confirmPassword {@link com.galdavan.accountcenter.ui.view.ValidationEditText}
     *
     * @return confirm password field
     */
    public ValidationEditText getConfirmPasswordEt() {
        return confirmPasswordEt;
    }

    /**
     * Installed on the scroll container only in show/hide mode. A tap there, once the flag is set,
     * hides the keyboard and replays a focus loss followed by a focus gain to the password
     * listener. The loss runs the validation, and the gain restores the toggle state and sets the
     * flag again. Returning false leaves the touch to the container, so scrolling still works.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v != passwordEt && shouldValidateOnContainerClick) {
                Utility.hideSoftKeyboard(getActivity());
                passwordEt.getOnFocusChangeListener().onFocusChange(passwordEt, false);
                passwordEt.getOnFocusChangeListener().onFocusChange(passwordEt, true);
            }
            v.performClick();
            return false;
        }
    };

    /**
     * Keyboard return button press listener
     */
    TextView.OnEditorActionListener continueButtonActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Acts on the Enter key or IME Done. Submission also needs the button enabled and at
            // least one field passing its test. Returning false reports the action as not
            // consumed.
            if (((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE)) {
                if (continueButton.isEnabled() && (passwordEt.testValidity()
                        || confirmPasswordEt.testValidity())) {
                    Utility.hideSoftKeyboardWithDelay(getContext(), view);
                    continueButtonAction();
                }
            }
            return false;
        }
    };

    /**
     * Used when the configuration has no type-4 help text.
     */
    protected String passwordType4HelpTextMessageFallBack() {
        return configMapper.get("passwordType4HelpTextMessage").
                toString("Password must be at least 8 characters and contain one number, a capital, and a lowercase letter.");
    }

    protected String passwordType4ServiceValidationErrorMessageTitleFallback() {
        return configMapper.get("passwordType4ServiceValidationErrorMessageTitle")
                .toString("Invalid Password");
    }

    /**
     * Show/hide mode is off when the key is missing.
     */
    protected boolean displayShowHidePasswordIndicatorFallBack() {
        return configMapper.get("displayShowHidePasswordIndicator").toBoolean(
                false);
    }

    protected void showConfirmTaskScreen() {
        // The two-argument getInstance attaches the overlay to the controller's root view. The
        // no-argument form used in the hide methods and onDestroyView returns it, or null when
        // there is none.
        ConfirmTaskView ctv = ConfirmTaskView.getInstance(context,
                plugin.getFragmentController().getRootView());
        ctv.setLoopPreferences(true).setGifLengths(950).setNetworkAware(true).show(R.drawable.adsnac_spinner);
    }

    protected void hideConfirmTaskScreenFailure() {
        ConfirmTaskView ctv = ConfirmTaskView.getInstance();
        if (ctv != null) {
            ctv.removeFromLayout();
        }
    }

    protected void hideConfirmTaskScreenSuccess(Object payload) {
        // The success animation is stretched by the end-event delay: 500 when the PIN prompt will
        // follow, and -200 otherwise. The payload is handed to dismiss along with the finish and
        // check drawables.
        int duration = 500;
        ConfirmTaskView ctv = ConfirmTaskView.getInstance();
        if (ctv != null) {
            // show success for a tad longer if we're about to launch the enable pin prompt
            int delay = showEnablePinPrompt() ? duration : -200;
            ctv.setGifLengths(0, duration, 900).setGifPlaceholders(null, null, R.drawable.adsnac_circle)
                    .setDismissalText(getString(R.string.adsnac_confirm_task_success_text)).setEndEventDelay(delay).
                    dismiss(payload, R.drawable.ads_spinner_finish, R.drawable.ads_check);
        }
    }

    @Override
    public void onPostEncrypt(EncryptedKey key, String message) {
        try {
            storeApplicationUser(key, message);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
    }

}
