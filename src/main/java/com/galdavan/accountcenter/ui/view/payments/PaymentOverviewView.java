/*
 * Builds the payment overview screen: rows for date, amount and bank account, an HTML instructions
 * panel, a sticky continue button and an optional late-fee banner. initializeView inflates the
 * layout, finds the views, fills labels and due-date text through setContent, and then attaches
 * click listeners. Each click listener posts a PaymentViewStateType on the bus, so navigation is
 * left to whoever listens for it. setValues fills the row values from a PaymentTransaction and
 * needs the views found in initializeView. editMode only changes analytics: it picks the action
 * names and decides whether the bad-account error is tracked.
 */
package com.galdavan.accountcenter.ui.view.payments;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.PaymentGoBackRequest;
import com.galdavan.accountcenter.model.PaymentTransaction;
import com.galdavan.accountcenter.model.PaymentViewStateType;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSWebView;
import com.galdavan.accountcenter.ui.view.ListButtonValueView;
import com.galdavan.accountcenter.utility.StringUtility;
import com.galdavan.accountcenter.utility.TemplateString;
import com.galdavan.accountcenter.utility.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class PaymentOverviewView extends PaymentBaseView
{
	private static final String TAG = PaymentOverviewView.class.getSimpleName();
	/**
	 * Fallback cut-off text, returned when the configured hour cannot be parsed.
	 */
	private static String DEFAULT_PAYMENT_CUTOFF_TIME = "8 PM";
	/**
	 * Cut-off times are always shown in this zone, and it also stands in when no zone is
	 * configured.
	 */
	private static TimeZone DEFAULT_PAYMENT_TIME_ZONE = TimeZone.getTimeZone("America/New_York");
	/**
	 * Due-date details end with this, so the row reads "Due MM/dd/yyyy by " followed by the
	 * extended cut-off text.
	 */
	private final String byStringToBeAppended = " by ";

	protected ListButtonValueView buttonPaymentDate;
	private ListButtonValueView buttonPaymentAmount;
	private ListButtonValueView buttonBankAccount;
	protected ADSWebView instructions;
	protected LinearLayout avoidLateFeeBannerContainer;


	/**
	 * setContent passes this value to setEditMode, so it stays false until a caller sets it;
	 * clicks and setValues read it later.
	 */
	private boolean editMode = false;


	public PaymentOverviewView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public PaymentOverviewView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected void initializeView()
	{
		super.initializeView();

		LayoutInflater vi = (LayoutInflater) context.getSystemService
			      (Context.LAYOUT_INFLATER_SERVICE);

		if (vi != null)
		{
			vi.inflate(R.layout.ads_view_payment_overview, this);
		}

		buttonPaymentDate = (ListButtonValueView)findViewById(R.id.adsnac_payment_overview_lb_paymentdate);
		buttonPaymentAmount = (ListButtonValueView)findViewById(R.id.adsnac_payment_overview_lb_paymentamount);
		buttonBankAccount = (ListButtonValueView)findViewById(R.id.adsnac_payment_overview_lb_bankaccount);

		instructions = (ADSWebView) findViewById(R.id.adsnac_payment_overview_tvb_instructions);

		continueButton = (ADSButtonStickyView)findViewById(R.id.adsnac_payment_overview_bt_continue);

		scrollView = (NestedScrollView)findViewById(R.id.adsnac_payment_overview_scrollview);

		avoidLateFeeBannerContainer = (LinearLayout)findViewById(R.id.adsnac_payment_overview_lb_paymentdate_avoid_late_fee_banner_container);

		// Let's setup all of the text and background
		setContent();
		setClickListeners();

		// Records a payment start each time the view is initialized.
		mAnalytics.trackAction("nac.PaymentStarted");
	}

	/**
	 * Runs only when the account, history, last statement and due date are all non-null. Otherwise
	 * the due text, cut-off, minimum-due text and banner are all skipped.
	 */
	protected void setDateDueDetails()
	{
		if (plugin.getAccount() != null && plugin.getAccount().getAccountHistoryData() != null
		&& plugin.getAccount().getAccountHistoryData().getLastStatementData() != null && plugin.getAccount().getAccountHistoryData().getLastStatementData().getPaymentDueDate() != null)
		{
			String formattedAmount = Utility.formatDate(plugin.getAccount().getAccountHistoryData().getLastStatementData().getPaymentDueDate(), "MM/dd/yyyy");
			String dueDateText = "Due " + formattedAmount + byStringToBeAppended;
			buttonPaymentDate.getDetails().setText(dueDateText);

			// For example, a cut-off that comes out as "8 PM" is shown as "8 PM ET".
			String cutOffTimeText = getEasternStandardCutOffTime() + " ET";
			buttonPaymentDate.getDetailsExtended().setText(cutOffTimeText);
			buttonPaymentDate.getDetailsExtendedWrapper().setVisibility(VISIBLE);
			setMinAmountDetails();
			if(checkIfBannerShouldBeDisplayed())
			{
				showBanner();
			}
			buttonPaymentAmount.getDetailsExtendedWrapper().setVisibility(VISIBLE);
		}
	}

	/**
	 * Returns true only when the minimum due is positive, the due date and today format to the
	 * same MM/dd/yyyy string, and the config flag is on. Any exception, including a null link in
	 * the account chain, is logged and gives false.
	 */
	private boolean checkIfBannerShouldBeDisplayed()
	{
		boolean bannerToBeDisplayedOnPaymentPage = false;

		try
		{
			if(plugin.getAccount().getAccountHistoryData().getLastStatementData().getMinimumDueAmount()>0 &&
			Utility.formatDate(plugin.getAccount().getAccountHistoryData().getLastStatementData().getPaymentDueDate(), "MM/dd/yyyy").
					equals(Utility.formatDate(new Date(), "MM/dd/yyyy")) && configMapper.get("paymentLateFeeBannerDisplay").toBoolean())
			{
				bannerToBeDisplayedOnPaymentPage = true;
			}
		}
		catch (NullPointerException e)
		{
			Log.e(TAG, "checkIfBannerShouldBeDisplayed: "+e.getMessage());
		}
		catch (Exception e)
		{
			Log.e(TAG, "checkIfBannerShouldBeDisplayed: "+e.getMessage());
		}

		return bannerToBeDisplayedOnPaymentPage;
	}

	protected void showBanner()
	{
		// The second resource call replaces the first, and the setBackgroundColor call at the end
		// replaces the background again with the configured banner color.
		avoidLateFeeBannerContainer.setBackgroundResource(R.drawable.ads_cell_bordertopbottom);
		avoidLateFeeBannerContainer.setBackgroundResource(R.drawable.ads_cell_bordertop);
		avoidLateFeeBannerContainer.setVisibility(View.VISIBLE);
		avoidLateFeeBannerContainer.setBackgroundColor(Utility.parseColor(configMapper.get("paymentLateFeeBackgroundColor").toString()));
	}

	/**
	 * Writes "Min Due " plus the formatted minimum, and uses 0.0 when any link in the account
	 * chain or the amount itself is null.
	 */
	protected void setMinAmountDetails()
	{
		buttonPaymentAmount.setDetailsText("Min Due " +
				Utility.formatAmount(
						(plugin.getAccount() != null && plugin.getAccount().getAccountHistoryData() != null && plugin.getAccount().getAccountHistoryData().getLastStatementData() != null && plugin.getAccount().getAccountHistoryData().getLastStatementData().getMinimumDueAmount() != null) ?
								plugin.getAccount().getAccountHistoryData().getLastStatementData().getMinimumDueAmount().doubleValue() : 0.0));
	}

	private void setContent()
	{
		buttonPaymentDate.setLabel(configMapper.get("paymentDetailsDateFieldLabelText").toString());
		buttonPaymentAmount.setLabel(configMapper.get("paymentDetailsAmountFieldLabelText").toString());
		buttonBankAccount.setLabel(configMapper.get("paymentDetailsBankAccountFieldLabelText").toString());

		setDateDueDetails();

		buttonBankAccount.setRowBackground(true);
		continueButton.setLabel(configMapper.get("paymentDetailsContinueButtonText").toUpperCaseString(""));
		instructions.getSettings().setMinimumFontSize(getResources().getInteger(R.integer.adsnac_text_title_size_15));
		// The asset base URL lets relative references in the templated HTML resolve against the
		// app's assets. The "styles" config is passed into the template.
		instructions.loadDataWithBaseURL("file:///android_asset/",
				Utility.applyTemplate(getContext(), getPaymentDetailsInstructionsWithTime(),
						configMapper.get("styles").toString()), "text/html", "utf-8", null);

		setEditMode(editMode);
	}

	/**
	 * Returns Time instruction HTML for payment overview page.
	 *
	 * @return - String
	 */
	String getPaymentDetailsInstructionsWithTime()
	{
		// When "paymentDetailsFormattedInstructions" has no value, the plain
		// "paymentDetailsInstructions" text is used as is. Otherwise the
		// "paymentDetailsTimeInstructions" template has its paymentCutOffFormattedTime placeholder
		// replaced with the computed cut-off.
		if(!configMapper.get("paymentDetailsFormattedInstructions").hasValue())
		{
			return configMapper.get("paymentDetailsInstructions").toString();
		}
		else
		{
			return TemplateString.with(configMapper.get("paymentDetailsTimeInstructions").toString())
					.replace("paymentCutOffFormattedTime", getEasternStandardCutOffTime())
					.done();
		}
	}

	/**
	 * Reads the configured hour, which defaults to 0, as a time of day in the configured zone and
	 * formats it as "h a" in the fixed display zone. Only "H" is parsed, so the zone abbreviation
	 * appended after it is ignored. The parsed instant falls on the epoch date in January, so
	 * winter offsets apply; for example, hour 17 with America/Chicago gives "6 PM", and hour 0 in
	 * the display zone gives "12 AM". A null zone string uses the default zone.
	 */
	public String getEasternStandardCutOffTime()
	{
		Integer cutOffHour = configMapper.get("paymentCutOffHour").toInt(0);
		final String timeZoneStr = configMapper.get("paymentTimeZone").toString();
		TimeZone modelTimeZone = (timeZoneStr == null) ? DEFAULT_PAYMENT_TIME_ZONE : TimeZone.getTimeZone(timeZoneStr);
		SimpleDateFormat sdf24Hour = getSimpleDateFormat("H", modelTimeZone);
		SimpleDateFormat sdf = getSimpleDateFormat("h a", DEFAULT_PAYMENT_TIME_ZONE);

		try
		{
			// If the text does not start with a parseable hour, the ParseException path returns
			// the fixed "8 PM" fallback.
			return sdf.format(sdf24Hour.parse(cutOffHour + " " + modelTimeZone.getDisplayName(false, TimeZone.SHORT)));
		}
		catch (ParseException e)
		{
			return DEFAULT_PAYMENT_CUTOFF_TIME;
		}
	}

	/**
	 * A fresh formatter is built on each call, so no SimpleDateFormat instance is shared between
	 * calls.
	 */
	private SimpleDateFormat getSimpleDateFormat(String dateFormat, TimeZone timeZone)
	{
		SimpleDateFormat sdf24Hour = new SimpleDateFormat(dateFormat);
		sdf24Hour.setTimeZone(timeZone);
		return sdf24Hour;
	}

	@Override
	public void setValues(final PaymentTransaction paymentTransaction)
	{
		super.setValues(paymentTransaction);

		// Without a payment date, the date row keeps its earlier value and gets no chevron.
		if(paymentTransaction.getPaymentDate() != null)
		{
			buttonPaymentDate.setChevron();

			buttonPaymentDate.setValue(Utility.formatDate(paymentTransaction.getPaymentDate(), "MM/dd/yyyy"));
		}

		buttonPaymentAmount.setValue(Utility.formatAmount(paymentTransaction.getPaymentAmount()));

		if (paymentTransaction.getBankAccount() != null)
		{
			final String nickName = Utility.formatEmptyNickname(plugin.getContentConfigurationMap(), paymentTransaction.getBankAccount().getNickname());

			// Runs after layout so the value text view has its real width when the number of
			// characters that fit is measured.
			buttonBankAccount.post(new Runnable()
			{
				@Override
				public void run()
				{
					String truncatedAccountEnd = "..." + Utility.formatAccountEnding(paymentTransaction.getBankAccount().getAccountEndingIn());
					int numbersOfCharactersNeeded = Utility.getNumberOfCharacterToFitTextView(context,  buttonBankAccount.getValueTextView(), truncatedAccountEnd + nickName);
					// The nickname gets whatever room the "..." ending leaves; for example, if 20
					// characters fit and the ending is 7 characters, the nickname is cut to 13.
					String truncatedNickNameString = Utility.truncateString(nickName, numbersOfCharactersNeeded - truncatedAccountEnd.length());
					buttonBankAccount.setValue(truncatedNickNameString + truncatedAccountEnd);
				}
			});


			buttonBankAccount.setTextViewErrorText(configMapper.get("paymentAccountInvalid").toString());
			buttonBankAccount.setTextViewErrorVisibility(Utility.isItABadBankAccount(paymentTransaction.getBankAccount().getStatus()));
			if (Utility.isItABadBankAccount(paymentTransaction.getBankAccount().getStatus()))
			{
				buttonBankAccount.setDetailArrowToErrorIcon();
				// The padding of 48dp on the right and 5dp at the bottom is applied together with
				// the error icon.
				buttonBankAccount.setErrorTextViewPadding(0, 0, Utility.dpToPx(48), Utility.dpToPx(5));
				//track error message only in edit mode
				if(editMode)
				{
					mAnalytics.trackAction("nac.error", "NAC:EditPayment:" + configMapper.get("paymentAccountInvalid").toString());
				}
			}
			else
			{
				buttonBankAccount.setTextViewErrorVisibility(Utility.isItABadBankAccount(paymentTransaction.getBankAccount().getStatus()));
				buttonBankAccount.setChevron();
			}
		}
		else
		{
			// A transaction with no bank account does not populate the account row; it asks
			// listeners to go back instead.
			bus.post(new PaymentGoBackRequest());
		}
	}

	/**
	 * Edit-mode analytics names use the row label with its spaces removed; for example, "Payment
	 * Date" becomes "PaymentDate".
	 */
	private void setClickListeners()
	{
		buttonPaymentDate.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (editMode)
					mAnalytics.trackAction("nac.buttonClick", "NAC:EditPayment:Step1:" + StringUtility.removeSpacesFromString(configMapper.get("paymentDetailsDateFieldLabelText").toString()));
				bus.post(PaymentViewStateType.DATE);
			}
		});

		buttonPaymentAmount.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (editMode)
					mAnalytics.trackAction("nac.buttonClick", "NAC:EditPayment:Step1:" + StringUtility.removeSpacesFromString(configMapper.get("paymentDetailsAmountFieldLabelText").toString()));
				bus.post(PaymentViewStateType.AMOUNT);
			}
		});

		buttonBankAccount.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (editMode)
					mAnalytics.trackAction("nac.buttonClick", "NAC:EditPayment:Step1:" + StringUtility.removeSpacesFromString(
							configMapper.get("paymentDetailsBankAccountFieldLabelText").toString()));
				// With an empty account list, the click opens the add-account state instead of the
				// account picker.
				if(plugin.getAccount().getBankAccounts().size() == 0)
				{
					bus.post(PaymentViewStateType.ADDBANKACCOUNT);
				}
				else
				{
					bus.post(PaymentViewStateType.BANK_ACCOUNT);
				}
			}
		});

		continueButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (editMode)
					mAnalytics.trackAction("nac.buttonClick", "NAC:EditPayment:Step1:Continue");
				else
					mAnalytics.trackAction("nac.Submit", "CONTINUE");
				// Both modes post REVIEW; only the analytics action differs between them.
				bus.post(PaymentViewStateType.REVIEW);
			}
		});
	}

	public void enableContinueButton()
	{
		continueButton.setEnabled(true);
	}

	public void disableContinueButton()
	{
		continueButton.setEnabled(false);
	}

	public ListButtonValueView getButtonPaymentDate()
	{
		return buttonPaymentDate;
	}

	/**
	 * Only stores the flag; nothing is redrawn, and later clicks and setValues calls read the new
	 * value.
	 */
	public void setEditMode(boolean editMode)
	{
		this.editMode = editMode;
	}

}
