/*
 * Builds a closing screen for the credit limit increase flow, with a single done button that
 * returns the user to the screen where the flow began. The settings flag is passed from
 * newInstance to onCreate through the fragment arguments under "IsFromSetting". The click listener
 * reads that flag later to pick the destination. onCreateView inflates the layout, wires the
 * button, sets up the action bar and records the analytics state and action each time the view is
 * built.
 */
package com.galdavan.accountcenter.ui.creditlimitincrease;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment;
import com.galdavan.accountcenter.ui.settings.SettingsFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;

/**
 * UI Flow Fragment
 * Private Label Credit Limit Increase disapproved.
 * 
 */
public class DisapprovedCreditLimitIncreaseFragment extends ADSNACFragment {
	
	/**
	 * Stays false when the fragment has no arguments, so the done button then returns to the tiled
	 * secure home screen.
	 */
	private boolean isFromSettingsScreen;
	
	/**
	 * Creates a new instance, remembering whether it was opened from settings
	 */
	public static DisapprovedCreditLimitIncreaseFragment newInstance(boolean isFromSettingsScreen){
		Bundle args = new Bundle();
		// The key has to match the one read in onCreate, or the flag silently falls back to false.
		args.putBoolean("IsFromSetting", isFromSettingsScreen);
		DisapprovedCreditLimitIncreaseFragment fragment = new DisapprovedCreditLimitIncreaseFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fragment built without newInstance has no arguments, so this check keeps the default
		// false instead of reading from a null bundle.
		if (getArguments() != null) {
	        isFromSettingsScreen =  getArguments().getBoolean("IsFromSetting");
	    }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.ads_fragment_disapproved_credit_limit_increase, container, false);
		
		// Set up the button
		mButtonDisapproved = (ADSButtonStickyView)view.findViewById(R.id.adsnac_cli_disapproved_done_bottom);
		mButtonDisapproved.setSecondary(true);
		mButtonDisapproved.setOnClickListener(cliDissaproval);
        setupActionBar();		
		
        // Analytics
		mAnalytics.trackState("NAC:Secure:RequestCreditLimit:SubmittedForReview");		
		mAnalytics.trackAction("nac.creditLimitIncreaseUnderReview", "NAC:CreditLimitIncrease:SubmittedForReview");

		return view;
	}

	protected ADSButtonStickyView mButtonDisapproved;
	
	/**
	 * Handler for disapproval review button
	 */
	protected View.OnClickListener cliDissaproval = new View.OnClickListener() {
		/**
		 * Goes back to the screen this flow was started from
		 */
		@Override
		public void onClick(View v) {
			mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:RequestCreditLimitIncrease:SubmittedForReview:OK");
			// goBack is given a simple class name, not the class itself: true gives
			// "SettingsFragment" and false gives "TiledSecureHomeFragment".
			Class<?> c = isFromSettingsScreen?SettingsFragment.class:TiledSecureHomeFragment.class;
			goBack(c.getSimpleName());
		}
	};

	private void setupActionBar() {
		hideActionBarRightButton();				
		showActionBar();
		// The back button is hidden only when a shared action bar exists, so this screen leaves
		// through its done button.
		if ( getSharedActionBar() != null )
			getSharedActionBar().hideBackButton();		
		setActionBarTitle(configMapper.get("creditLimitIncreaseTitle").toString());
	}
}
