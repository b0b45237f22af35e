/*
 * Lets the user pick a payment amount from three fixed rows (current balance, minimum payment,
 * statement balance) or an other amount entered elsewhere. Fixed rows show the formatted amount
 * from the plugin's account history and carry the raw amount as their value. A tap stores that
 * amount and its type, locks every row and posts PaymentGoBackRequest. The other-amount row only
 * posts OtherAmountRequest, and the entered amount returns as OtherAmountChanged. The click
 * handlers, setValues and the bus handlers share selectedAmount, selectedListView and
 * IsOtherAmount, and the rows stay locked until setValues runs again.
 */
package com.galdavan.accountcenter.ui.view.payments;

import ads.com.squareup.otto.Subscribe;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.OtherAmountChanged;
import com.galdavan.accountcenter.bus.OtherAmountRequest;
import com.galdavan.accountcenter.bus.PaymentGoBackRequest;
import com.galdavan.accountcenter.bus.PaymentGoBackToRequest;
import com.galdavan.accountcenter.model.PaymentTransaction;
import com.galdavan.accountcenter.model.PaymentViewStateType;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.login.login.LastStatementData;
import com.galdavan.accountcenter.network.model.response.login.login.UnbilledData;
import com.galdavan.accountcenter.ui.payments.PaymentFragment;
import com.galdavan.accountcenter.ui.view.ListRowSelectableView;
import com.galdavan.accountcenter.ui.view.interfaces.ListRowSelectableOnClickListener;
import com.galdavan.accountcenter.utility.Utility;

public class PaymentAmountView extends PaymentBaseView {

	private ListRowSelectableView rowCurrentBalance;

	private ListRowSelectableView rowMinimumPayment;

	private ListRowSelectableView rowStatementBalance;

	private ListRowSelectableView rowOtherAmount;

	/**
	 * Row last chosen by a tap or matched by setValues; once it is set, setValues no longer
	 * matches the amount against the rows.
	 */
	private ListRowSelectableView selectedListView;

	private PaymentFragment paymentFragment;

	private Double selectedAmount;

	/**
	 * Set by OtherAmountChanged or setIsOtherAmount, and cleared by any fixed-row tap or by a
	 * match in setValues.
	 */
	private Boolean IsOtherAmount = false;

	/**
	 * Null until a fixed row is tapped; choosing an other amount leaves the previous type in
	 * place.
	 */
	private PaymentFragment.PaymentAmountType typeAmount;

	public PaymentAmountView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PaymentAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Runs from the PaymentBaseView constructor, before this class's field initializers run, so
	 * fields assigned here must stay without initializers or they would be reset afterwards.
	 * Injection precedes setContent, which reads plugin and configMapper. scrollView is set here
	 * so the base setValues can attach its scroll listener.
	 */
	@Override
	protected void initializeView() {
		Injector.inject(this);
		bus.register(this);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ads_view_payment_amount, this);
		NestedScrollView v = (NestedScrollView) findViewById(R.id.adsnac_payment_amount_scrollview);
		scrollView = v;
		rowCurrentBalance = (ListRowSelectableView) findViewById(R.id.adsnac_payment_amount_lr_currentbalance);
		rowMinimumPayment = (ListRowSelectableView) findViewById(R.id.adsnac_payment_amount_lr_minimumpayment);
		rowStatementBalance = (ListRowSelectableView) findViewById(R.id.adsnac_payment_amount_lr_statementbalance);
		rowOtherAmount = (ListRowSelectableView) findViewById(R.id.adsnac_payment_amount_lr_other);
		setContent();
		setClickListeners();
	}

	/**
	 * Current balance and minimum payment come from the account's unbilled data, and statement
	 * balance from its last statement data. A row whose data is missing keeps no description or
	 * value.
	 */
	private void setContent() {
		Account account = plugin.getAccount();
		UnbilledData unbilledData = null;
		if(account == null) account = null;
		rowCurrentBalance.setLabel(configMapper.get("paymentAmountSelectAmountCurrentBalanceFieldNameTitle").toString());
		rowMinimumPayment.setLabel(configMapper.get("paymentAmountSelectAmountMinimumPaymentFieldNameTitle").toString());
		rowStatementBalance.setLabel(configMapper.get("paymentAmountSelectAmountStatementBalanceFieldNameTitle").toString());
		if(account != null && account.getAccountHistoryData() != null && account.getAccountHistoryData().getUnbilledData() != null) {
			rowCurrentBalance.setDesc(Utility.formatAmount(account.getAccountHistoryData().getUnbilledData().getBalanceAllPlans()));
			rowCurrentBalance.setValue(account.getAccountHistoryData().getUnbilledData().getBalanceAllPlans());
		}
		LastStatementData lastStatementData = (account == null || account.getAccountHistoryData() == null ? null : account.getAccountHistoryData().getLastStatementData());
		if(lastStatementData != null) {
			rowStatementBalance.setDesc(Utility.formatAmount(lastStatementData.getBalanceAllPlans()));
			rowStatementBalance.setValue(lastStatementData.getBalanceAllPlans());
		}

		unbilledData = (account == null || account.getAccountHistoryData() == null ? null : account.getAccountHistoryData().getUnbilledData());

		if(unbilledData != null) {
			rowMinimumPayment.setDesc(Utility.formatAmount(unbilledData.getMinimumDueAmount()));
			rowMinimumPayment.setValue(unbilledData.getMinimumDueAmount());
		}

		rowOtherAmount.setLabelVisibility(ListRowSelectableView.GONE);
		rowOtherAmount.setDesc(configMapper.get("paymentAmountSelectAmountChooseAmountFieldNameTitle").toString());
		rowOtherAmount.setLastRow(true);
		rowOtherAmount.setAllowMultipleClicks(true);
	}

	/**
	 * Matches the formatted payment amount against the row descriptions in the order current
	 * balance, minimum payment, statement balance, and only while no row is selected. If current
	 * balance and minimum payment both format to the same text as the amount, the current-balance
	 * row wins. Without a match, the other-amount row is checked only when IsOtherAmount is set.
	 */
	@Override
	public void setValues(PaymentTransaction values) {
		super.setValues(values);
		selectedAmount = values.getPaymentAmount();
		String selectedValue = Utility.formatAmount(selectedAmount);
		if(selectedValue != null && !selectedValue.isEmpty() && selectedListView == null) {
			if(selectedValue.equals(rowCurrentBalance.getDesc())) {
				selectRow(rowCurrentBalance);
			}
			else if(selectedValue.equals(rowMinimumPayment.getDesc())) {
				selectRow(rowMinimumPayment);
			}
			else if(selectedValue.equals(rowStatementBalance.getDesc())) {
				selectRow(rowStatementBalance);
			}
			else if(IsOtherAmount) {
				rowOtherAmount.setChecked(true);
			}
		}
		// Re-enables the rows that a tap disabled.
		rowCurrentBalance.setAllowMultipleClicks(true);
		rowMinimumPayment.setAllowMultipleClicks(true);
		rowStatementBalance.setAllowMultipleClicks(true);
		rowOtherAmount.setAllowMultipleClicks(true);
		rowCurrentBalance.setClickable(true);
		rowMinimumPayment.setClickable(true);
		rowStatementBalance.setClickable(true);
		rowOtherAmount.setClickable(true);
	}

	private void selectRow(ListRowSelectableView rowView) {
		selectedListView = rowView;
		selectedListView.setChecked(true);
		IsOtherAmount = false;
	}

	protected ListRowSelectableOnClickListener<Double> onClickListener;

	private void setClickListeners() {
		onClickListener = new ListRowSelectableOnClickListener<Double>() {
			@Override
			public void onClick(View v, Double value) {
				ListRowSelectableView clickedView = (ListRowSelectableView) v;
				clickedView.setAllowMultipleClicks(false);
				// Make all rows non-clickable until the values are set again
				rowCurrentBalance.setClickable(false);
				rowMinimumPayment.setClickable(false);
				rowStatementBalance.setClickable(false);
				rowOtherAmount.setClickable(false);
				// Only the three fixed rows use this listener, so setPaymentAmountType finds a
				// type for each of them.
				setPaymentAmountType(v);
				selectedListView = clickedView;
				selectedAmount = value;
				IsOtherAmount = false;
				// This view also subscribes to PaymentGoBackRequest, so onBackPressed handles this
				// post. With IsOtherAmount just cleared, it checks the tapped row and unchecks the
				// other-amount row.
				bus.post(new PaymentGoBackRequest());

				// Track action
				if(paymentFragment != null && !paymentFragment.isEditPayment()) {
					// Tracked only when a fragment is set and it is not editing an existing
					// payment.
					mAnalytics.trackAction("nac.PaymentChoice", clickedView.getLabel());
				}
			}
		};
		rowCurrentBalance.setListRowSelectableOnClickListener(onClickListener);
		rowMinimumPayment.setListRowSelectableOnClickListener(onClickListener);
		rowStatementBalance.setListRowSelectableOnClickListener(onClickListener);
		// Changes no selection state; the entered amount comes back through onOtherAmountChanged.
		rowOtherAmount.setListRowSelectableOnClickListener(new ListRowSelectableOnClickListener<Object>() {
			@Override
			public void onClick(View v, Object value) {
				bus.post(new OtherAmountRequest());
				// Track action
				if(paymentFragment != null && !paymentFragment.isEditPayment()) {
					mAnalytics.trackAction("nac.PaymentChoice", "Choose Other Amount");
				}
			}
		});
	}

	public void setPaymentFragment(PaymentFragment paymentFragment) {
		this.paymentFragment = paymentFragment;
	}

	private void setPaymentAmountType(View v) {
		int id = v.getId();
		if(id == R.id.adsnac_payment_amount_lr_currentbalance) {
			typeAmount = PaymentFragment.PaymentAmountType.CurrentBalanceDue;
		}
		else if(id == R.id.adsnac_payment_amount_lr_minimumpayment) {
			typeAmount = PaymentFragment.PaymentAmountType.CurrentMinimumDue;
		}
		else if(id == R.id.adsnac_payment_amount_lr_statementbalance) {
			typeAmount = PaymentFragment.PaymentAmountType.CurrentStatementBalanceDue;
		}
	}

	public PaymentFragment.PaymentAmountType getTypeAmount() {
		return typeAmount;
	}

	public Double getSelectedAmount() {
		return selectedAmount;
	}

	public void setIsOtherAmount(Boolean isOtherAmount) {
		IsOtherAmount = isOtherAmount;
	}

	/**
	 * The entered amount becomes getSelectedAmount's result, while selectedListView and typeAmount
	 * keep their earlier values. The flow is then asked to return to the overview.
	 */
	@Subscribe
	public void onOtherAmountChanged(OtherAmountChanged event) {
		IsOtherAmount = true;
		selectedAmount = event.getOtherAmount();
		bus.post(new PaymentGoBackToRequest(PaymentViewStateType.OVERVIEW));
	}

	/**
	 * Restores check marks only for a fixed-row amount: it re-checks the selected row, if any, and
	 * unchecks the other-amount row.
	 */
	@Subscribe
	public void onBackPressed(PaymentGoBackRequest message) {
		if(!IsOtherAmount) {
			if(selectedListView != null) {
				selectedListView.setChecked(true);
			}
			rowOtherAmount.setChecked(false);
		}

	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		bus.unregister(this);
	}
}
