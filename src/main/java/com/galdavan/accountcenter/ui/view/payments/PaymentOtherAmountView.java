/*
 * Shows an editable payment amount field with a continue button and, on continue, turns the
 * entered text into a dollar amount and publishes it on the event bus. initializeView inflates the
 * layout, wires a focus listener and a text watcher, reads button colors from configMapper, and
 * then installs the click listener. The two listeners and the color fields share one rule: a valid
 * field enables the button in the configured action colors, and an invalid one disables it, shows
 * the error message and applies the disabled colors. The value is only stored and posted when it
 * does not exceed the account's unbilled balance across all plans.
 */
package com.galdavan.accountcenter.ui.view.payments;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.OtherAmountChanged;
import com.galdavan.accountcenter.ui.view.ADSButtonView;
import com.galdavan.accountcenter.ui.view.ValidationEditText;
import com.galdavan.accountcenter.utility.Utility;

public class PaymentOtherAmountView extends PaymentBaseView
{
	private static final String TAG = PaymentOtherAmountView.class.getSimpleName();
	/**
	 * Last accepted amount in dollars. It is set by a successful continue or by setOtherAmount,
	 * and stays null until then.
	 */
	private Double otherAmount;
	/**
	 * The enabled colors are filled only when config has "primaryActionBackground"; otherwise they
	 * keep the int default of zero.
	 */
	private int currentContinueTextColor;
	private int currentContinueBackgroundColor;
	private int disableContinueButtonColor;
	private int disableContinueTextColor;
	private ADSButtonView continueButton;
	private ValidationEditText otherAmountText;

	public PaymentOtherAmountView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public PaymentOtherAmountView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected void initializeView()
	{
		Injector.inject(this);

		bus.register(this);

		LayoutInflater vi = (LayoutInflater) context.getSystemService
			      (Context.LAYOUT_INFLATER_SERVICE);
		vi.inflate(R.layout.ads_view_payment_other_amount, this);

		setupAnimations();

		scrollView = (NestedScrollView)findViewById(R.id.adsnac_payment_other_amount_scrollview);

		//Let's setup all of the text and background
		continueButton = (ADSButtonView)findViewById(R.id.adsnac_payment_other_amount_bt_continue);
		otherAmountText = (ValidationEditText)findViewById(R.id.adsnac_payment_other_amount_vet_amount);
		// The initial text is set before the text watcher is attached, so it is not validated
		// here; the button starts disabled by the lines below regardless.
		otherAmountText.setText(getResources().getString(R.string.adsnac_otherAmountInitialAmount));
		otherAmountText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// Validates when the field loses focus, so leaving an invalid field disables continue even
		// if no text change fired.
		otherAmountText.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{		    
		    public void onFocusChange(View v, boolean hasFocus)
		    {
		        if (!hasFocus)
		        {
					if (otherAmountText.testValidity()) {
						otherAmountText.hideValidationErrorMessage();
						continueButton.setEnabled(true);
						continueButton.setBackgroundColor(currentContinueBackgroundColor);
						continueButton.setLabelColor(currentContinueTextColor);
					} else {
						otherAmountText.showValidationErrorMessage();
						continueButton.setEnabled(false);
						continueButton.setBackgroundColor(disableContinueButtonColor);
						continueButton.setLabelColor(disableContinueTextColor);
					}
		        }
		    }
		});

		// Re-runs the same validation on every edit, so the button state always follows the latest
		// text.
		otherAmountText.getEditText().addTextChangedListener(new TextWatcher() {
	        public void afterTextChanged(Editable s){
				if (otherAmountText.testValidity()) {
					otherAmountText.hideValidationErrorMessage();
					continueButton.setEnabled(true);
					continueButton.setBackgroundColor(currentContinueBackgroundColor);
					continueButton.setLabelColor(currentContinueTextColor);
				} else {
					otherAmountText.showValidationErrorMessage();
					continueButton.setEnabled(false);
					continueButton.setBackgroundColor(disableContinueButtonColor);
					continueButton.setLabelColor(disableContinueTextColor);
				}
	        }
	        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	        public void onTextChanged(CharSequence s, int start, int before, int count){}
	    });

		if (configMapper.has("primaryActionBackground"))
		{
			currentContinueBackgroundColor = configMapper.get("primaryActionBackground").toColor();
			currentContinueTextColor = configMapper.get("primaryActionColor").toColor();
		}
		// Continue stays disabled in the disabled colors until one of the listeners above finds
		// valid input.
		continueButton.setEnabled(false);
		disableContinueButtonColor = configMapper.get("primaryActionDisabledBackground").toColor();
		disableContinueTextColor = configMapper.get("primaryActionDisabledColor").toColor();
		continueButton.setBackgroundColor(disableContinueButtonColor);
		continueButton.setLabelColor(disableContinueTextColor);

		continueButton.setLabel(configMapper.get("paymentAmountSubmitButtonText").toUpperCaseString(""));
		setConfiguration();
		setClickListeners();
	}

	private void setClickListeners()
	{
		continueButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Returns early for a disabled button, so only text that passed validation is
				// parsed below.
				if(continueButton.isEnabled())
				{
					continueButton.setEnabledBackgroundColor(configMapper.get("primaryActionBackground").toString());

					if(!otherAmountText.getText().toString().isEmpty())
					{
						// Removes every "$", "," and "." and divides by 100, so the text is read
						// as a count of cents; for example "$1,234.56" becomes "123456", which
						// gives 1234.56.
						Double originalValue = Double.valueOf(otherAmountText.getText().toString().replaceAll("[$,.]", ""))/100;

						// An amount above the unbilled balance only raises an OK alert with the
						// failure message; otherAmount is left unchanged and no event is posted.
						// The last argument is the name of the top back-stack entry, or an empty
						// string when any link in that chain is null.
						if(originalValue > plugin.getAccount().getAccountHistoryData().getUnbilledData().getBalanceAllPlans())
						{
							Utility.alertOK((Activity)PaymentOtherAmountView.this.getContext(),
							configMapper.get("paymentOneTimeFailure").toString(), false,
							plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().getTopBackStackEntry() != null && plugin.getFragmentController().getTopBackStackEntry().getName() != null ? plugin.getFragmentController().getTopBackStackEntry().getName() :"");
						}
						else
						{
							otherAmount = originalValue;
							bus.post(new OtherAmountChanged(otherAmount));
						}
						// The keyboard is hidden whether the amount was accepted or rejected.
						Utility.hideSoftKeyBoard(context, otherAmountText);
					}
				}
			}
		});
	}

	private void setConfiguration()
	{

	}

	public Double getOtherAmount()
	{
		return otherAmount;
	}

	/**
	 * Stores the amount and shows it through Utility.formatAmount; otherAmountText must already
	 * exist, so call this only after initializeView.
	 */
	public void setOtherAmount(Double amount)
	{
		this.otherAmount = amount;
		otherAmountText.setText(Utility.formatAmount(otherAmount));
	}


	protected void setupAnimations()
	{ }

	/**
	 * Unregisters from the bus only when the runtime finalizes this object, balancing the register
	 * call in initializeView.
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		bus.unregister(this);
	}

}
