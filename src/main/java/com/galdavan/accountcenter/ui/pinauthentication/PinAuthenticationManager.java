/*
 * Decides when to offer PIN sign-in after a login and routes to the enable-PIN screen. It
 * registers on the event bus when constructed, and on each FragmentAnimationEndEvent it runs a
 * chain of checks. A prompt appears only if a caller has set the after-login flag and the user is
 * online and not federated with no stored PIN. The login count must have reached its configured
 * threshold, all three PIN config switches must be on, the activity must be alive, and no
 * pinEnableDialog fragment may be present. State is split between two in-memory flags and shared
 * preferences: PIN state, login count, first-time prompt and the revoked flag.
 */
package com.galdavan.accountcenter.ui.pinauthentication;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;
import ads.javax.inject.Provider;

import android.content.DialogInterface;
import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.FragmentAnimationEndEvent;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.login.recordauthfeaturestate.OAuthRecordFeatureStateRequest;
import com.galdavan.accountcenter.utility.SharedPrefUtility;
import com.galdavan.accountcenter.utility.Utility;

public class PinAuthenticationManager {

	private final static String TAG = "PinAuthManager";
	/**
	 * Both flags live only in memory on this instance; isAfterLoginSuccess gates every prompt, and
	 * either dialog button clears it again.
	 */
	private boolean isAfterLoginSuccess = false;
	private boolean isPinEnableDialogAccepted = false;

	@Inject
	protected ADSNACPlugin plugin;
	@Inject
	protected Provider<PinEnableDialog> pinEnableDialog;
	@Inject
	protected Bus bus;
	@Inject
	protected IAnalytics mAnalytics;
	@Inject
	protected RequestFactory requestFactory;
	@Inject
	ConfigMapper configMapper;

	public PinAuthenticationManager() {
		// Injection must come before register because register needs bus to be non-null;
		// registering is what lets onFragmentAnimationEnd receive events.
		Injector.inject(this);
		bus.register(this);
	}

	public boolean isAfterLoginSuccess() {
		return isAfterLoginSuccess;
	}

	public void setAfterLoginSuccess(boolean isAfterLoginSuccessful) {
		this.isAfterLoginSuccess = isAfterLoginSuccessful;
	}

	public boolean isPinEnableDialogAccepted() {
		return isPinEnableDialogAccepted;
	}
	
	public void setIsPinEnableDialogAccepted(boolean isPinEnableDialogAccepted) {
		this.isPinEnableDialogAccepted = isPinEnableDialogAccepted;
	}

	private boolean shouldPromptToSetupPin() {
		return isPinConfigurationEnabled();
	}

	public boolean isPinConfigurationEnabled() {
		// All three switches must be true, so any single false switch turns PIN prompting off.
		return configMapper.get("nativeAndroidPinEnabled").toBoolean()
				&& configMapper.get("useOauthAuthentication").toBoolean()
				&& configMapper.get("pinEnabled").toBoolean();
	}

	//shows the pin enable view, triggered when a fragment animation ends
	@Subscribe
	public void onFragmentAnimationEnd(FragmentAnimationEndEvent event) {
		// The fragment that just finished animating decides through shouldAllowPrompt whether a
		// prompt may appear over it.
		showPinEnableDialog(event.getFragment().shouldAllowPrompt());
	}

	private boolean isPinEnabled() {
		return SharedPrefUtility.getBooleanFromSharedPreferences(plugin.getApplication(), "PIN_STATE", false);
	}

	public boolean isPinEnableViewNeedsToShow() {
		// The conditions short-circuit left to right, so isUserNeedToBeNagged, which may reset the
		// stored login count, runs only once the earlier checks pass. That reset stays in place
		// even if a later check then fails.
		return isAfterLoginSuccess && !plugin.isOffline() && !plugin.isFederatedLogin() 
				&& !isPinEnabled() && isUserNeedToBeNagged() && shouldPromptToSetupPin() 
				&& !Utility.isActivityDestroyed(plugin.getFragmentController().getActivity()) && !isPinDialogAlreadyShown();
	}
	
	public void showPinEnableDialog(boolean allowPinPromptFlag) {
		if (allowPinPromptFlag) {
			if (isPinEnableViewNeedsToShow()) {
				showPinEnableDialog();
			}
		} 
	}

	public void showPinEnableDialog() {
		try {
			// Applies any queued fragment transactions first, so the change below is not mixed in
			// with them.
			plugin.getFragmentController().getFragmentManager().executePendingTransactions();
		} catch (IllegalStateException e){
			//Fragment manager is already executing transactions, log and continue
			Log.e(TAG, "NOTE*** Fragment manager is already executing transactions: " + e.getMessage());
		}

		plugin.getFragmentController().changeFragments(EnablePinFragment.newInstance(), TransitionType.SLIDE_VERTICAL_IN_VERTICAL_OUT_REVERSE);

		mAnalytics.trackAction("nac.inAppMessage", "NAC:EnablePinView");
	}

	private DialogInterface.OnClickListener enablePinListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int id) {
			mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:PinEnable:Enable");
			// Posting the route sends the user into the PIN_AUTHENTICATION workflow; clearing the
			// after-login flag blocks further prompts until something sets it again.
			bus.post(new RouteChangeRequest(WorkflowRegistry.PIN_AUTHENTICATION, TransitionType.SLIDE_VERTICAL_IN_VERTICAL_OUT));
			setAfterLoginSuccess(false);
			setIsPinEnableDialogAccepted(true);
			dialog.dismiss();
		}
	};

	private DialogInterface.OnClickListener doNotEnablePinListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int id) {
			mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:PinEnable:NotInterested");
			setAfterLoginSuccess(false);
			SharedPrefUtility.getIntegerFromSharedPreferences(plugin.getApplication(), "noOfLogins", 0);
			dialog.dismiss();
			// Tells the bus subscribers that the PIN feature was declined on Android.
			final OAuthRecordFeatureStateRequest oAuthRecordFeatureRequest = new OAuthRecordFeatureStateRequest(
					"PIN", "ANDROID", "DECLINED");
			bus.post(oAuthRecordFeatureRequest);
		}
	};

	private boolean isFirstTimePromptAlreadyShown(){
		return SharedPrefUtility.getBooleanFromSharedPreferences(
				plugin.getApplication(),
				"firstTimePrompt", false);
	}

	/**
	 * Reads two thresholds from config, with 0 as the fallback. Example: with a first-time value
	 * of 3, no firstTimePrompt flag and 3 stored logins, the result is true. Once that flag is set
	 * and the repeat value is 5, a count of 4 gives false, while a count of 5 resets the count to
	 * 0 and gives true. Only the repeat branch resets the count.
	 */
	protected boolean isUserNeedToBeNagged() {
		int lowerThreshold = 0;
		int upperThreshold = 0;

		lowerThreshold = configMapper.get("pinDisplayEnableIntervalFirstTimePrompted").toInt(0);
		upperThreshold = configMapper.get("pinDisplayEnableAlertIntervalNumberOfLogins").toInt(0);

		int noOfLogins = SharedPrefUtility.getIntegerFromSharedPreferences(plugin.getApplication(), "noOfLogins", 0);

		//If the first time prompt isn't configured, don't show
		if (lowerThreshold < 1) {
			return false;
		}

		//If the first time prompt hasn't been shown yet, show once the set number of logins is reached
		if(!isFirstTimePromptAlreadyShown()){
			return noOfLogins >= lowerThreshold;
		}

		//Check whether repeat prompts are configured
		if (upperThreshold < 1) {
			return false;
		}

		if(noOfLogins >= upperThreshold){
			//Clear out current saved number of login
			SharedPrefUtility.saveIntegerToSharedPreferences(
					plugin.getApplication(),
					"noOfLogins", 0);
			return true;
		}

		return false;
	}

	private boolean isPinDialogAlreadyShown() {
		// A fragment already added under the pinEnableDialog tag counts as shown, which stops a
		// second prompt from stacking on it.
		return plugin.getFragmentController().getFragmentManager().findFragmentByTag("pinEnableDialog") != null ? true : false;
	}

	/**
	 * Defaults to false when the key was never saved; setPinPreviouslyRevoked writes the same key.
	 */
	public boolean wasPinPreviouslyRevoked() {
		return SharedPrefUtility.getBooleanFromSharedPreferences(plugin.getApplication(),
				"PIN_REFRESH_TOKEN_PREVIOUSLY_REVOKED", false);
	}

	public void setPinPreviouslyRevoked(boolean revoked) {
		SharedPrefUtility.saveBooleanToSharedPreferences(plugin.getApplication(),
				"PIN_REFRESH_TOKEN_PREVIOUSLY_REVOKED", revoked);
	}
}
