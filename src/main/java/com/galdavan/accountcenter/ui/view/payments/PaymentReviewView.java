/*
 * Shows the review step of a make-or-edit payment flow. setValues fills the date, amount and bank
 * account rows and an HTML instruction block from a PaymentTransaction, and the continue button
 * posts a submit event on the bus. While the request runs, a ConfirmTaskView overlay is shown. Bus
 * error events and the PaymentsDataCache observer callback then either remove it or play its
 * success animation, which posts RECEIPT when it ends. The isNetworkError flag is set by network
 * failures and cleared when a request event is seen, and it decides whether a service error opens
 * a dialog. initializeView registers the cache observer, and success unregisters the view from
 * both the bus and the cache.
 */
package com.galdavan.accountcenter.ui.view.payments;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.Observers;
import com.galdavan.accountcenter.bus.PaymentGoBackRequest;
import com.galdavan.accountcenter.bus.PaymentSubmit;
import com.galdavan.accountcenter.bus.PaymentUpdateSubmit;
import com.galdavan.accountcenter.model.PaymentTransaction;
import com.galdavan.accountcenter.model.PaymentViewStateType;
import com.galdavan.accountcenter.network.errorhandler.NetworkErrorResponse;
import com.galdavan.accountcenter.network.model.request.payment.UpdatePayment.OAuthUpdatePaymentRequest;
import com.galdavan.accountcenter.network.model.request.payment.payonline.OAuthPayOnlineRequest;
import com.galdavan.accountcenter.network.model.request.payment.scheduledpayments.OAuthScheduledPaymentRequest;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;
import com.galdavan.accountcenter.network.model.response.error.PaymentServiceError;
import com.galdavan.accountcenter.network.model.response.error.ScheduledPaymentServiceError;
import com.galdavan.accountcenter.network.model.response.error.UpdatePaymentServiceError;
import com.galdavan.accountcenter.ui.payments.PaymentFragment;
import com.galdavan.accountcenter.ui.payments.PaymentOverviewFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSWebView;
import com.galdavan.accountcenter.ui.view.ConfirmTaskView;
import com.galdavan.accountcenter.ui.view.ListButtonValueView;
import com.galdavan.accountcenter.utility.PaymentsDataCache;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Observable;
import java.util.Observer;

public class PaymentReviewView extends PaymentBaseView implements Observer {

	/**
	 * Filled by the inject adapter, not by the constructors. initializeView dereferences it, so
	 * injection must be done by the time that method runs.
	 */
	@Inject
	protected PaymentsDataCache paymentsDataCache;

	private static final String TAG = PaymentReviewView.class.getSimpleName();

	protected ListButtonValueView buttonPaymentDate;
	protected ListButtonValueView buttonPaymentAmount;
	protected ListButtonValueView buttonBankAccount;
	protected ADSWebView instructions;

	protected String instructionHtml;

	/**
	 * When true, a successful payment refreshes the scheduled payments in the cache instead of
	 * calling PaymentOverviewFragment.refreshList.
	 */
	private boolean updateSchedulePayments;
	private PaymentFragment.PaymentAmountType paymentAmountType;
	private PaymentFragment.PaymentDateType paymentDateType;

	/**
	 * Chooses PaymentSubmit or PaymentUpdateSubmit when continue is tapped, and limits the
	 * invalid-account analytics to edits.
	 */
	private boolean editMode = false;
	/**
	 * Stored by setValues only so that update can report the amount to analytics after success.
	 */
	private double pmtAmount;

	// Set on network failure; suppresses the service error dialog
	private boolean isNetworkError = false;

	public PaymentReviewView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	public PaymentReviewView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initializeView() {
		// Registers as the cache observer before anything else, so cache notifications reach
		// update from this point on. The lookups below need the inflated layout, and setContent
		// through scaleContainerHeight all use the fields set by those lookups, so this order must
		// stay.
		super.initializeView();
		paymentsDataCache.addObserver(this);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater != null) {
			inflater.inflate(R.layout.ads_view_payment_review, this);
		}
		this.buttonPaymentDate = (ListButtonValueView) findViewById(R.id.adsnac_payment_review_lb_paymentdate);
		this.buttonPaymentAmount = (ListButtonValueView) findViewById(R.id.adsnac_payment_review_lb_paymentamount);
		this.buttonBankAccount = (ListButtonValueView) findViewById(R.id.adsnac_payment_review_lb_bankaccount);
		instructions = (ADSWebView) findViewById(R.id.adsnac_payment_review_tvb_instructions);
		continueButton = (ADSButtonStickyView) findViewById(R.id.adsnac_payment_review_bt_continue);
		scrollView = (NestedScrollView) findViewById(R.id.adsnac_payment_review_scrollview);

		setContent();
		hideArrow();
		removeBorders();
		setStyleToLabels();

		scaleContainerHeight();
	}

	private void setContent() {
		buttonPaymentDate.setLabel(configMapper.get("paymentDetailsDateFieldLabelText").toString());
		buttonPaymentAmount.setLabel(configMapper.get("paymentDetailsAmountFieldLabelText").toString());
		buttonBankAccount.setLabel(configMapper.get("paymentDetailsBankAccountFieldLabelText").toString());
		buttonBankAccount.setRowBackground(true);
		// The submit label also serves as the title of every error dialog shown by this view.
		continueButton.setLabel(configMapper.get("reviewPaymentSubmitButtonText").toUpperCaseString(""));
	}

	@Override
	public void setValues(final PaymentTransaction paymentTransaction) {
		super.setValues(paymentTransaction);
		setClickListeners();
		pmtAmount = paymentTransaction.getPaymentAmount();

		paymentAmountType = paymentTransaction.getPaymentAmountType();
		paymentDateType = paymentTransaction.getPaymentDateType();

		if (paymentTransaction.getPaymentDate() != null) {
			buttonPaymentDate.setValue(
					Utility.formatDate(paymentTransaction.getPaymentDate(), "MM/dd/yyyy"),
					configMapper.get("bodyColor").toString());
		}

		buttonPaymentAmount.setValue(Utility.formatAmount(Double.valueOf(paymentTransaction.getPaymentAmount())),
				configMapper.get("bodyColor").toString());

		if (paymentTransaction.getBankAccount() != null) {
			final String nickName = Utility.formatEmptyNickname(plugin.getContentConfigurationMap(), paymentTransaction
					.getBankAccount().getNickname());

			// Truncate the nickname so nickname and account ending fit on one line
			buttonBankAccount.post(new Runnable() {

				// Runs after layout so the value TextView has a width to measure. For example, if
				// 30 characters fit and lastFourAccount is 7 characters long, the nickname is cut
				// to 23 characters and the ending is appended.
				@Override
				public void run() {
					String lastFourAccount = "..."
							+ Utility.formatAccountEnding(paymentTransaction.getBankAccount().getAccountEndingIn());
					int charactersForLine = Utility.getNumberOfCharacterToFitTextView(context,
							buttonBankAccount.getValueTextView(), lastFourAccount + nickName);
					buttonBankAccount.setValue(
							Utility.truncateString(nickName, charactersForLine - lastFourAccount.length())
									+ lastFourAccount, configMapper.get("bodyColor").toString());
				}
			});

			// The error text is always set, but it is only made visible when isItABadBankAccount
			// flags the account status.
			buttonBankAccount.setTextViewErrorText(configMapper.get("paymentAccountInvalid").toString());
			buttonBankAccount.setTextViewErrorVisibility(Utility.isItABadBankAccount(paymentTransaction
					.getBankAccount().getStatus()));
			if (Utility.isItABadBankAccount(paymentTransaction.getBankAccount().getStatus())) {
				// Adds extra right and bottom padding, given in dp and converted to pixels, under
				// the error text.
				buttonBankAccount.setErrorTextViewPadding(0, 0, Utility.dpToPx(48), Utility.dpToPx(5));
				if (editMode) {
					mAnalytics.trackAction("nac.error",
							"NAC:EditPayment:"
									+ configMapper.get("paymentAccountInvalid").toString());
				}
			} else {
				buttonBankAccount.setTextViewErrorVisibility(Utility.isItABadBankAccount(paymentTransaction
						.getBankAccount().getStatus()));
			}
		} else {
			bus.post(new PaymentGoBackRequest());
			return;
		}
		// Replace variables to show data in html
		instructionHtml = Utility.replaceVariable("currentDate",
				Utility.getCurrentDateTime("MM/dd/yyyy"), configMapper
						.get("reviewPaymentMessage").toString());
		// Each replaceVariable call works on the previous result, so the placeholders are filled
		// one after another into the configured reviewPaymentMessage.
		instructionHtml = Utility.replaceVariable("paymentDate",
				Utility.formatDate(paymentTransaction.getPaymentDate(), "MM/dd/yyyy"), instructionHtml);
		instructionHtml = Utility.replaceVariable("paymentAmount",
				Utility.formatAmount(paymentTransaction.getPaymentAmount()), instructionHtml);
		instructionHtml = Utility.replaceVariable("lastFourAccount", "..."
				+ paymentTransaction.getBankAccount().getAccountEndingIn(), instructionHtml);
		instructionHtml = Utility.replaceVariable("clientName",
				configMapper.get("clientName").toString(), instructionHtml);
		// applyTemplate wraps the filled HTML with the configured styles. The asset folder is used
		// as the base URL, so relative references resolve against the app's assets.
		instructions.getSettings().setMinimumFontSize(getResources().getInteger(R.integer.adsnac_text_title_size_15));
		instructions.loadDataWithBaseURL("file:///android_asset/",
				Utility.applyTemplate(getContext(), instructionHtml, configMapper.get("styles").toString()),
				"text/html", "utf-8", null);
	}

	/**
	 * Makes continue clickable again each time values are set. A tap disables it before the
	 * overlay shows, so a second tap cannot post a second submit. It is enabled again by
	 * hideConfirmTaskScreenFailure or by the dialog listener.
	 */
	public void setClickListeners() {

		continueButton.setClickable(true);
		continueButton.setEnabled(true);
		continueButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Scroll view back to the top when click on continue.
				resetScroll();
				// Disable continue until user gets response from server
				v.setClickable(false);
				v.setEnabled(false);
				showConfirmTaskScreen();

				// The view itself sends no request; it only posts the event that matches editMode,
				// each with its own analytics action.
				if (editMode == false) {
					mAnalytics.trackAction("nac.Submit", "SUBMIT PAYMENT");
					bus.post(new PaymentSubmit());
				} else {
					mAnalytics.trackAction("nac.buttonClick", "NAC:EditPayment:Verification:SubmitPayment");
					bus.post(new PaymentUpdateSubmit());
				}
			}
		});
	}

	public void setUpdateSchedulePayments(boolean update) {
		this.updateSchedulePayments = update;
	}

	public boolean isUpdateSchedulePayments() {
		return updateSchedulePayments;
	}

	public void setEditMode(final boolean editMode) {
		this.editMode = editMode;
	}

	/**
	 * Unless a network failure was already seen, marks the error handled and shows a one-button
	 * dialog. The dialog uses the duplicate-payment text for PAYONLINE_PAYMENT_ALREADY_EXISTS and
	 * the generic error text for any other code. Its last argument is the top back-stack entry
	 * name, or an empty string when any link in that chain is null. The overlay is hidden in every
	 * case, dialog or not.
	 */
	@Subscribe
	public void onPaymentFailure(PaymentServiceError error) {
		Log.e(TAG, "onPaymentFailure: " + error.getMessage());
		if (!isNetworkError) {
			error.setHandled();
			if (ReturnCode.PAYONLINE_PAYMENT_ALREADY_EXISTS.toString().equals(error.getReturnCode())) {
				Utility.lastAlertDialog = Utility.alertOneButtonTitle(
						(Activity) getContext(),
						configMapper.get("reviewPaymentSubmitButtonText").toString(),
						configMapper.get("paymentOneTimeDuplicate").toString(),
						configMapper.get("errorGlobalCloseButtonLabel").toString(), getListenerButton(),
						plugin != null
								&& plugin.getFragmentController() != null
								&& plugin.getFragmentController().getTopBackStackEntry() != null
								&& plugin.getFragmentController().getTopBackStackEntry().getName() != null ? plugin
								.getFragmentController().getTopBackStackEntry().getName() : "");
			} else {
				Utility.lastAlertDialog = Utility.alertOneButtonTitle(
						(Activity) getContext(),
						configMapper.get("reviewPaymentSubmitButtonText").toString(),
						configMapper.get("globalGenericError").toString(),
						configMapper.get("errorGlobalCloseButtonLabel").toString(), getListenerButton(),
						plugin != null
								&& plugin.getFragmentController() != null
								&& plugin.getFragmentController().getTopBackStackEntry() != null
								&& plugin.getFragmentController().getTopBackStackEntry().getName() != null ? plugin
								.getFragmentController().getTopBackStackEntry().getName() : "");
			}
		}
		hideConfirmTaskScreenFailure();
	}

	/**
	 * Returns a new listener on each call. Closing the dialog re-enables continue, which
	 * hideConfirmTaskScreenFailure has usually done already.
	 */
	public DialogInterface.OnClickListener getListenerButton() {
		return new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				continueButton.setClickable(true);
				continueButton.setEnabled(true);
			}
		};
	}

	/**
	 * Either update request event marks a new attempt, so the network flag is cleared and later
	 * service errors show dialogs again.
	 */
	@Subscribe
	public void updatePayment(OAuthUpdatePaymentRequest req) {
		isNetworkError = false;
	}

	@Subscribe
	public void updatePayment(OAuthScheduledPaymentRequest req) {
		isNetworkError = false;
	}

	// Monitor update payment service response
	@Subscribe
	public void UpdatePaymentServiceError(UpdatePaymentServiceError error) {
		// Uses the same guard as onPaymentFailure: no dialog after a network failure, but the
		// overlay is still hidden at the end.
		if (!isNetworkError) {
			error.setHandled();
			// When pay online return already exists.
			if (ReturnCode.PAYONLINE_PAYMENT_ALREADY_EXISTS.toString().equals(error.getReturnCode())) {
				Utility.lastAlertDialog = Utility.alertOneButtonTitle(
						(Activity) context,
						configMapper.get("reviewPaymentSubmitButtonText").toString(),
						configMapper.get("paymentOneTimeDuplicate").toString(),
						configMapper.get("errorGlobalCloseButtonLabel").toString(), getListenerButton(),
						plugin != null
								&& plugin.getFragmentController() != null
								&& plugin.getFragmentController().getTopBackStackEntry() != null
								&& plugin.getFragmentController().getTopBackStackEntry().getName() != null ? plugin
								.getFragmentController().getTopBackStackEntry().getName() : "");
				// For the duplicate case only the return code is tracked, with no message.
				mAnalytics.trackAction("nac.error:" + error.getReturnCode());

				// Handle specific errors for analytics and the dialog
			} else {
				// For the six listed update codes, the return code itself is the config key for
				// the message; any other code, or a null one, gets globalGenericError. The same
				// text goes to analytics and to the dialog. For example, a null code is tracked as
				// "nac.error:null|" followed by the generic text.
				String analyticMessage = null;
				// Known return codes have their own configured message
				if (error.getReturnCode() != null) {
					if (error.getReturnCode().equals(
							ReturnCode.UPDATE_PAYMENT_EXISTING_PAYMENT_METHOD_NOT_FOUND.toString())
							|| error.getReturnCode().equals(
									ReturnCode.UPDATE_PAYMENT_PAYMENT_CANNOT_BE_MODIFIED.toString())
							|| error.getReturnCode().equals(ReturnCode.UPDATE_PAYMENT_BANk_ACCOUNT_FLAGGED.toString())
							|| error.getReturnCode().equals(ReturnCode.UPDATE_PAYMENT_UPDATE_FAILURE.toString())
							|| error.getReturnCode().equals(ReturnCode.UPDATE_PAYMENT_NOT_ACCEPTED_TODAY.toString())
							|| error.getReturnCode().equals(ReturnCode.UPDATE_PAYMENT_ALREADY_PROCESSING.toString())) {

						analyticMessage = configMapper.get(error.getReturnCode()).toString();
					}
				}
				// Fall back to the generic error message
				if (analyticMessage == null) {
					analyticMessage = configMapper.get("globalGenericError").toString();
				}

				mAnalytics.trackAction("nac.error:" + error.getReturnCode() + "|" + analyticMessage);

				Utility.lastAlertDialog = Utility.alertOneButtonTitle(
						(Activity) context,
						configMapper.get("reviewPaymentSubmitButtonText").toString(),
						analyticMessage,
						configMapper.get("errorGlobalCloseButtonLabel").toString(),
						getListenerButton(),
						plugin != null
								&& plugin.getFragmentController() != null
								&& plugin.getFragmentController().getTopBackStackEntry() != null
								&& plugin.getFragmentController().getTopBackStackEntry().getName() != null ? plugin
								.getFragmentController().getTopBackStackEntry().getName() : "");
			}
		}

		hideConfirmTaskScreenFailure();
	}

	// Monitor network failures
	@Subscribe
	public void onNetworkFailed(NetworkErrorResponse response) {
		// The flag stays true until a request event or refreshScheduledPaymentsCache clears it.
		// Only a scheduled-payment service error hides the overlay here. For other services, the
		// overlay is left to the service-error subscribers, which hide it even when the flag
		// suppresses their dialog.
		isNetworkError = true;
		if (response.getServiceError() instanceof ScheduledPaymentServiceError) {
			onSchedulePaymentsServiceResponse(false);
		}
	}

	// Monitor schedule payment service response
	@Subscribe
	public void onSchedulePaymentFailed(ScheduledPaymentServiceError error) {
		// Scheduled-payment errors show no dialog; they only remove the overlay and re-enable
		// continue.
		onSchedulePaymentsServiceResponse(false);
	}

	/**
	 * A true result plays the success animation and posts RECEIPT after it ends. A false result
	 * removes the overlay at once.
	 */
	public void onSchedulePaymentsServiceResponse(boolean success) {
		if (success) {
			hideConfirmTaskScreenSuccess(PaymentViewStateType.RECEIPT);
		} else {
			hideConfirmTaskScreenFailure();
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		// The cast and the switch expect data to be an Observers value; a null value would make
		// the enum switch throw.
		Observers observerType = (Observers) data;
		switch (observerType) {
		case MAKE_A_PAYMENT:
			// Success unregisters this view from the bus and the cache before the refresh below
			// runs. As a result, the cache notification caused by refreshScheduledPaymentsCache no
			// longer reaches this view.
			hideConfirmTaskScreenSuccess(PaymentViewStateType.RECEIPT);
			mAnalytics.trackAction("nac.PaymentCompleted");
			mAnalytics.trackAction("nac.paymentAmount", String.valueOf(pmtAmount));

			// Both types are optional. Each one is reported as "NAC:Payment:" plus its name, and
			// only when setValues stored it.
			if (paymentAmountType != null) {
				mAnalytics.trackAction("nac.paymentAmountType",
						String.format("NAC:Payment:%s", paymentAmountType.toString()));
			}
			if (paymentDateType != null) {
				mAnalytics.trackAction("nac.paymentDateType",
						String.format("NAC:Payment:%s", paymentDateType.toString()));
			}

			// updateSchedulePayments picks the list to refresh: the overview list through a static
			// call, or the scheduled payments held in the cache.
			if (!updateSchedulePayments) {
				PaymentOverviewFragment.refreshList();
			} else {
				refreshScheduledPaymentsCache();
			}
			break;
		// Works like MAKE_A_PAYMENT, but sends the edit analytics and no type events.
		case UPDATE_PAYMENT:
			hideConfirmTaskScreenSuccess(PaymentViewStateType.RECEIPT);
			mAnalytics.trackAction("nac.editPaymentComplete");
			mAnalytics.trackAction("nac.paymentAmount", String.valueOf(pmtAmount));
			if (!updateSchedulePayments) {
				PaymentOverviewFragment.refreshList();
			} else {
				refreshScheduledPaymentsCache();
			}
			break;
		// A scheduled-payment success only ends the overlay and sends no analytics. Other
		// notification types are ignored.
		case SCHEDULED_PAYMENTS:
			onSchedulePaymentsServiceResponse(true);
			break;
		default:
			break;
		}
	}

	public void refreshScheduledPaymentsCache() {
		// The request starts with the earlier network failure forgotten.
		isNetworkError = false;
		paymentsDataCache.requestSchedulePayments();
	}

	// Show progress when a pay online request is sent
	@Subscribe
	public void onPaymentSubmit(OAuthPayOnlineRequest req) {
		// Clearing the flag lets a later service error for this payment show its dialog. The
		// overlay is shown here as well as on the continue tap.
		isNetworkError = false;
		showConfirmTaskScreen();
	}

	// Show progress screen
	protected void showConfirmTaskScreen() {
		// The overlay attaches to the fragment controller's root view, so plugin and its
		// controller must be non-null when this runs.
		continueButton.setEnabled(false);
		ConfirmTaskView.getInstance(context, plugin.getFragmentController().getRootView()) // parent
				.setGifLengths(1050).setLoopPreferences(true).setNetworkAware(true)
				.show(R.drawable.ads_circle_lock);
	}

	// On Failure, Failed your request for Make/Edit set images.
	protected void hideConfirmTaskScreenFailure() {
		// The null check covers the case where getInstance() has no overlay to return; continue is
		// re-enabled either way.
		continueButton.setClickable(true);
		continueButton.setEnabled(true);
		ConfirmTaskView confirmTaskView = ConfirmTaskView.getInstance();
		if (confirmTaskView != null) {
			confirmTaskView.removeFromLayout();
		}
	}

	// Set success gif at the end
	protected void hideConfirmTaskScreenSuccess(final Object eventToPost) {
		// Stop listening to the bus and the data cache
		bus.unregister(this);
		paymentsDataCache.deleteObserver(this);
		// When an overlay exists, its end animation runs and eventToPost is posted after the 950
		// delay. Every caller here passes RECEIPT. When no overlay exists, nothing is posted from
		// this method.
		ConfirmTaskView confirmTaskView = ConfirmTaskView.getInstance();
		if (confirmTaskView != null) {
			confirmTaskView.setGifLengths(0, 500, 500)
					.setGifPlaceholders(null, R.drawable.ads_circle_lock_thumbnail, R.drawable.adsnac_circle)
					// Set background
					.setAnimateBackground(true).setRemoveFromLayout(true).setEndEventDelay(950) // wait 950
																								// before
																								// posting
																								// next
																								// event
					.dismiss(eventToPost, R.drawable.ads_circle_lock_finish, R.drawable.ads_check);
		}
	}

	protected void hideArrow() {
		buttonPaymentDate.getDetailArrowImageView().setVisibility(GONE);
		buttonPaymentAmount.getDetailArrowImageView().setVisibility(GONE);
		buttonBankAccount.getDetailArrowImageView().setVisibility(GONE);
	}

	/**
	 * Order matters: all borders are cleared first, and then the first row gets the top-border
	 * background and the last row gets the bottom-border one.
	 */
	protected void removeBorders() {
		this.buttonPaymentDate.cleanBorders();
		this.buttonPaymentAmount.cleanBorders();
		this.buttonBankAccount.cleanBorders();

		setCustomTopBorder();
		setCustomLastBorder();
	}

	protected void setCustomTopBorder() {

		this.buttonPaymentDate.setBackgroundResource(R.drawable.ads_list_row_background_top_border);

	}

	protected void setCustomLastBorder() {

		this.buttonBankAccount.setBackgroundResource(R.drawable.ads_list_row_background_bottom_border);

	}

	/**
	 * The label and detail text of every row use the configured bodyColor.
	 */
	protected void setStyleToLabels() {

		this.buttonPaymentDate.setLabelTextColor(configMapper.get("bodyColor").toColor());
		this.buttonPaymentDate.setDetailsTextColor(configMapper.get("bodyColor").toColor());

		this.buttonPaymentAmount.setLabelTextColor(configMapper.get("bodyColor").toColor());
		this.buttonPaymentAmount.setDetailsTextColor(configMapper.get("bodyColor").toColor());

		this.buttonBankAccount.setLabelTextColor(configMapper.get("bodyColor").toColor());
		this.buttonBankAccount.setDetailsTextColor(configMapper.get("bodyColor").toColor());
	}

	protected void calculateAndSetNewHeight(RelativeLayout view) {
		final int MADOS_BUTTON_HEIGHT = 90;
		// Convert the dp height to pixels, then use half of it
		int buttonHeightInPixels = (int) (MADOS_BUTTON_HEIGHT * getContext().getResources().getDisplayMetrics().density + 0.9f);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
		params.height = buttonHeightInPixels / 2;
		view.setLayoutParams(params);
	}

	protected void scaleContainerHeight() {
		// Posted so the resize runs on a later pass of the view's message queue, not during
		// initializeView.
		this.buttonPaymentAmount.post(new Runnable() {
			@Override
			public void run() {
				calculateAndSetNewHeight(buttonPaymentAmount.getContainer());
			}
		});

	}
}
