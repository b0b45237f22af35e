/*
 * Gathers an annual income from the user and submits it as a credit limit increase request over
 * the event bus, then reacts to the answer. onCreateView looks up the income field, the submit
 * button and the scroll view. onResume calls setContent, which sets up the action bar, the view
 * ids, the listeners and the button state. Submitting, either from the button or from the
 * keyboard's enter or done key, reads the amount and, only for a positive value, shows the
 * securing screen whose onDisplay callback posts the request. The subscribed success and failure
 * handlers both hide the securing screen; on success the manager also decides, using the settings
 * flag, whether the form is hidden.
 */
package com.galdavan.accountcenter.ui.creditlimitincrease;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.network.model.request.creditlimitincrease.CreditLimitIncreaseRequest;
import com.galdavan.accountcenter.network.model.response.creditlimitincrease.CreditLimitIncreaseResponse;
import com.galdavan.accountcenter.network.model.response.error.CreditLimitIncreaseFailure;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.FragmentController;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSCurrencyEditText;
import com.galdavan.accountcenter.utility.FragmentUtility;
import com.galdavan.accountcenter.utility.Utility;

/** UI Flow Fragment
 * Private Label Credit Limit Increase request
 * 
 */
public class RequestCreditLimitIncreaseFragment extends ADSNACFragment {
	@Inject
	protected FragmentUtility fragmentUtility;
	@Inject
	protected CreditLimitIncreaseManager creditLimitIncreaseManager;		

	protected ADSButtonStickyView bCliRequestSubmit;
	protected ADSCurrencyEditText etAnnualIncome;
	protected ScrollView scrollView;
	/**
	 * Read from the arguments in onCreate and passed to the manager with each successful response.
	 */
	private boolean isFromSettingsScreen;
	
	/**
	 * Instantiate a RequestCreditLimitIncreaseFragment using newInstance
	 */

	public static RequestCreditLimitIncreaseFragment newInstance(boolean isFromSettingsScreen){
		Bundle args = new Bundle();
		// Must match the key read in onCreate.
		args.putBoolean("IsFromSetting", isFromSettingsScreen);
		RequestCreditLimitIncreaseFragment fragment = new RequestCreditLimitIncreaseFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			isFromSettingsScreen =  getArguments().getBoolean("IsFromSetting");
	    }
	}

	/**
	 * Callback to create the view
	 * @return View the view to inflate.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.ads_fragment_request_credit_limit_increase, container, false);
		etAnnualIncome = (ADSCurrencyEditText)view.findViewById(R.id.adsnac_cli_et_annual_income);
		bCliRequestSubmit = (ADSButtonStickyView)view.findViewById(R.id.adsnac_cli_submit_request_bottom);
		scrollView = (ScrollView)view.findViewById(R.id.adsnac_cli_container_scrollview);
		
		mAnalytics.trackState("NAC:Secure:RequestCreditLimitIncrease");
		
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		setContent();
	}

	/**
	 * Assigns ids looked up by resource name to the income field and submit button
	 */
	private void setUniqueIds() {
		// The ids are resolved by resource name at run time; getIdentifier gives 0 when no id
		// resource with that name exists.
		etAnnualIncome.setId(getResources().getIdentifier("ads_nac_request_credit_limit_increase_anual_income_edit_text", 
				"id", getContext().getPackageName()));
		bCliRequestSubmit.getButton().setId(getResources().getIdentifier("ads_nac_request_credit_limit_increase_anual_income_submit_button", 
				"id", getContext().getPackageName()));
	}

	/**
	 * Handler for an editor action
	 */
	TextView.OnEditorActionListener annualIncomeEditorActionListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// A hardware Enter key only counts on its key-down event, so the matching key-up does
			// not submit a second time, while the IME done action submits whatever the event
			// holds.
			if ((event != null &&  event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE) {
				Utility.hideSoftKeyBoard(getContext(), v);
				
				onCliRequestSubmit();
			}
			// Returning false leaves the action unconsumed, so the default handling of the editor
			// action still runs.
			return false;
		}
	};

	
	/**
	 * Sets the actionbar, ids, EditText handlers and submit button.
	 */
	private void setContent() {
		setupActionBar();
		setUniqueIds();
		etAnnualIncome.setOnEditorActionListener(annualIncomeEditorActionListener);
		// The line after the text watcher replaces this value with one based on the current text.
		bCliRequestSubmit.setEnabled(true);
		
		etAnnualIncome.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// For example, clearing the field disables the button and typing "5" enables it
				// again.
				if (s.length() <= 0)
					bCliRequestSubmit.setEnabled(false);
				else
					bCliRequestSubmit.setEnabled(true);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		// After each setContent call the button is enabled only when the field holds text. The text
		// watcher updates it on each change.
		bCliRequestSubmit.setEnabled(etAnnualIncome.getText().length() > 0);
		bCliRequestSubmit.setOnClickListener(cliRequestSubmit);
	}

	/**
	 * Handler for the submit button
	 */
	View.OnClickListener cliRequestSubmit = new View.OnClickListener() {
		/**
		 * Submits the request
		 */
		@Override
		public void onClick(View v) {
			onCliRequestSubmit();
		}
	};

	/**
	 * Submits the credit limit increase request when a positive annual income was entered
	 */
	private void onCliRequestSubmit() {
		// Runs for both the button and the keyboard path, so the keyboard is gone before the
		// securing screen appears.
		fragmentUtility.hideKeyboard(view);
		
		// An amount of zero or below submits nothing and shows no message, leaving the form as it
		// is.
		final int annualIncome = etAnnualIncome.getAmount();
		if(annualIncome > 0){
			mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:RequestCreditLimitIncrease:Submit");
			mAnalytics.trackState("NAC:Secure:CreditLimitIncrease:Securing");
			
			// Because the request is posted from onDisplay, it goes out only once the securing
			// screen is showing; both response handlers later hide that screen.
			fragmentController.showSecuringScreen(new FragmentController.SecuringScreenCallBack() {
                @Override
                public void onDisplay()
                {
                	// Only the income comes from the form; the other two arguments are always 0.
                	CreditLimitIncreaseRequest request = requestFactory.create(CreditLimitIncreaseRequest.class).initialize(annualIncome, 0, 0);										
					bus.post(request);
                }
            });	
		}
	}

	/**
	 * Success handler for Credit Limit Increase response
	 */
	@Subscribe
	public void success(CreditLimitIncreaseResponse response) {	
		
		// Hidden before the response is handled, whatever the manager decides.
		fragmentController.hideSecuringScreen();
		// When the manager returns true the form is made INVISIBLE rather than GONE, so its layout
		// space is kept.
		if(creditLimitIncreaseManager.handleCliSuccessResponse(response, isFromSettingsScreen)){
			
			// This is the same view held in the scrollView field, looked up again by id.
			View svContainer = view.findViewById(R.id.adsnac_cli_container_scrollview);
			svContainer.setVisibility(View.INVISIBLE);
			bCliRequestSubmit.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Hides the keyboard whenever the fragment stops, so it does not stay open over the next
		// screen.
		fragmentUtility.hideKeyboard(view);
	}
	
	/**
	 * Failure handler for Credit Limit Increase response
	 */
	@Subscribe
	public void failure(CreditLimitIncreaseFailure failure) {
		// Only the securing screen is hidden here; the form stays as it was, so the user can
		// submit again.
		fragmentController.hideSecuringScreen();
	}
	
	/**
	 * Sets up the action bar for the fragment
	 */
	private void setupActionBar() {
		hideActionBarRightButton();		
		showActionBar();
		setActionBarTitle(configMapper.get("creditLimitIncreaseTitle").toString());
		getSharedActionBar().setUpLeftListenerForDismissal(getActivity(), hideBackButton);
	}

}
