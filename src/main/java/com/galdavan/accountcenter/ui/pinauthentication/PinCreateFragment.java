/*
 * Runs a two-step PIN setup screen. In create mode the first entry is checked against the weak-PIN
 * rules. In confirm mode the user enters the PIN again, and a mismatch counts toward a failure
 * limit that ends in an alert. A match posts either a PIN-change notice or a feature-state record
 * on the bus. Either success response then stores an encrypted token derived from the PIN and
 * navigates away after a short delay. The two modes share currentPinCode, the PIN field and one
 * Continue button whose click handler is swapped on each mode change. currentPinCode and the
 * failure count survive fragment recreation.
 */
package com.galdavan.accountcenter.ui.pinauthentication;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.ContinueUserSession;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.request.account.pinchange.NotifyPinChangeRequest;
import com.galdavan.accountcenter.network.model.request.login.recordauthfeaturestate.OAuthRecordFeatureStateRequest;
import com.galdavan.accountcenter.network.model.response.account.pinchange.NotifyPinChangeResponse;
import com.galdavan.accountcenter.network.model.response.error.NotifyPinChangeError;
import com.galdavan.accountcenter.network.model.response.error.RecordAuthFeatureStareError;
import com.galdavan.accountcenter.network.model.response.login.RecordFeatureStateResponse;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.RefreshTokenManager;
import com.galdavan.accountcenter.ui.signin.ResetPasswordFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSTextView;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.utility.SharedPrefUtility;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.accountcenter.utility.ValidationUtility;

/**
 * Receives digits from the PIN keypad and watches the text field, so button state follows every
 * edit.
 */
public class PinCreateFragment extends ADSNACFragment implements TextWatcher, PinKeyPadView.PinKeyPadClickListener {

    private static final String TAG = PinCreateFragment.class.getSimpleName();
    /**
     * The keypad stops appending at 8 characters, and Continue is enabled from 4 characters on.
     */
    public static final int MAX_LENGTH_OF_PIN = 8;
    public static final int MIN_LENGTH_OF_PIN = 4;
    public static final String BUNDLE_CURRENT_PIN = "current_pin";

    private ADSButtonStickyView btnContinue;
    private EditText edtInputPin;
    /**
     * Null or empty means create mode. Holding the first entry means confirm mode.
     */
    String currentPinCode;
    /**
     * Default only, replaced on every onResume by the "pinMaxSetupAttempts" config value.
     */
    int maxCountFails = 3;
    public final static String COUNT_FAILS = "countFails";
    /**
     * Counts confirm-mode mismatches and is saved in the instance state.
     */
    private int countFails = 0;
    private PinKeyPadView pinKeyPadView;
    private TextView tvError;
    private ADSTextView tvPinContent;
    private ADSTextView tvPinCreateSuccessMessage;

    /**
     * Chooses between the PIN-change request and the feature-state request, and also picks the
     * action-bar title.
     */
    private boolean isForChangePin;
    private boolean isFromSettings;

	@Inject protected RefreshTokenManager refreshTokenManager;
    @Inject protected PinAuthenticationManager pinAuthenticationManager;

    /**
     * Set by a ContinueUserSession event. It suppresses one below-limit mismatch message and is
     * then cleared.
     */
    private boolean isSessionExtended;
    /**
     * True while a confirm request is awaiting its response or error. Keypad input is ignored
     * meanwhile, because applyDone reads the PIN back from the field.
     */
    private boolean isConfirmPending;

    /**
     * The argument keys set here are read back in setContentInCreateMode and
     * setContentInConfirmMode.
     */
    public static PinCreateFragment newInstance(boolean isFromSetting, boolean isForChangePin) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsFromSetting", isFromSetting);
        bundle.putBoolean("IsForChangePin", isForChangePin);
        PinCreateFragment fragment = new PinCreateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.ads_fragment_create_pin, container, false);

        pinKeyPadView = (PinKeyPadView) view.findViewById(R.id.adsnac_pinKeyPad);
        tvError = (TextView) view.findViewById(R.id.adsnac_tv_error);
        tvPinContent = (ADSTextView) view.findViewById(R.id.adsnac_tv_pin_create_content);
        tvPinCreateSuccessMessage = (ADSTextView) view.findViewById(R.id.adsnac_tv_pin_create_success);
        edtInputPin = (EditText) view.findViewById(R.id.adsnac_ed_input_pin);
        btnContinue = (ADSButtonStickyView) view.findViewById(R.id.adsnac_createpin_bt_continue);

        // Keypad presses go to the text field, and every resulting text change re-runs
        // updateContinueButton.
        pinKeyPadView.setPinKeyPadClickListener(this);
        edtInputPin.addTextChangedListener(this);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Without this, recreating the fragment mid-confirm would fall back to create mode and
        // lose the failure count.
        outState.putString(BUNDLE_CURRENT_PIN, currentPinCode);
        outState.putInt(COUNT_FAILS, countFails);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The Android lifecycle runs this before onResume, so a restored currentPinCode selects
        // confirm mode when onResume calls setContentByMode.
        if (savedInstanceState != null) {
            currentPinCode = savedInstanceState.getString(BUNDLE_CURRENT_PIN);
            countFails = savedInstanceState.getInt(COUNT_FAILS);
        }
    }

    /**
     * Re-applies labels, hints and the Continue handler for the current mode. It runs on resume
     * and after every mode switch.
     */
    private void setContentByMode() {
        // Keeps the button state in line with the field. For example, an empty field (length 0,
        // below 4) leaves Continue disabled.
        updateContinueButton(edtInputPin.getText());
        if (isPinCreateMode()) {
            setContentInCreateMode();
        } else {
            setContentInConfirmMode();
        }
    }

    private boolean isPinCreateMode() {
        return Utility.isNullOrEmpty(currentPinCode);
    }

    private void setContentInCreateMode() {
        mAnalytics.trackState("NAC:Secure:EnableCreatePin");
        mAnalytics.trackAction("nac.enableCreatePin", "NAC:Secure:EnableCreatePin");
        // This is read in both modes. onResume calls setContentByMode before choosing the
        // title, so the title sees this value.
        isForChangePin = getArguments().getBoolean("IsForChangePin");
        tvPinContent.setText(getConfig("pinCreateBodyContent"));
        btnContinue.setLabel(getConfig("globalContinueButtonText"));
        edtInputPin.setHint(getConfig("pinCreationPlaceholderText"));
        // Create-mode handler. The checks run in order and the first match decides which error
        // message appears.
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ValidationUtility.containsOnlyConsecutiveDigits(edtInputPin.getText())) {
                    handlePinValidateError("pinCreationConsecutiveDigitError", "NAC:EnableCreatePin:%s");
                } else if (ValidationUtility.containsOnlySpecialNumbers(edtInputPin.getText(), getConfig("pinCreationTooEasyErrorValue"))) {
                    handlePinValidateError("pinCreationTooEasyError", "NAC:EnableCreatePin:%s");
                } else if (ValidationUtility.containsOnlyRepeatedCharacter(edtInputPin.getText())){
                    handlePinValidateError("pinCreationRepeatingDigitError", "NAC:EnableCreatePin:%s");
                } else {
                    // A PIN that passes every check becomes currentPinCode, which switches the
                    // screen to confirm mode.
                    changeScreenPinMode(edtInputPin.getText().toString());
                }

                // Tracked after both valid and rejected entries.
                mAnalytics.trackAction("nac.buttonClick", "NAC:EnableCreatePin:Continue");
            }
        });
    }

    private void setContentInConfirmMode() {
        mAnalytics.trackState("NAC:Secure:EnableConfirmPin");
        mAnalytics.trackAction("nac.enableConfirmPin", "NAC:Secure:EnableConfirmPin");
        // isFromSettings is assigned only here, so failure alerts and navigation see it after
        // confirm mode has been entered.
        isFromSettings = getArguments().getBoolean("IsFromSetting");
        isForChangePin = getArguments().getBoolean("IsForChangePin");
        tvPinContent.setText(getConfig("pinConfirmationBodyContent"));
        btnContinue.setLabel(getConfig("confirmPinButtonText"));
        edtInputPin.setHint(getConfig("pinConfirmPlaceholderText"));
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:EnableConfirmPin:Done");
                // Disabled on every confirm tap to block double submission. The error handlers or
                // onResume turn it back on.
                btnContinue.setEnabled(false);
                // currentPinCode is non-empty here, because this handler is installed only in
                // confirm mode.
                if (!currentPinCode.equals(edtInputPin.getText().toString())) {
                    countFails++;
                    checkForNumberOfFailures();
                } else {
                    // Locks the keypad until one of the subscribed responses or errors arrives.
                    isConfirmPending = true;
                    if (isForChangePin){
                        NotifyPinChangeRequest request
                                = requestFactory.create(NotifyPinChangeRequest.class);
                        bus.post(request);
                    } else {
                        OAuthRecordFeatureStateRequest request =
                            new OAuthRecordFeatureStateRequest("PIN", "ANDROID",
                                    "ENABLED");
                        request.setShowsNetworkError(true);
                        bus.post(request);

                    }
                }
            }
        });
    }

    @Subscribe
    public void onNotifyPinChange(NotifyPinChangeResponse response){
        applyDone();
    }

    @Subscribe
    public void onSuccessRecordFeatureState(RecordFeatureStateResponse response){
        applyDone();
    }

    @Subscribe
    public void onRecordAuthFeatureStareError(RecordAuthFeatureStareError recordAuthFeatureStareError){
        // Lets the user retry after a failed record request. The field still holds the PIN.
        isConfirmPending = false;
        btnContinue.setEnabled(true);
    }

    @Subscribe
    public void onNotifyPinChangeError(NotifyPinChangeError notifyPinChangeError){
        isConfirmPending = false;
        btnContinue.setEnabled(true);
    }

    /**
     * Stores a token derived from the trimmed field text. When
     * generateAndStoreEncryptedTokenForPIN returns false or throws, no success message or
     * navigation follows, and the exception is only logged.
     */
    private void applyDone() {
        try {
            if (refreshTokenManager.generateAndStoreEncryptedTokenForPIN(edtInputPin.getText().toString().trim())) {
                tvPinCreateSuccessMessage.setVisibility(View.VISIBLE);
                delayNavigation();
            }

        } catch (Exception e) {
            Log.e(TAG, "applyDone: " + e.getMessage());
        }
    }

    /**
     * After 800 ms it records PIN_STATE as true and then leaves the screen. Leaving means going to
     * the initial route when the enable dialog was accepted, and otherwise going back to
     * PinOptToggleFragment.
     */
    protected void delayNavigation() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // The preference write is skipped when the fragment is no longer attached to an
                // activity by the time the delay ends.
                if(getActivity() != null) {
					SharedPrefUtility.saveBooleanToSharedPreferences(getActivity(),
						"PIN_STATE", true);
                }

					if (pinAuthenticationManager.isPinEnableDialogAccepted()) {
                        // The dismissal is skipped in the settings flow and when a
                        // ResetPasswordFragment is on the fragment stack.
                        if (!isFromSettings && !plugin.getFragmentController().containsFragment(ResetPasswordFragment.class.getSimpleName())) {
                            bus.post(new DismissalRequest(plugin.getFragmentController().getActivity()));
                        }
                        // Clears the accepted flag so a later PIN setup takes the back-navigation
                        // branch unless the dialog is accepted again.
                        pinAuthenticationManager.setIsPinEnableDialogAccepted(false);
                        bus.post(new RouteChangeRequest(plugin.getInitialRoute(), TransitionType.SLIDE_HORIZONTAL)
                                .withProperty("hideBackButton", plugin.isEmbedded())
                                .withPreviousAsExitNAC());
					} else {
						plugin.getFragmentController().back(PinOptToggleFragment.class.getSimpleName());
                    }
                    tvPinCreateSuccessMessage.setVisibility(View.GONE);
            }
        };
        handler.postDelayed(r, 800);
    }

    private String getConfig(String key){
        return configMapper.get(key).toString();
    }

    /**
     * Passing null returns to create mode, which is how handleBackPress steps back from confirm
     * mode.
     */
    protected void changeScreenPinMode(String currentPinCode) {
        tvError.setVisibility(View.INVISIBLE); // Hide error
        this.currentPinCode = currentPinCode;
        // Clearing the field fires afterTextChanged, which disables Continue until 4 digits are
        // typed again.
        edtInputPin.setText(null);
        setContentByMode();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a pending lock left over from before the pause. setContentByMode below then
        // disables Continue again if the field is shorter than 4 characters.
        isConfirmPending = false;
        btnContinue.setEnabled(true);
        setContentByMode();
        showActionBar();
        setActionBarTransparent(false);
        setRightListener(null);
        tvError.setText("");
        // Must follow setContentByMode, which refreshes isForChangePin from the arguments.
        if (isForChangePin){
            setActionBarTitle(getConfig("pinAuthenticationChangePINTitle"));
        } else {
            setActionBarTitle(getConfig("pinAuthenticationCreationTitle"));
        }
        // Integer.valueOf throws NumberFormatException if the config value is not an integer
        // string.
        maxCountFails = Integer.valueOf(getConfig("pinMaxSetupAttempts"));
        setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackPress();
            }
        });

        // The built-in colours apply only when config lacks a colour key.
        if (!configMapper.has("pinConfirmMessageTextColor")) {
            tvPinCreateSuccessMessage.setTextColor(getResources().getColor(R.color.ads_success_color));
        }

        if (!configMapper.has("warningColor")) {
            tvError.setTextColor(getResources().getColor(R.color.ads_validation_error_color));
        }
    }

    /**
     * Back from confirm mode returns to create mode with the field cleared. Back from create mode
     * leaves the screen.
     */
    private void handleBackPress()
    {
        if (isPinCreateMode())
        {
            goBack();
        } else
        {
            changeScreenPinMode(null);
        }
    }

    /**
     * Example: ("pinCreationTooEasyError", "NAC:EnableCreatePin:%s") tracks
     * "NAC:EnableCreatePin:pinCreationTooEasyError" and shows the config text stored under the
     * same key. The field is cleared, which also disables Continue.
     */
    private void handlePinValidateError(String errorEnum, String trackActionFormat) {
        mAnalytics.trackAction("nac.error", String.format(trackActionFormat, errorEnum));
        tvError.setText(getConfig(errorEnum));
        tvError.setVisibility(View.VISIBLE);
        edtInputPin.setText(null);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        updateContinueButton(editable);
    }

    private void updateContinueButton(CharSequence s) {
        // Example: 3 characters leave the button disabled, and a fourth enables it.
        btnContinue.setEnabled((s.length() >= MIN_LENGTH_OF_PIN));
    }

    @Override
    public void textOnButtonClick(CharSequence charSequence) {
        if (isConfirmPending) {
            return;
        }
        // Any key press hides a visible error immediately.
        if (tvError.getVisibility() == View.VISIBLE) {
            tvError.setVisibility(View.INVISIBLE); // Hide error as soon as pin keypad pressed
        }
        int fieldLength = getLengthOfPin();
        // Example: with 8 characters already entered, further digit presses are ignored.
        if (fieldLength < MAX_LENGTH_OF_PIN) { // Limit number of digits on input field
            edtInputPin.append(charSequence);
        }
    }

    @Override
    public void clearButtonClick() {
        if (isConfirmPending) {
            return;
        }
        int fieldLength = getLengthOfPin();
        if (fieldLength > 0) { // Remove the last digit
            // Deletes only the last character. On an empty field the press does nothing.
            edtInputPin.getText().delete(fieldLength - 1, fieldLength);
        }
    }

    private int getLengthOfPin() {
        return edtInputPin.getText().length();
    }


    /**
     * With maxCountFails at 3, the first two mismatches show the mismatch error and clear the
     * field, and the third shows the failure alert. The settings alert's button goes back, while
     * the enrolment alert's button posts a DismissalRequest.
     */
    private void checkForNumberOfFailures() {
        if (countFails >= maxCountFails) {
            String titleKey = "pinSetupFailAlertTitle";
            String messageKey = "pinSetupFailAlertMessage";
            String positiveButtonKey = "pinSetupFailAlertButton";
            DialogInterface.OnClickListener listener = null;
            if (isFromSettings) {
                mAnalytics.trackAction("nac.inAppMessage", "NAC:SettingsPinMaxAttempts");
                titleKey = "pinSettingsSetupFailAlertTitle";
                messageKey = "pinSettingsSetupFailAlertMessage";
                positiveButtonKey = "pinSettingsSetupFailAlertButton";
                listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mAnalytics.trackAction("nac.buttonClick", "NAC:SettingsPinMaxAttempts:Confirm");
                        goBack();
                    }
                };
            } else {
                mAnalytics.trackAction("nac.inAppMessage", "NAC:MaxPinSetUpAttempts");
                listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mAnalytics.trackAction("nac.buttonClick", "NAC:MaxPinSetUpAttempts:Confirm");
                        bus.post(new DismissalRequest(plugin.getFragmentController().getActivity()));
                    }
                };
            }


            // Stays empty unless every link from plugin down to the top back-stack entry's name is
            // non-null.
            String trackingName = "";
            if(plugin != null && plugin.getFragmentController() != null &&
                    plugin.getFragmentController().getTopBackStackEntry() != null &&
                    plugin.getFragmentController().getTopBackStackEntry().getName() != null) {
                trackingName = plugin.getFragmentController().getTopBackStackEntry().getName();
            }

            // The dialog is kept in Utility.lastAlertDialog.
            Utility.lastAlertDialog =
                    Utility.alertOneButtonTitle(getActivity(),
                            getConfig(titleKey),
                            getConfig(messageKey),
                            getConfig(positiveButtonKey),
                            listener,	trackingName);
        } else {
            if(!isSessionExtended) {
                handlePinValidateError("pinConfirmMatchError", "NAC:EnableConfirmPin:%s");
            }else{
                isSessionExtended = false;
            }
        }
    }

    @Subscribe
    public void onContinueUserSessionRequest(ContinueUserSession request) {
        isSessionExtended = true;
        checkForNumberOfFailures();
    }

    /**
     * Only sets the field and does not refresh the screen. The new mode takes effect at the next
     * setContentByMode call, for example in onResume.
     */
    public void setCurrentPinCode(String currentPinCode) {
        this.currentPinCode = currentPinCode;
    }
}
