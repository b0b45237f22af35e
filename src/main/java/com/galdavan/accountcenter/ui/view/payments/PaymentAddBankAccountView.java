/*
 * Shows a form for adding a bank account: nickname, routing number, account number and a
 * confirmation of the account number. Focus and text listeners re-run checkAllValid, which enables
 * the continue button only while the routing and account fields pass their own validation and the
 * confirmation text equals the account text. Pressing continue hands the entered values to
 * PaymentsDataCache. That cache reports success by calling update with ADD_BANK_ACCOUNT, and this
 * view then refreshes the account list, posts bus events, clears the form and unblocks the screen.
 * Service failures arrive on the bus as AddBankAccountError, and each return code is mapped to a
 * configured alert message.
 */
package com.galdavan.accountcenter.ui.view.payments;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.BankAccountAdded;
import com.galdavan.accountcenter.bus.Observers;
import com.galdavan.accountcenter.bus.PaymentGoBackToRequest;
import com.galdavan.accountcenter.bus.ShowPaymentHelpRequest;
import com.galdavan.accountcenter.model.PaymentViewStateType;
import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.BankAccount;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;
import com.galdavan.accountcenter.network.model.response.error.AddBankAccountError;
import com.galdavan.accountcenter.ui.payments.PaymentOverviewFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSTextViewLink;
import com.galdavan.accountcenter.ui.view.ValidationEditText;
import com.galdavan.accountcenter.utility.PaymentsDataCache;
import com.galdavan.accountcenter.utility.Utility;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.WeakHashMap;

public class PaymentAddBankAccountView extends PaymentBaseView implements Observer{

	@Inject
	protected Mediation mediation;
	
	/**
	 * Receives the add request from the continue button; because this view registers as its
	 * observer, it also reports completion back through update.
	 */
	@Inject
    public
    PaymentsDataCache paymentsDataCache;

	protected ADSButtonStickyView continueButton;
	private EditText bankAccountNickName;
	private ValidationEditText bankAccountRoutingNumber;
	private ValidationEditText bankAccountAccountNumber;
	private ValidationEditText bankAccountConfirmAccountNumber;
	private ADSTextViewLink whereIsRoutingNumber;
	private ADSTextViewLink whereIsAccountNumber;
	/**
	 * Holds only the routing and account fields; the nickname is never validated, and the
	 * confirmation field is checked by comparing its text rather than through this array.
	 */
	private ValidationEditText[] allFields;
	/**
	 * Maps the inner keyboard_ob_edittext of each validated field back to its wrapper, so a focus
	 * callback that reports the inner view can find the ValidationEditText to test; views with no
	 * entry are skipped.
	 */
	private WeakHashMap<View, WeakReference<ValidationEditText>> validationEtMap;

	//current bank accounts
	private List<BankAccount> currentBankAccounts;

	//most recently added bank account
	private BankAccount recentlyAddedBankAccount;

	public PaymentAddBankAccountView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PaymentAddBankAccountView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Stays null until the first ADD_BANK_ACCOUNT update has run.
	 */
	public BankAccount getRecentlyAddedBankAccount(){
		return recentlyAddedBankAccount;
	}

	@Override
	protected void initializeView() {
        Injector.inject(this);
        bus.register(this);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater != null) {
			inflater.inflate(R.layout.ads_view_payment_add_bank_account, this);
		}

		scrollView = (NestedScrollView) findViewById(R.id.adsnac_payment_add_bank_account_scrollview);
		continueButton = (ADSButtonStickyView) findViewById(R.id.adsnac_payment_add_bankaccount_button_continue);
		bankAccountNickName = (EditText) findViewById(R.id.adsnac_payment_add_bankaccount_et_nickname);
		bankAccountRoutingNumber = (ValidationEditText) findViewById(R.id.adsnac_payment_add_bankaccount_et_routing_number);
		bankAccountAccountNumber = (ValidationEditText) findViewById(R.id.adsnac_payment_add_bankaccount_et_account_number);
		bankAccountConfirmAccountNumber = (ValidationEditText) findViewById(R.id.adsnac_payment_add_bankaccount_et_confirm_account_number);
		whereIsRoutingNumber = (ADSTextViewLink) findViewById(R.id.adsnac_payment_add_bank_account_tv_whererouting);
		whereIsAccountNumber = (ADSTextViewLink) findViewById(R.id.adsnac_payment_add_bank_account_tv_whereaccount);


		// These calls must follow the findViewById lookups above, because each one dereferences
		// the fields found there; setConfiguration also starts the continue button disabled.
		setNextFocusSequence();
		setValidation();
		setConfiguration();
		setClickListeners();
		paymentsDataCache.addObserver(this);

		validationEtMap = new WeakHashMap<View, WeakReference<ValidationEditText>>();
		validationEtMap.put(bankAccountRoutingNumber.findViewById(R.id.keyboard_ob_edittext), new WeakReference<ValidationEditText>(bankAccountRoutingNumber));
		validationEtMap.put(bankAccountAccountNumber.findViewById(R.id.keyboard_ob_edittext), new WeakReference<ValidationEditText>(bankAccountAccountNumber));
	}

	private void setNextFocusSequence() {
		bankAccountNickName.setNextFocusDownId(R.id.adsnac_payment_add_bankaccount_et_routing_number);
		bankAccountRoutingNumber.setNextFocusDownId(R.id.adsnac_payment_add_bankaccount_et_account_number);
		bankAccountAccountNumber.setNextFocusDownId(R.id.adsnac_payment_add_bankaccount_et_confirm_account_number);
	}

	private void setValidation() {
		allFields = new ValidationEditText[] { bankAccountRoutingNumber, bankAccountAccountNumber };

        OnFocusChangeListener focusListener = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                	WeakReference<ValidationEditText> reference = validationEtMap.get(v);
                	if (reference != null) {
		                final ValidationEditText edtTxt = reference.get();
						// The flag passed on is whether the field has a non-empty error text set.
						if (!edtTxt.testValidity()) {
							edtTxt.showValidationErrorMessage(!TextUtils.isEmpty(edtTxt.getValidationErrorText()));
						} else {
							edtTxt.hideValidationErrorMessage();
						}
                	}
                }
                // Runs on every focus change, both gain and loss, so the button state keeps up
                // even when no error is shown.
                checkAllValid();
            }
        };
        bankAccountRoutingNumber.setOnFocusChangeListener(focusListener);
        bankAccountAccountNumber.setOnFocusChangeListener(focusListener);

        // Re-checks on each edit of the account number so the button updates without a focus
        // change; routing number edits are re-checked only when its focus changes.
        bankAccountAccountNumber.getEditText().addTextChangedListener(new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkAllValid();
        }
        });

		 bankAccountConfirmAccountNumber.setOnFocusChangeListener(new OnFocusChangeListener(){

			 @Override
			 public void onFocusChange(final View view, boolean focus) {
				 if (!focus) {
					 // The confirmation's own validity is tested first; only if that passes is it
					 // compared with the account number. For example, account "12345" with
					 // confirmation "12354" passes the first test and then shows the mismatch
					 // message.
					 if (!bankAccountConfirmAccountNumber.testValidity()) {
						 bankAccountConfirmAccountNumber.setValidationErrorText(configMapper.get("paymentAddAccountValidateConfirmAccountNumber").toString());
						 bankAccountConfirmAccountNumber.showValidationErrorMessage(false);
					 } else if (!TextUtils.equals(bankAccountConfirmAccountNumber.getText(), bankAccountAccountNumber.getText())) {
						 bankAccountConfirmAccountNumber.setAndShowValidationErrorMessage(configMapper.get("paymentAddAccountValidateAccountNumberWithConfirmAccountNumber").toString());
					 } else {
						 bankAccountConfirmAccountNumber.hideValidationErrorMessage();
					 }
				 }
				 checkAllValid();
			 }

		 });

		 bankAccountConfirmAccountNumber.getEditText().addTextChangedListener(new TextWatcher() {

			 @Override
			 public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
			 }

			 @Override
			 public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

			 }

			 @Override
			 public void afterTextChanged(Editable editable) {
				 checkAllValid();
			 }
		 });

		 whereIsAccountNumber.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 mAnalytics.trackAction("nac.PaymentHelp", "Where is my Routing Number?");
				 // Both links record the same analytics label; this one posts the account-number
				 // help title, and the keyboard is hidden after the request is posted.
				 bus.post(new ShowPaymentHelpRequest(configMapper.get("paymentAddAccountAccountInstructionsTitle").toString()));
				 Utility.hideSoftKeyBoard(context, whereIsAccountNumber);
			 }
		 });

		 whereIsRoutingNumber.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 mAnalytics.trackAction("nac.PaymentHelp", "Where is my Routing Number?");
				 bus.post(new ShowPaymentHelpRequest(configMapper.get("paymentAddAccountRoutingInstructionsTitle").toString()));
				 Utility.hideSoftKeyBoard(context, whereIsRoutingNumber);
			 }
		 });
	}

	private void setConfiguration() {
		bankAccountNickName.setHint(configMapper.get("paymentAddAccountBankFieldLabelText").toString());
		bankAccountRoutingNumber.setHint(configMapper.get("paymentAddAccountRoutingFieldLabelText").toString());
		bankAccountAccountNumber.setHint(configMapper.get("paymentAddAccountAccountFieldLabelText").toString());
		bankAccountConfirmAccountNumber.setHint(configMapper.get("paymentAddAccountConfirmFieldLabelText").toString());

		// Disabled until checkAllValid first finds every check passing.
		continueButton.setEnabled(false);
		continueButton.setLabel(configMapper.get("paymentAddAccountSubmitButtonText").toUpperCaseString(""));

		// The routing field keeps whatever error text it already had unless the configuration
		// supplies a non-empty one.
		if (!TextUtils.isEmpty(configMapper.get("paymentAddAccountRoutingFieldErrorLabelText").toString())) {
			bankAccountRoutingNumber.setValidationErrorText(configMapper.get("paymentAddAccountRoutingFieldErrorLabelText").toString());
		}
	}

	private void setClickListeners() {
		continueButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

                // The text is read raw with no validation here; this relies on the button being
                // enabled only after checkAllValid passed. The confirmation is not sent, since it
                // must equal the account number.
                String nickName = bankAccountNickName.getText().toString();
                String routingNumber = bankAccountRoutingNumber.getText().toString();
                String  accountNumber = bankAccountAccountNumber.getText().toString();
                paymentsDataCache.addBankAccount(nickName,routingNumber,accountNumber);
			}
		});
	}

	/**
	 * Enables the button only when each field in allFields passes testValidity and the
	 * confirmation text equals the account text. Passing fields also have their error hidden, but
	 * a failing field's error is never shown here. For example, valid routing, account "1234" and
	 * confirmation "123" leave the button disabled and the confirmation's error untouched.
	 */
	public void checkAllValid() {
		boolean allvalid = true;
		for (ValidationEditText currentField : allFields) {
			if (!currentField.testValidity()) {
				allvalid = false;
			} else {
				currentField.hideValidationErrorMessage();
			}
		}
		if (!TextUtils.equals(bankAccountConfirmAccountNumber.getText(), bankAccountAccountNumber.getText())) {
			allvalid = false;
		} else {
			bankAccountConfirmAccountNumber.hideValidationErrorMessage();
		}

		if (allvalid) {
			continueButton.setEnabled(true);
		}  else {
			continueButton.setEnabled(false);
		}
	}

	/**
	 * Clears all four fields and hides their errors, leaving the form ready for the next account
	 * after a successful add.
	 */
	public void resetViewData() {
		bankAccountAccountNumber.setText("");
		bankAccountAccountNumber.hideValidationErrorMessage();
		bankAccountNickName.setText("");
		bankAccountRoutingNumber.setText("");
		bankAccountRoutingNumber.hideValidationErrorMessage();
		bankAccountConfirmAccountNumber.setText("");
		bankAccountConfirmAccountNumber.hideValidationErrorMessage();
	}

	protected void handleError(BaseServiceError event, String message) {
		event.setHandled();
		// Network errors are marked handled but get no alert here; the last screen passed to the
		// alert is empty when plugin is null.
		if (!event.isNetworkError()) {
			Utility.alertOK((Activity)getContext(), message, false, plugin != null ? plugin.getLastScreen() : "");
		}
	}


	@Subscribe
	public void onSaveBankAccountError(AddBankAccountError event) {
		// A null return code leaves the event unhandled and shows nothing. Codes are matched by
		// string against each ReturnCode's toString, and any code not listed gets the generic
		// message.
		if (event.getReturnCode() != null) {
			if (event.getReturnCode().equals(ReturnCode.BANKACC_UPDATE_FAILURE.toString())) {
				handleError(event, configMapper.get("errorPaymentAddAccountUpdateFailure").toString(""));
			} else if (event.getReturnCode().equals(ReturnCode.BANKACC_ACH_INVALID_ROUTING_NO.toString())) {
				handleError(event, configMapper.get("errorPaymentAddAccountInvalidRouting").toString(""));
			} else if (event.getReturnCode().equals(ReturnCode.BANKACC_ACH_INVALID_CHECK_ACCOUNT_NO.toString())) {
				handleError(event, configMapper.get("errorPaymentAddAccountInvalidChecking").toString(""));
			} else if (event.getReturnCode().equals(ReturnCode.BANKACC_ACH_RETURN_CHECK.toString())) {
				handleError(event, configMapper.get("paymentAccountInvalid").toString(""));
			} else if (event.getReturnCode().equals(ReturnCode.BANKACC_ADD_MAX_LIMIT_FAILURE.toString())) {
				handleError(event, configMapper.get("tooManyBankAccounts").toString(""));
			} else if (event.getReturnCode().equals(ReturnCode.BANKACC_ACCOUNT_ALREADY_ON_FILE.toString())) {
				handleError(event, configMapper.get("paymentBankAccountAlreadyOnFile").toString(""));
			} else {
				handleError(event, configMapper.get("globalGenericError").toString(""));
			}
		}
	}

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Unregistration happens only here, so the view keeps getting bus events until the garbage
        // collector finalizes it.
        bus.unregister(this);
    }

    @Override
	public void update(Observable observable, Object data){

		// The payload must be an Observers value: any other type throws ClassCastException, and
		// null throws when the switch runs.
		Observers type = (Observers)data;
		switch(type){
			case ADD_BANK_ACCOUNT:
			{
                mAnalytics.trackAction("nac.Submit", "DONE");
                mAnalytics.trackAction("nac.paymentBankAcctAddition");
                PaymentOverviewFragment.refreshList();
                Account account = plugin.getAccount();
                // If the plugin has no account, currentBankAccounts keeps its earlier value, which
                // can be null, and the latest-account lookup then runs on that.
                if (account != null) {
                    currentBankAccounts =  account.getBankAccounts();
                }
                recentlyAddedBankAccount = BankAccount.findLatestBankAccount(currentBankAccounts);
                // Listeners get the refreshed list before navigation returns to the overview;
                // after that the form is cleared and the screen unblocked.
                bus.post(new BankAccountAdded(currentBankAccounts));
                bus.post(new PaymentGoBackToRequest(PaymentViewStateType.OVERVIEW));
                resetViewData();
				plugin.getFragmentController().unblockScreen();
				break;
			}
			default:
				break;
		}
	}

	public ADSTextViewLink getWhereIsRoutingNumber() {
		return whereIsRoutingNumber;
	}

	public ADSTextViewLink getWhereIsAccountNumber() {
		return whereIsAccountNumber;
	}

}
