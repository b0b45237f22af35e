/*
 * Screen that offers PIN login, either after a normal sign-in or after a password reset;
 * newInstance stores that choice as an argument, and onResume reads it. onCreateView inflates the
 * layout and wires both buttons, and onResume records the screen state and installs an action-bar
 * back handler that uses the same path as the cancel button. Both buttons first reset the
 * login-prompt preferences. Cancel either posts AuthenticationSuccess (reset path) or clears the
 * stack and routes to the plugin's initial route. OK routes to the PIN_AUTHENTICATION workflow,
 * and on the reset path it first marks the dialog accepted, records dual-card login success and
 * posts a TransactionsRequest.
 */
package com.galdavan.accountcenter.ui.pinauthentication;

import ads.javax.inject.Inject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.request.account.transactions.TransactionsRequest;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.AuthenticationSuccess;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSImageView;
import com.galdavan.accountcenter.ui.view.ADSTextView;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.utility.SharedPrefUtility;
import com.galdavan.accountcenter.utility.Utility;

public class EnablePinFragment extends ADSNACFragment
{
	@Inject
	PinAuthenticationManager pinAuthenticationManager;
	protected ADSButtonStickyView enablePinCancelButton;
	protected ADSButtonStickyView enablePinOkButton;
	protected ADSImageView imageView;
	/**
	 * Stays false until onResume reads the argument, so button clicks use the value from the
	 * latest resume.
	 */
	protected boolean isFromForgotPassword = false;
	protected ADSTextView pageTitleTextView;
	protected ADSTextView pageDescriptionTextView;
	protected Utility utility;
	protected String pinLabelDefaultValue = "PIN";

	/**
	 * Used for the normal post-sign-in flow.
	 */
	public static EnablePinFragment newInstance() {
		return newInstance(false);
	}

	public static EnablePinFragment newInstance(boolean isFromForgotPassword) {
		Bundle args = new Bundle();
		// This key is read back in onResume.
		args.putBoolean("IsFromForgotPassword", isFromForgotPassword);
		EnablePinFragment fragment = new EnablePinFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onDestroyView()
	{
		// Hides the bar only when a shared action bar exists; otherwise teardown just continues.
		if(getSharedActionBar() != null) {
			hideActionBar();
		}
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.ads_fragment_enable_pin, container, false);
		enablePinCancelButton = (ADSButtonStickyView)view.findViewById(R.id.adsnac_enable_pin_cancel_button);
		enablePinCancelButton.setSecondary(true);
		enablePinOkButton = (ADSButtonStickyView)view.findViewById(R.id.adsnac_enable_pin_ok_button);
		pageTitleTextView = (ADSTextView)view.findViewById(R.id.ads_nac_enable_pin_page_title_text_view);
		pageDescriptionTextView = (ADSTextView)view.findViewById(R.id.ads_nac_enable_pin_page_desc_text_view);
		imageView = (ADSImageView)view.findViewById(R.id.ads_nac_enable_pin_image_view);
		// The buttons are wired before setUniqueIds reassigns their inner button ids.
		setUpButtonView();
		setUniqueIds();
		// Created here because only the OK click on the password-reset path uses it.
		utility = new Utility();
		return view;
	}

	@Override
	public void onResume()
	{
		// Without arguments the flag keeps its current value, which starts as false.
		if (getArguments() != null) {
			isFromForgotPassword = getArguments().getBoolean("IsFromForgotPassword");
		}
		if (isFromForgotPassword) {
			mAnalytics.trackState("NAC:Secure:PasswordResetSuccess:PinEnable");
		} else {
			mAnalytics.trackState("NAC:Secure:PinEnable");
		}
		showActionBar();
		setBackListener();
		setActionBarTitle(configMapper.get("settingsPINLabel").toString(pinLabelDefaultValue));

		checkIfConfirmTaskIsVisible();
		super.onResume();
	}

	private void setBackListener() {
		// Back is reported as handled only while the shared bar can be dismissed, and then it acts
		// like "not now".
		setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
			@Override
			public boolean isHandled() {
				return getSharedActionBar().canDismiss();
			}
			@Override
			public void onClick(View view) {
				if(getSharedActionBar().canDismiss()) {
					actionCancelClick();
				}
			}
		},true);
	}

	private void setUniqueIds(){
		// Each view id is replaced by the resource id found by name in the app's package;
		// Android's getIdentifier returns 0 when no such name exists.
		enablePinOkButton.getButton().setId(getResources().getIdentifier("ads_nac_enable_pin_now_button", "id", getContext().getPackageName()));
		enablePinCancelButton.getButton().setId(getResources().getIdentifier("ads_nac_enable_pin_not_now_button", "id", getContext().getPackageName()));
		pageTitleTextView.setId(getResources().getIdentifier("ads_nac_enable_pin_page_title_text_view", "id", getContext().getPackageName()));
		pageDescriptionTextView.setId(getResources().getIdentifier("ads_nac_enable_pin_page_desc_text_view", "id", getContext().getPackageName()));
		imageView.setId(getResources().getIdentifier("ads_nac_enable_pin_image_view", "id", getContext().getPackageName()));
	}

	public void setUpButtonView(){
		enablePinCancelButton.setOnClickListener(onCancelButtonPressed());
		enablePinOkButton.setOnClickListener(getOnOkButtonPressed());
	}

	private View.OnClickListener onCancelButtonPressed() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				actionCancelClick();
			}
		};
	}

	/**
	 * Sets firstTimePrompt to true and noOfLogins to 0 for both outcomes, so the prompt count
	 * starts again.
	 */
	private void resetLoginCount(){
		SharedPrefUtility.saveBooleanToSharedPreferences(getActivity() ,"firstTimePrompt", true);
		SharedPrefUtility.saveIntegerToSharedPreferences(plugin.getApplication(), "noOfLogins", 0);
	}

	private void actionCancelClick() {
		resetLoginCount();
		if (isFromForgotPassword) {
			mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:PasswordResetSuccess:PinEnable:NotInterested");
			// On the password-reset path, declining only signals that authentication succeeded.
			// The stack and route are left unchanged.
			bus.post(new AuthenticationSuccess());

		} else {
			mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:PinEnable:NotInterested");
			pinAuthenticationManager.setAfterLoginSuccess(false);
			// Clears the fragment stack for this screen before routing to the initial route, with
			// the back button hidden when the plugin is embedded.
			plugin.getFragmentController().clearStack(EnablePinFragment.class.getSimpleName());
			bus.post(new RouteChangeRequest(plugin.getInitialRoute(), TransitionType.SLIDE_HORIZONTAL).withProperty(
					"hideBackButton", plugin.isEmbedded()).withPreviousAsExitNAC());
		}
	}

	@Override
	public boolean shouldAllowPrompt()
	{
		// Reports that this screen does not allow a prompt.
		return false;
	}

	private View.OnClickListener getOnOkButtonPressed() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				resetLoginCount();
				if(!isFromForgotPassword) {
					mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:PinEnable:Enable");
					plugin.getFragmentController().clearStack(EnablePinFragment.class.getSimpleName());
				} else {
					mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:PasswordResetSuccess:PinEnable:Enable");
					// On the reset path acceptance is recorded before the dual-card success flag
					// and the transactions request.
					pinAuthenticationManager.setIsPinEnableDialogAccepted(true);
					utility.setDualCardLoginSuccess(plugin);
					TransactionsRequest request = requestFactory.create(TransactionsRequest.class);
					bus.post(request);
				}
				// Both paths end by routing to the PIN authentication workflow, then set
				// afterLoginSuccess to false and mark the enable dialog accepted.
				bus.post(new RouteChangeRequest(WorkflowRegistry.PIN_AUTHENTICATION, TransitionType.SLIDE_VERTICAL_IN_VERTICAL_OUT));
				pinAuthenticationManager.setAfterLoginSuccess(false);
				pinAuthenticationManager.setIsPinEnableDialogAccepted(true);
			}
		};
	}
}
