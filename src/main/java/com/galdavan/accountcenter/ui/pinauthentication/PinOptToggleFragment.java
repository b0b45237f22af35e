/*
 * Shows a switch that turns PIN sign-in on or off, plus a change-PIN button that is visible only
 * while the stored "PIN_STATE" preference is true. onResume sets the switch from that preference,
 * and that call also fires the checked listener. So a touch listener raises isTouched, and only
 * changes that follow a real touch act. Turning the switch on opens the password-confirm screen or
 * the PIN-create screen. Turning it off blocks the screen and posts a disable request on the bus;
 * the bus response handler then clears the stored token configuration and the PIN state. The
 * "IsFromSetting" argument set by newInstance picks the action bar style.
 */
package com.galdavan.accountcenter.ui.pinauthentication;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.Entry.RefreshToken;
import com.galdavan.accountcenter.network.model.request.login.recordauthfeaturestate.OAuthRecordFeatureStateRequest;
import com.galdavan.accountcenter.network.model.response.account.pinchange.NotifyPinChangeResponse;
import com.galdavan.accountcenter.network.model.response.login.RecordFeatureStateResponse;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.RefreshTokenManager;
import com.galdavan.accountcenter.ui.view.ADSSwitchView;
import com.galdavan.accountcenter.ui.view.ADSTextView;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.utility.SharedPrefUtility;

@AnalyticsPage("NAC:Secure:EnablePinToggle")
public class PinOptToggleFragment extends ADSNACFragment {

    private static final String TITLE_SETTINGS = "PIN";
    private ADSSwitchView pinToggleButton;
    private ADSTextView changePinButton;
    /**
     * Read from the arguments in onResume only. It picks the action bar variant and is passed on
     * to PinCreateFragment.
     */
    private boolean isFromSettingsScreen = false;
    /**
     * Gate for the checked listener. It is cleared in onCreateView and onResume, and set by any
     * touch on the switch.
     */
    private boolean isTouched;

    @Inject
    protected RefreshTokenManager refreshTokenManager;

    public static PinOptToggleFragment newInstance(boolean isFromSetting){
        Bundle args1 = new Bundle();
        args1.putBoolean("IsFromSetting",isFromSetting);
        PinOptToggleFragment pinCreateFrag =new PinOptToggleFragment();
        pinCreateFrag.setArguments(args1);
        return pinCreateFrag;
    }

    public void setTouched(boolean isTouched) {
        this.isTouched = isTouched;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        view = inflater.inflate(R.layout.ads_fragment_pin_opt_toggle, container, false);
        isTouched = false;
        pinToggleButton = (ADSSwitchView)view.findViewById(R.id.adsnac_pin_toggle_switch);
        changePinButton = (ADSTextView) view.findViewById(R.id.ads_change_pin_button);
        // The checked listener is attached before onResume calls setChecked, so that call reaches
        // it and is filtered by isTouched.
        pinToggleButton.setOnCheckedChangeListener(getPinCheckedListener());
        pinToggleButton.setOnTouchListener(getTouchListener());
        changePinButton.setOnClickListener(getChangedPinButtonListener());
        return view;
    }

    private void configureActionBar() {
        showActionBar();
        if (getSharedActionBar() != null) {
            if (isFromSettingsScreen) {
                // From settings, the title comes from content configuration with "PIN" as the
                // default, and the left button goes back.
                setActionBarTitle(plugin.getContentConfigurationValue("settingsPINLabel", TITLE_SETTINGS));
                getSharedActionBar().setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goBack();
                    }
                });
            } else {
                // Otherwise the title comes from configMapper. The cancel button's visibility
                // follows the "cancelButtonText" flag, and cancel routes to SECURE_HOME marked as
                // exiting.
                setActionBarTitle(configMapper.get("pinAuthenticationAgreementTitle").toString());
                boolean showCancel = configMapper.has("cancelButtonText", true);
                getSharedActionBar().showCancel(new ActionBarView.LeftButtonOnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAnalytics.trackAction("nac.buttonClick", "NAC:EnablePinToggle:CancelSelected");
                        bus.post(new RouteChangeRequest(WorkflowRegistry.SECURE_HOME, TransitionType.SLIDE_HORIZONTAL).withPreviousAsExitNAC());
                    }
                }, showCancel);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before setChecked below, so restoring the stored state is not taken as a user
        // toggle.
        isTouched = false;
        // Undoes the setEnabled(false) the checked listener applies after a switch-on.
        pinToggleButton.setEnabled(true);
        // Arguments are read here, before configureActionBar, which depends on the flag.
        if(getArguments() != null)
            isFromSettingsScreen = getArguments().getBoolean("IsFromSetting");
        configureActionBar();
        boolean isPinEnabled = SharedPrefUtility.getBooleanFromSharedPreferences(getActivity(), "PIN_STATE", false);
        // Releases any block left by a disable request that is still waiting for a response.
        plugin.getFragmentController().unblockScreen();
        displayChangePin(isPinEnabled);
        mAnalytics.trackAction("nac.pinToggleState", isPinEnabled ? "NAC:PinEnabled" : "NAC:PinDisabled");
        // If this changes the value, the listener runs but does nothing, because isTouched was
        // just cleared.
        pinToggleButton.setChecked(isPinEnabled);
    }

    private void displayChangePin(boolean isPinChecked) {

        if (isPinChecked) {
            changePinButton.setVisibility(View.VISIBLE);

        } else {
            changePinButton.setVisibility(View.GONE);
        }
    }

    private View.OnTouchListener getTouchListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isTouched = true;
                return false;
            }
        };
    }

    private CompoundButton.OnCheckedChangeListener getPinCheckedListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isCheckedValue) {
                if (isTouched) {
                    // Switching on disables the switch (true gives false) until the next onResume;
                    // switching off leaves it enabled.
                    pinToggleButton.setEnabled(!isCheckedValue);

                    if (isCheckedValue) {
                        // Uses the stored state, not the new switch value. Before a PIN has been
                        // saved, "PIN_STATE" is false and the change button stays hidden.
                        boolean isPinEnabled = SharedPrefUtility.getBooleanFromSharedPreferences(getActivity(), "PIN_STATE", false);
                        displayChangePin(isPinEnabled);
                        //Launch create pin screen
                        mAnalytics.trackAction("nac.enablePinToggle", "NAC:PinToggleEnable");
                        // When the session signed in with a PIN, the password is confirmed first.
                        // Otherwise the PIN-create screen opens after a delay.
                        if (RefreshToken.getInstance().isSignInWithPin()) {
                            plugin.getFragmentController().changeFragments(PinConfirmPasswordFragment.newInstance(false), TransitionType.SLIDE_VERTICAL_IN_VERTICAL_OUT_REVERSE);
                        } else {
                            delayNavigation();
                        }
                    } else {
                        mAnalytics.trackAction("nac.disablePinToggle", "NAC:PinToggleDisable");

                        // block until server response
                        plugin.getFragmentController().blockScreen();
                        // Blocks input until onSuccessRecordFeatureState or the next onResume
                        // unblocks it.
                        OAuthRecordFeatureStateRequest oAuthRecordFeatureStateRequest = new OAuthRecordFeatureStateRequest("PIN", "ANDROID", "DISABLED");
                        oAuthRecordFeatureStateRequest.setShowsNetworkError(true);
                        bus.post(oAuthRecordFeatureStateRequest);
                    }


                }

            }
        };
    }

    private void delayNavigation() {
        // The no-argument Handler posts to the looper of the calling thread, here the UI thread
        // that ran the listener. The PIN-create screen opens 800 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                plugin.getFragmentController().changeFragments(PinCreateFragment.newInstance(isFromSettingsScreen, false), TransitionType.SLIDE_HORIZONTAL);
            }
        }, 800);
    }

    private View.OnClickListener getChangedPinButtonListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:EnablePinToggle:Change");
                // Same branching as switching on, but both screens get true for the change-PIN
                // flag and PinCreateFragment opens without a delay.
                if (RefreshToken.getInstance().isSignInWithPin()) {

                    plugin.getFragmentController().changeFragments(PinConfirmPasswordFragment.newInstance(true), TransitionType.SLIDE_VERTICAL_IN_VERTICAL_OUT_REVERSE);
                } else {
                    plugin.getFragmentController().changeFragments(PinCreateFragment.newInstance(isFromSettingsScreen, true), TransitionType.SLIDE_HORIZONTAL);
                }
            }
        };
    }

    @Subscribe
    public void onSuccessRecordFeatureState(RecordFeatureStateResponse recordFeatureStateResponse) {
        // Success of the disable request hides the change button and unblocks the screen. It also
        // clears the stored RefreshToken configuration, sets "PIN_STATE" to false and resets
        // "noOfLogins" to 0.
        changePinButton.setVisibility(View.GONE);
        plugin.getFragmentController().unblockScreen();
        Configurator.ClearConfiguration(getContext(), RefreshToken.class);
        SharedPrefUtility.saveBooleanToSharedPreferences(getActivity(), "PIN_STATE", false);
        SharedPrefUtility.saveIntegerToSharedPreferences(plugin.getApplication(), "noOfLogins", 0);
    }

    @Subscribe
    public void onNotifyPinChange(NotifyPinChangeResponse notifyPinChangeResponse) {
        // Only lifts the screen block; the response content is not read.
        plugin.getFragmentController().unblockScreen();
    }
}
