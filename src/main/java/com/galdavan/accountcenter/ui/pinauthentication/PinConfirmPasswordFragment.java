/*
 * Shows a password screen that signs in again the user stored under PIN_USER_NAME before a PIN is
 * created or changed. The submit button and the keyboard's done or enter action both call signIn.
 * When the device is online and the password is not blank, signIn blocks the screen and starts an
 * online sign-in through SignInManager. The result comes back as bus events: onLoginComplete pops
 * this screen and opens PinCreateFragment, and onLoginError passes the error to SignInManager. The
 * back key and the action bar's left button both leave through goBackToDestination, which resets
 * the title to the PIN settings label.
 */
package com.galdavan.accountcenter.ui.pinauthentication;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.response.error.LoginError;
import com.galdavan.accountcenter.network.model.response.login.LoginDTO;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.SignInManager;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.ui.view.ValidationEditText;
import com.galdavan.accountcenter.utility.NetworkUtility;
import com.galdavan.accountcenter.utility.SharedPrefUtility;
import com.galdavan.accountcenter.utility.Utility;

import java.security.GeneralSecurityException;

@AnalyticsPage("NAC:Secure:EditInformation:Authentication")
public class PinConfirmPasswordFragment extends ADSNACFragment {

    private static final String TAG = "PinConfirmPasswordFragment";
    /**
     * Read from the arguments in setContent and passed on to PinCreateFragment after a successful
     * sign-in.
     */
    private boolean isForChangePin;
    private ADSButtonStickyView btnSubmit;

    @Inject
    protected SignInManager signInManager;
    @Inject
    protected NetworkUtility networkUtility;
    @Inject
    protected Utility utility;

    protected ValidationEditText password;

    /**
     * Stores the flag under IsForChangePin in the arguments Bundle, which setContent reads back,
     * so setContent expects these arguments to be present.
     */
    public static PinConfirmPasswordFragment newInstance(boolean isForChangePin) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("IsForChangePin", isForChangePin);
        PinConfirmPasswordFragment obj = new PinConfirmPasswordFragment();
        obj.setArguments(bundle);
        return obj;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = (View) inflater.inflate(R.layout.ads_fragment_pin_confirm_password, container, false);
        password = (ValidationEditText) view.findViewById(R.id.adsnac_pin_confirm_et_password);
        btnSubmit = (ADSButtonStickyView) view.findViewById(R.id.ads_pin_confirm_password_submit_bottom);
        setContent();
        // The root view must be focusable in touch mode and focused so that its key listener
        // receives the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(handleBackPress());
        return view;
    }

    private View.OnKeyListener handleBackPress() {
        return new View.OnKeyListener() {
            @Override
            public boolean onKey(View _view, int keyCode, KeyEvent event) {
                // The back key is consumed on both down and up so that nothing else handles it,
                // but navigation runs only once, on ACTION_UP.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) goBackToDestination();
                    return true;
                }
                return false;
            }

        };
    }

    private void setContent() {
        isForChangePin = getArguments().getBoolean("IsForChangePin");
        password.setImeOptions(EditorInfo.IME_ACTION_DONE);
        String lblPassword = configMapper.get("confirmPasswordFieldText").toString();
        // The configured hint is used, and the string resource only when that text is null.
        password.setHint(lblPassword != null ? lblPassword : getResources().getString(R.string.ads_password));
        btnSubmit.setOnClickListener(getSubmitButtonListener());
        password.setOnEditorActionListener(passwordEditorActionListener);

        // Besides toggling the show/hide control, gaining focus arms the container touch handler,
        // so touches outside the field do nothing until the field has been focused once.
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                password.manageHideShowButtonState(hasFocus);
                if (hasFocus) {
                    shouldValidateOnContainerClick = true;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The show/hide toggle and the container touch listener are set up only when this config
        // flag is on; it defaults to false.
        if (configMapper.get("displayShowHidePasswordIndicator").toBoolean(false)) {
            password.enableShowPassword(false, "ChangePIN");
            password.setSecureByDefault(true);
            view.setOnTouchListener(onTouchListener);
        }

        utility.setPasswordComplexityRules(password, configMapper, false);
        setUpActionBar();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clearing focus on pause makes the focus listener run with hasFocus false, which updates
        // the show/hide control.
        if (password.hasFocus()) {
            password.clearFocus();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Utility.hideSoftKeyBoard(getContext(), view);
    }


    private void setUpActionBar() {
        getSharedActionBar().setTextButtonColors(configMapper.get("titleBarSecondaryActionColor").toColor());
        String title = configMapper.get("confirmPasswordPageTitleText").toString();
        setActionBarTitle(title != null ? title : getResources().getString(R.string.ads_confirm_password));
        setLeftListener(getLeftClickListener());
        // Whether a cancel label exists in config is passed to showCancel, along with the same
        // close handler used by the left button.
        boolean isCancelButtonTextExist = configMapper.has("cancelButtonText", true);
        showCancel(getLeftClickListener(), isCancelButtonTextExist);
        showActionBar();
    }

    private ActionBarView.LeftButtonOnClickListener getLeftClickListener() {
        return new ActionBarView.LeftButtonOnClickListener() {
            @Override
            public void onClick(View view) {
                mAnalytics.trackAction("nac.navElementSelected", "NAC:Secure:EditInformation:Authentication:Close");
                hideKeyboard();
                goBackToDestination();
            }
        };

    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The system service can be null, so the keyboard is hidden only when the manager was
        // found.
        if (inputMethodManager != null)

            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void goBackToDestination() {
        // Resets the action bar title to the configured PIN settings label, which defaults to
        // "PIN", before popping, because this screen set its own title.
        String actionbarTitle = plugin.getContentConfigurationValue("settingsPINLabel", "PIN");
        setActionBarTitle(actionbarTitle);
        goBack();
    }

    protected void signIn() {

        // The text is trimmed, so a password of only spaces counts as blank and submitting it does
        // nothing.
        String passwordVal = password.getText().toString().trim();
        // While online, blank input is ignored without a message; while offline, the alert shows
        // whatever the input is.
        if (networkUtility.isNetworkAvailable(getActivity())) {
            if (!Utility.isNullOrBlank(passwordVal)) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:EditInformation:Authentication:Submit");
                plugin.getFragmentController().blockScreen();
                // The login id comes from shared preferences and defaults to an empty string. The
                // result arrives later through onLoginComplete or onLoginError, and both of them
                // unblock the screen.
                String loginId = SharedPrefUtility.getStringFromSharedPreferences(getActivity(), "PIN_USER_NAME", "");
                signInManager.signInOnline(getActivity(), loginId, passwordVal);
            }
        } else {
            // The last argument is the name of the top back-stack entry, or an empty string when
            // any link in that chain is null.
            Utility.lastAlertDialog = Utility.alertOneButtonTitle(getActivity(), configMapper.get("errorLoginTitle").toString(),
                    configMapper.get("errorLoginOffline").toString(), configMapper.get("errorGlobalCloseButtonLabel").toString(),
                    null, (plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().getTopBackStackEntry() != null && plugin.getFragmentController().getTopBackStackEntry().getName() != null) ? plugin.getFragmentController().getTopBackStackEntry().getName() : "");
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private View.OnClickListener getSubmitButtonListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus first makes the field's focus listener run before the submit.
                password.clearFocus();
                signIn();
            }
        };
    }

    @Subscribe
    public void onLoginComplete(LoginDTO loginModel) throws GeneralSecurityException {

        plugin.getFragmentController().unblockScreen();
        // goBack removes this screen before PinCreateFragment is shown, so going back from PIN
        // creation does not return here.
        goBack();
        plugin.getFragmentController().changeFragments(PinCreateFragment.newInstance(true, isForChangePin), TransitionType.SLIDE_HORIZONTAL);
    }

    @Subscribe
    public void onLoginError(LoginError error) {
        plugin.getFragmentController().unblockScreen();
        // An error with no HTTP response only unblocks the screen, and no message is shown from
        // here.
        if (error.getRetrofitError().getResponse() != null) {
            String username = SharedPrefUtility.getStringFromSharedPreferences(getActivity(), "PIN_USER_NAME", "");
            signInManager.setPinConfirmPassword(true);
            signInManager.handleLoginError(error, username, getActivity());
        }
    }

    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Touches on the field itself are skipped, and returning false means the touch is
            // never consumed.
            if (v != password) {
                if (shouldValidateOnContainerClick) {
                    // Touching outside the field replays its focus change to refresh its state
                    hideKeyboard();
                    password.getOnFocusChangeListener().onFocusChange(password, false);
                    // Replaying false and then true leaves the field in its focused state, so
                    // shouldValidateOnContainerClick stays true for later touches.
                    password.getOnFocusChangeListener().onFocusChange(password, true);
                }
            }
            return false;
        }
    };

    /**
     * Starts false and in this class is only ever set to true, by the field's focus listener.
     */
    private boolean shouldValidateOnContainerClick = false;

    TextView.OnEditorActionListener passwordEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            // Runs when there is no key event or the event is ACTION_DOWN, and the key is Enter or
            // actionId is IME_ACTION_DONE. For example, a hardware Enter fires once on down and
            // not again on up. Returning false lets default editor handling go on.
            if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) && ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE))) {
                Utility.hideSoftKeyBoard(getContext(), v);
                signIn();
            }
            return false;
        }
    };

    protected boolean isPasswordType4RulesEnabled() {
        // The flag reads as false when the config does not enable it.
        return configMapper.get("enablePasswordType4Rules").toBoolean(false);
    }

    protected boolean displayShowHidePasswordIndicatorFallBack(){
        return configMapper.get("displayShowHidePasswordIndicator").toBoolean(false);
    }
}
