/*
 * This registration step collects an account number, a form of ID with its value and a zip code,
 * then checks them on the device and sends a ValidateAccountRequest on the event bus. Replies come
 * back through the @Subscribe handlers, which open RegistrationCreateAccountFragment or show a
 * dialog depending on the return code. The entered values are copied into the arguments Bundle in
 * onPause and put back into the views in onResume. Values passed in under the plugin's
 * REGISTRATION_DATA dual parameter can prefill the form. onCreate reads the arguments,
 * onCreateView binds the views, and onResume injects dependencies and wires the listeners, so the
 * handlers assume all three have already run.
 */
package com.galdavan.accountcenter.ui.register;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.bus.OnRedirectToSecureHome;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.model.DismissalData;
import com.galdavan.accountcenter.model.RegistrationData;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.request.common.Identification;
import com.galdavan.accountcenter.network.model.request.common.IdentificationType;
import com.galdavan.accountcenter.network.model.request.common.MobilePhone;
import com.galdavan.accountcenter.network.model.request.login.logout.LogoutRequest;
import com.galdavan.accountcenter.network.model.request.registration.validateaccountnumber.ValidateAccountRequest;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;
import com.galdavan.accountcenter.network.model.response.error.ValidateAccountError;
import com.galdavan.accountcenter.network.model.response.registration.ValidateAccountResponse;
import com.galdavan.accountcenter.services.SessionExtenderConfiguration;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.ui.view.FloatLabeledSpinner;
import com.galdavan.accountcenter.ui.view.TextViewHeadline;
import com.galdavan.accountcenter.ui.view.ValidationEditText;
import com.galdavan.accountcenter.ui.view.interfaces.EditTextValidationChangeRequest;
import com.galdavan.accountcenter.ui.view.registration.RegistrationWithAccountView;
import com.galdavan.accountcenter.utility.Utility;

/**
 * Input lives in two places: the views hold the live values, and the arguments Bundle keeps a copy
 * under the *_KEY constants that survives a pause and resume of this fragment.
 */
@AnalyticsPage(value = "NAC:Public:SignUp:AccountDetailsAccountNumber")
public class RegistrationAccountDetailsFragment extends ADSNACFragment {

	private ADSButtonStickyView continueButton;
	private FloatLabeledSpinner idTypeSpinner;
	private TextViewHeadline headline;
	
	private String actionbarTitle;

	/**
	 * These are copies of the values taken when Continue is pressed, not the live field contents.
	 * validateAccountSuccess reuses them to build the next fragment, so they always match the
	 * request most recently posted.
	 */
	private String zipCode;
	private IdentificationType identificationType;
	private String identificationValue;
	private String accountNumber;

	private RegistrationWithAccountView registrationWithAccountView;
	private ValidationEditText zipCodeEditText;

	/**
	 * Reset to 1 each time the view is created and increased by one on every ValidateAccountError
	 * event.
	 */
	private Integer verifyAttemptCounter = Integer.valueOf(1);

	/**
	 * Read from the arguments in onCreate and passed unchanged to
	 * RegistrationCreateAccountFragment.
	 */
	private WorkflowRegistry destination;

	/**
	 * Filled by Injector.inject in onResume, so they are null until the first resume.
	 */
	@Inject protected ApplicationConfiguration applicationConfiguration;
	@Inject protected Utility utility;

	/**
	 * These keys index the arguments Bundle written in onPause and setRegistrationData, read in
	 * onResume and tested in isfirstTimeLaunch.
	 */
	public final static String ACCOUNT_NUMBER_TEXT_KEY = "account_number_text";
	public final static String ZIP_TEXT_KEY = "zip_text";
	public final static String SPINNER_POSITION_KEY = "spinner_position";
	public final static String SSN_SIN_TEXT_KEY = "ssn_or_sin_text";
	public final static String NIN_TEXT_KEY = "nin_text";

	// create a new instance with arguments to setup the initial state
	public static RegistrationAccountDetailsFragment newInstance(
			WorkflowRegistry destination,
			String actionbarTitle) {
		// Arguments are set before the fragment is attached so that onCreate can read them back.
		RegistrationAccountDetailsFragment myFragment = new RegistrationAccountDetailsFragment();
		myFragment.setArguments(setupBundle(destination, actionbarTitle));
		return myFragment;
	}

	// setup the bundle so the fragment has enough information to construct itself
	private static Bundle setupBundle(WorkflowRegistry destination, String actionbarTitle) {
		Bundle args = new Bundle();
		// These key strings must match the ones read in onCreate.
		args.putSerializable("DESTINATION_KEY", destination);
		args.putString("ACTION_BAR_TITLE_KEY", actionbarTitle);
		return args;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// retrieve the arguments passed in during the construction of this fragment
		Bundle fragmentArguments = getArguments();
		// Assumes the fragment came from newInstance; otherwise getArguments has no Bundle to
		// read.
		actionbarTitle = fragmentArguments.getString("ACTION_BAR_TITLE_KEY");
		destination = (WorkflowRegistry) fragmentArguments.getSerializable("DESTINATION_KEY");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		view = inflater.inflate(R.layout.ads_fragment_registration_account_details, container, false);

		continueButton = (ADSButtonStickyView)view.findViewById(R.id.adsnac_registration_account_details_bt_continue);
		registrationWithAccountView = (RegistrationWithAccountView)view.findViewById(R.id.adsnac_registration_account_details_registrationwithaccount);
		// The ID-type spinner is looked up inside registrationWithAccountView rather than in the
		// root view.
		idTypeSpinner = (FloatLabeledSpinner)registrationWithAccountView.findViewById(R.id.adsnac_registration_account_details_fls_formofid);
		zipCodeEditText = (ValidationEditText)view.findViewById(R.id.adsnac_registration_account_details_vet_zip);
		// Enter or Done on the zip field goes to editorActionListener, which may submit the form;
		// focus then moves down to the account-number field.
		zipCodeEditText.setOnEditorActionListener(editorActionListener);
		zipCodeEditText.setNextFocusDownId(R.id.adsnac_registration_account_details_vet_account_no);
		headline = (TextViewHeadline)view.findViewById(R.id.adsnac_registration_account_details_tv_headline);
		
		if (null != registrationWithAccountView) {
			// Lets the child view receive bus events while this view exists; onDestroyView undoes
			// it with the matching unregister.
			bus.register(registrationWithAccountView);
		}
		// The counter restarts whenever the view is recreated, for example when coming back from
		// the back stack.
		verifyAttemptCounter = 1;
		
		setUniqueId();

		return view;
	}

	private void setUniqueId() {
		// Gives the zip widget's hint, input and error views fixed ids from resources.
		zipCodeEditText.getHintTextView().setId(R.id.zip_code_hint_tv);
		zipCodeEditText.getEditText().setId(R.id.zip_code_edit_text);
		zipCodeEditText.getValidationErrorTextView().setId(R.id.zip_code_error_tv);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (null != registrationWithAccountView) {
			bus.unregister(registrationWithAccountView);
		}

		//Hide soft keyboard
		InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Closes the keyboard opened for the form, using the window token of the view being torn
		// down.
		inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);

		registrationWithAccountView.setCardValidated(false);
	}

	// saving input values
	@Override
	public void onPause() {
		super.onPause();

		// Each value is written even when empty. The zip text is never null, so after the first
		// pause isfirstTimeLaunch returns false.
		getArguments().putString(ACCOUNT_NUMBER_TEXT_KEY, registrationWithAccountView.getAccountNumber());
		getArguments().putString(SSN_SIN_TEXT_KEY, registrationWithAccountView.getSsnSinValue());
		getArguments().putString(NIN_TEXT_KEY, registrationWithAccountView.getNinValue());
		getArguments().putInt(SPINNER_POSITION_KEY, registrationWithAccountView.getIdentificationTypeSelectedPosition());
		getArguments().putString(ZIP_TEXT_KEY, zipCodeEditText.getText().toString());
	}

	// resume with the input values
	@Override
	public void onResume() {
		super.onResume();

		// Injection runs on every resume and sets applicationConfiguration and utility before any
		// code below reads them.
		Injector.inject(this);

		// This must run before the restore steps at the end of this method, because it overwrites
		// the saved argument values with the prefilled data those steps then read.
		setRegistrationData();
		
		setContent();

		setConfiguration();

		setValidation();

		setClickListeners();

		// Restores the account number and zip code from the arguments; on a first launch the
		// values are null.
		registrationWithAccountView.setAccountNumber(getArguments().getString(ACCOUNT_NUMBER_TEXT_KEY));
		zipCodeEditText.setText(getArguments().getString(ZIP_TEXT_KEY));

		// make a temporary copy of spinner listener
		AdapterView.OnItemSelectedListener listener = idTypeSpinner.getSpinner().getOnItemSelectedListener();
		idTypeSpinner.setSpinnerOnChangeListener(null);
		registrationWithAccountView.setIdentificationTypeSelectedPosition(getArguments().getInt(SPINNER_POSITION_KEY));
		String spinnerSelectedItem = (String) idTypeSpinner.getSpinner().getSelectedItem();
		if(spinnerSelectedItem != null) {
			registrationWithAccountView.onIdTypeSelected(spinnerSelectedItem);
		}
		idTypeSpinner.setSpinnerOnChangeListener(listener);

		// The SSN/SIN and NIN values are restored only after the ID type has been applied above.
		registrationWithAccountView.setSsnSinValue(getArguments().getString(SSN_SIN_TEXT_KEY));
		registrationWithAccountView.setNinValue(getArguments().getString(NIN_TEXT_KEY));

		// On a first launch focus goes to the account-number field, and any SSN/SIN error shown by
		// the focus changes is hidden.
		if(isfirstTimeLaunch()){
			registrationWithAccountView.getSsn_sin().clearFocus();
			registrationWithAccountView.getNin().clearFocus();
			registrationWithAccountView.getSsn_sin().hideValidationErrorMessage();
			registrationWithAccountView.getAccountNo().requestFocus();
		}
		
		// The prefilled data is removed once it has been used, so a later resume restores from the
		// arguments instead. Focus is cleared so no field starts out showing an error.
		if(plugin.getDualParameters()!=null && plugin.getDualParameters().get("REGISTRATION_DATA")!=null){
			plugin.getDualParameters().remove("REGISTRATION_DATA");
			View currentFocus = getActivity().getCurrentFocus();
			if (currentFocus != null) {
				currentFocus.clearFocus();
			}
			registrationWithAccountView.getSsn_sin().hideValidationErrorMessage();
		}
		
		// Continue was disabled in setContent; here it is enabled again only if the restored
		// values pass validation.
		checkAllValid();
	}
	
	/**
	 * True only when none of the five keys has been stored. getInt returns 0 for a missing key, so
	 * a saved spinner position of 0 cannot on its own tell a first launch apart. Example: after
	 * one onPause, ZIP_TEXT_KEY holds at least "", so the result is false.
	 */
	private boolean isfirstTimeLaunch() {
		return ((null == getArguments().getString(ACCOUNT_NUMBER_TEXT_KEY)) &&
				(null == getArguments().getString(SSN_SIN_TEXT_KEY)) &&
				(null == getArguments().getString(NIN_TEXT_KEY)) &&
				(0 == getArguments().getInt(SPINNER_POSITION_KEY)) &&
				(null == getArguments().getString(ZIP_TEXT_KEY)));
	}

	private void setContent() {
		showActionBar();
		setActionBarTransparent(false);
		setActionBarTitle(actionbarTitle);
		// Headline and button texts come from configMapper; the button label falls back to an
		// empty string before being upper-cased.
		headline.setText(configMapper.get("enterAccountDetailsKnowAccountBodyTitle").toString());
		continueButton.setLabel(configMapper.get("enterAccountDetailsKnowAccountContinueButtonText").toString("").toUpperCase());
		registrationWithAccountView.setVisibility(View.VISIBLE);
		// The button stays disabled until checkAllValid finds every field valid.
		continueButton.setEnabled(false);
	}

	@Override
	protected void setConfiguration() {
		super.setConfiguration();
		zipCodeEditText.setHint(configMapper.get("enterAccountDetailsKnowAccountZipcodeFieldLabelText").toString(""));
	}

	// onclicklisteners
	protected void setClickListeners() {

		setRightListener(null);
		// The left action-bar button dismisses the flow, and there is no right action.
		getSharedActionBar().setUpLeftListenerForDismissal(getActivity(), false);
		// The child view calls back whenever the validation state of one of its fields changes, so
		// the button state is recomputed for its fields as well as for the zip field.
		registrationWithAccountView.setOnValidationChangeRequest(new EditTextValidationChangeRequest() {
			@Override
			public void onValidationChangeRequest() {
				checkAllValid();
			}
		});

		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The values are copied into fields before the request is sent, because the
				// success handler needs exactly what was submitted.
				zipCode = zipCodeEditText.getText().toString();
				identificationType = registrationWithAccountView.getIdentificationType();
				identificationValue = registrationWithAccountView.getIdentificationValue();
				accountNumber = registrationWithAccountView.getAccountNumber();

				ValidateAccountRequest request = requestFactory.create(ValidateAccountRequest.class)
																	   .initialize(Utility.getAppId(getActivity()),
																	   accountNumber,
																	   identificationType,
																	   identificationValue,
																	   zipCode);
				mAnalytics.trackAction("nac.Submit", "CONTINUE");
				// The screen stays blocked until validateAccountSuccess or validateAccountError
				// calls unblockScreen.
				blockScreen();
				bus.post(request);
			}
		});
	}

	// on-the-fly validation
	private void setValidation(){
		// Errors are shown only when the zip field loses focus. Typing hides any shown error
		// straight away but still updates the Continue button.
		zipCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus){
					if(!zipCodeEditText.testValidity()) {
						zipCodeEditText.showValidationErrorMessage();
					} else {
						zipCodeEditText.hideValidationErrorMessage();
					}
					checkAllValid();
				}
			}
		});

		zipCodeEditText.getEditText().addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				zipCodeEditText.hideValidationErrorMessage();
				checkAllValid();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			public void onTextChanged(CharSequence s, int start, int before, int count){}
		});
	}

	
	// Pressing enter or done on the zip field submits the form when it is valid.
	TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener(){
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
               // For an IME action the key event may be null, so either a non-null Enter key event
               // or IME_ACTION_DONE counts. Returning false leaves the event unconsumed.
               if (((null != event) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER )) || (actionId == EditorInfo.IME_ACTION_DONE )) {
            	   if (isViewValid()) continueButton.performClick();
               }
               return false;
        }
    };
	
	// Show validation errors
	public void checkAllValid(){
		// The button state is recomputed on every call. The error text is also reset on each call,
		// but it is only displayed by showValidationErrorMessage.
		if (isViewValid()) continueButton.setEnabled(true);
		else continueButton.setEnabled(false);
		zipCodeEditText.setValidationErrorText(configMapper.get("registrationAccountDetailsValidateZip").toString());
	}

	private boolean isViewValid() {
		// Both the zip field and the child view's fields must pass.
		return (zipCodeEditText.testValidity() && registrationWithAccountView.isValid());
	}

	/**
	 * Handles the bus reply for a validation request. The success return code starts an UNLINKED
	 * application session and opens the create-account step. Any other code in the reply leads to
	 * one of three dialogs.
	 */
	@Subscribe
	public void validateAccountSuccess(ValidateAccountResponse response){
		// unblock the screen
		unblockScreen();

		mAnalytics.trackAction("nac.RegistrationStarted");
		String returnCode = response.getResponse().getClientReturnHeader().getReturnCode();
		if (ReturnCode.REGISTRATION_VALIDATE_ACCOUNTNO_SUCCESS.toString().equals(returnCode)) {
			// start the application's session
			plugin.startApplicationSession(applicationConfiguration, SessionExtenderConfiguration.Configs.UNLINKED);

			// The division comes from the account handle in the response, while the account
			// number, zip code and ID are the values captured when Continue was pressed.
			String division = response.getResponse().getRegistration().getAccountHandleTO().getDivision().toString();

			Identification identification = new Identification(this.identificationType, identificationValue);
			String email = response.getResponse().getRegistration().getEmail();
			String emailStatus = response.getResponse().getRegistration().getEmailStatus();
			MobilePhone mobilePhone = MobilePhone.convertMobilePhone(response.getResponse().getRegistration().getMobilePhone());
			RegistrationCreateAccountFragment nextNACFragment = RegistrationCreateAccountFragment.newInstance(
					accountNumber,
					division,
					zipCode,
					email,
					emailStatus,
					mobilePhone,
					identification,
					destination,
					actionbarTitle);

			// Moves to the create-account step with a horizontal slide.
			plugin.getFragmentController().changeFragments(nextNACFragment, TransitionType.SLIDE_HORIZONTAL);
		} else if (ReturnCode.REGISTRATION_FAILURE_ALREADY_REGISTERED.toString().equals(returnCode) || ReturnCode.REGISTRATION_ECSUSER_ACCOUNT_ALREADY_REGISTERED.toString().equals(returnCode)) {
			presentAlreadyRegisteredDialog();
		} else if (ReturnCode.REGISTRATION_CYCLE_30_ACCOUNT.toString().equals(returnCode)) {
			// The name of the top back-stack entry is passed to the alert; each link in the chain
			// is null-checked, and the name falls back to "".
			String plugin_fragment_provider = "";
			if (plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().getTopBackStackEntry() != null
					&& plugin.getFragmentController().getTopBackStackEntry().getName() != null)
				plugin_fragment_provider = plugin.getFragmentController().getTopBackStackEntry().getName();
			Utility.alertOK(this.getActivity(),
							configMapper.get("registrationCycleThirty").toString(),
							false,
							plugin_fragment_provider);
		} else { // for any other return code
			String plugin_fragment_provider = "";
			if (plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().getTopBackStackEntry() != null
					&& plugin.getFragmentController().getTopBackStackEntry().getName() != null)
				plugin_fragment_provider = plugin.getFragmentController().getTopBackStackEntry().getName();
			Utility.alertOK(this.getActivity(),
							configMapper.get("registrationAccountInvalid").toString(),
							false,
							plugin_fragment_provider);
		}

	}

	/**
	 * Only the two already-registered codes and the two invalid-account codes are marked with
	 * setHandled; any other code only unblocks the screen and bumps the counter.
	 */
	@Subscribe
	public void validateAccountError(ValidateAccountError event){
		unblockScreen();

		Integer temp = verifyAttemptCounter;
		verifyAttemptCounter++;

		String returnCode = event.getReturnCode();

		if (ReturnCode.REGISTRATION_FAILURE_ALREADY_REGISTERED.toString().equals(returnCode) || ReturnCode.REGISTRATION_ECSUSER_ACCOUNT_ALREADY_REGISTERED.toString().equals(returnCode)) {
			event.setHandled();
			presentAlreadyRegisteredDialog();
		} else {
			if (ReturnCode.REGISTRATION_VALIDATE_ACCOUNTNO_FAILURE.toString().equals(returnCode) || ReturnCode.DATA_VALIDATION_FAILED_TWO.toString().equals(returnCode)) {
				event.setHandled();
				// The dialog is kept in Utility.lastAlertDialog, and its button has a null
				// listener.
				Utility.lastAlertDialog = Utility.alertOneButtonTitle(getActivity(),
																	  configMapper.get("errorRegistrationTitle").toString(),
																	  configMapper.get("registrationAccountInvalid").toString(),
																	  configMapper.get("registrationAccountDetailsInvalidAccountPositiveButtonLabel").toString(),
																	  null,
																	  plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().getTopBackStackEntry() != null && plugin.getFragmentController().getTopBackStackEntry().getName() != null ? plugin.getFragmentController().getTopBackStackEntry().getName() : "");
			}
		}

	}

	/**
	 * The positive button posts a LogoutRequest on the bus rather than just closing the dialog.
	 */
	private void presentAlreadyRegisteredDialog() {
		Utility.lastAlertDialog = Utility.alertOneButtonTitle(getActivity(),
															  configMapper.get("errorRegistrationTitle").toString(),
															  configMapper.get("errorRegistrationAccountDuplicate").toString(),
															  configMapper.get("registrationAccountDetailsInvalidAccountPositiveButtonLabel").toString(),
															  new DialogInterface.OnClickListener() {
																	public void onClick(DialogInterface dialog, int whichButton) {
																		 final LogoutRequest request = (LogoutRequest) requestFactory.create(LogoutRequest.class);
																		 bus.post(request);
																	}
															  },
															  plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().getTopBackStackEntry() != null && plugin.getFragmentController().getTopBackStackEntry().getName() != null ? plugin.getFragmentController().getTopBackStackEntry().getName() : "");
	}

	private void setRegistrationData() {
		if(plugin.getDualParameters()!=null){
			// Copies any prefilled registration data into the arguments so that onResume restores
			// it into the views. The entry stays in the dual parameters until onResume removes it.
			RegistrationData mRegistrationData = (RegistrationData) plugin.getDualParameters().get("REGISTRATION_DATA");
			if (mRegistrationData != null) {
				getArguments().putString(ACCOUNT_NUMBER_TEXT_KEY, mRegistrationData.getAccountNo());
				getArguments().putString(SSN_SIN_TEXT_KEY, mRegistrationData.getSsn_sin());
				getArguments().putString(NIN_TEXT_KEY, mRegistrationData.getNin());
				getArguments().putInt(SPINNER_POSITION_KEY, mRegistrationData.getFormOfId());
				getArguments().putString(ZIP_TEXT_KEY, mRegistrationData.getZipcode());
				// The account id is masked only when the form was prefilled from
				// REGISTRATION_DATA.
				registrationWithAccountView.maskAccountId();
				//Re-initialize analytics with the SDK config url
				mAnalytics.reInitialize(utility.getAnalyticsConfigUrl(plugin));
				mAnalytics.trackAction("nac.intCampaign", (String) plugin.getDualParameters().get("KEY_INT_CAMPAIGN_ANALYTICS_DATA"));
			}
		}
	}
	 
	/**
	 * Posts a dismissal request, then packs the current five inputs into RegistrationData under
	 * the same fields that setRegistrationData reads. This data goes to the dismissal handler with
	 * the WRONG_ACCOUNT_NUMBER reason.
	 */
	@Subscribe
	public void redirectToSecureView(OnRedirectToSecureHome event){
		bus.post(new DismissalRequest(plugin.getFragmentController().getActivity()));
        RegistrationData mRegistrationData = new RegistrationData();
        mRegistrationData.setAccountNo(registrationWithAccountView.getAccountNumber());
        mRegistrationData.setSsn_sin(registrationWithAccountView.getSsnSinValue());
        mRegistrationData.setNin(registrationWithAccountView.getNinValue());
        mRegistrationData.setZipcode(zipCodeEditText.getText().toString());
        mRegistrationData.setFormOfId(registrationWithAccountView.getIdentificationTypeSelectedPosition());
        DismissalData mDismissalData = new DismissalData(DismissalData.WRONG_ACCOUNT_NUMBER, plugin.getApplication(), plugin.getEnvironment(), plugin.getADSKey().getRetailerName());
        mDismissalData.setRegistrationData(mRegistrationData);
        plugin.getDismissalHandler().handleDismissal(mDismissalData);
	}
 
}
