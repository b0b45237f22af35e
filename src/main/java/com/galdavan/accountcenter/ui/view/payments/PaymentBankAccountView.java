/*
 * Shows the plugin account's bank accounts as selectable rows in a group view, followed by an
 * add-account row when the account has fewer than three. Rows whose status
 * Utility.isItABadBankAccount rejects are disabled and get no listener. Tapping any other row
 * stores its BankAccount and posts PaymentGoBackRequest, while the add row posts
 * AddNewBankAccountRequest. BankAccountAdded selects the new account, rebroadcasts it as
 * BankAccountChanged, rebuilds the rows and re-checks the matching row by id. AccountChanged
 * rebuilds the rows too.
 */
package com.galdavan.accountcenter.ui.view.payments;

import ads.com.squareup.otto.Subscribe;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.AccountChanged;
import com.galdavan.accountcenter.bus.AddNewBankAccountRequest;
import com.galdavan.accountcenter.bus.BankAccountAdded;
import com.galdavan.accountcenter.bus.BankAccountChanged;
import com.galdavan.accountcenter.bus.PaymentGoBackRequest;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.BankAccount;
import com.galdavan.accountcenter.ui.view.ListRowGroupView;
import com.galdavan.accountcenter.ui.view.ListRowSelectableView;
import com.galdavan.accountcenter.ui.view.interfaces.ListRowSelectableOnClickListener;
import com.galdavan.accountcenter.utility.Utility;

public class PaymentBankAccountView extends PaymentBaseView {
	private ListRowSelectableView addBankAccountRow;

	private ListRowGroupView listRowGroupView;

	private ListRowSelectableView selectedListView;

	private BankAccount selectedBankAccount;

	public PaymentBankAccountView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PaymentBankAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void initializeView() {
		Injector.inject(this);
		bus.register(this);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.ads_view_payment_bankaccounts, this);

		listRowGroupView = (ListRowGroupView) findViewById(R.id.adsnac_payment_bankaccounts_rg_bankaccounts);

		NestedScrollView v = (NestedScrollView) findViewById(R.id.adsnac_payment_bankaccounts_scrollview);
		scrollView = v;
		setContent();
	}

	private void setContent() {
		// Clearing first lets AccountChanged and BankAccountAdded call this again without
		// duplicating rows.
		listRowGroupView.removeAllViews();
		Account account = plugin.getAccount();
		if(account == null) account = null;

		if(account != null) {
			int count = 0;
			for(BankAccount bankAccount : account.getBankAccounts()) {
				count++;
				ListRowSelectableView bankAccountRow = createListRowSelectableView(bankAccount);
				// Numbering starts at 1, so the first row is described as adsnac_bank_account_1.
				bankAccountRow.setContentDescription("adsnac_bank_account_" + count);
				if(bankAccount != null && bankAccount.getStatus() != null && Utility.isItABadBankAccount(bankAccount.getStatus())) {
					bankAccountRow.setEnabled(false);
				}
				// With exactly three accounts the add row is left out, so the third account row
				// takes the last-row style.
				if(count == 3) {
					bankAccountRow.setLastRow(true);
				}
				listRowGroupView.addView(bankAccountRow);
			}
		}

		// Created on every call, even when it is not added, so onBackPressed has a row to uncheck.
		addBankAccountRow = new ListRowSelectableView(context, null);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		addBankAccountRow.setLayoutParams(layoutParams);
		addBankAccountRow.setLabelVisibility(ListRowSelectableView.GONE);
		addBankAccountRow.setDesc("Add New Bank Account");
		addBankAccountRow.setContentDescription("add_new_bank_account");
		addBankAccountRow.setLastRow(true);
		addBankAccountRow.setListRowSelectableOnClickListener(new ListRowSelectableOnClickListener<BankAccount>() {
			@Override
			public void onClick(View v, BankAccount value) {
				bus.post(new AddNewBankAccountRequest());
			}
		});
		if(account != null && account.getBankAccounts().size() < 3) {
			listRowGroupView.addView(addBankAccountRow);
		}
	}

	/**
	 * The BankAccount goes into the tag, for matching by id in setRowSelected, and into the value,
	 * which the click listener receives. The label is the configured filler text, then "...", then
	 * the formatted account ending.
	 */
	private ListRowSelectableView createListRowSelectableView(BankAccount bankAccount) {
		final ListRowSelectableView view = new ListRowSelectableView(context, null);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(layoutParams);
		String accountEnding = String.valueOf(Utility.formatAccountEnding(bankAccount.getAccountEndingIn()));
		String label = String.format(configMapper.get("enterAccountDetailsKnowAccountAccountFieldFillerText") + "...%s", accountEnding);
		view.setTag(bankAccount);
		view.setLabel(label);
		view.setDesc(Utility.formatEmptyNickname(plugin.getContentConfigurationMap(), bankAccount.getNickname()));
		view.setValue(bankAccount);

		// A bad account gets neither listener, so taps do nothing; it shows error text and the
		// configured disabled color.
		if(Utility.isItABadBankAccount(bankAccount.getStatus())) {
			view.setListRowSelectableOnClickListener(null);
			view.setOnClickListener(null);
			view.setTextViewErrorVisibility(true);
			view.setDisabledTextColor(configMapper.get("primaryActionDisabledBackground").toString());
		}
		else {
			view.setListRowSelectableOnClickListener(new ListRowSelectableOnClickListener<BankAccount>() {
				@Override
				public void onClick(View v, BankAccount value) {
					selectedBankAccount = value;
					selectedListView = (ListRowSelectableView) v;
					bus.post(new PaymentGoBackRequest());
				}
			});
		}
		return view;
	}

	/**
	 * Re-checks the row chosen by the last tap, if any, and unchecks the add row.
	 */
	@Subscribe
	public void onBackPressed(PaymentGoBackRequest message) {
		if(selectedListView != null) // just in case, set it back to the selected bank account
		{
			selectedListView.setChecked(true);
		}
		addBankAccountRow.setChecked(false);
	}

	@Subscribe
	public void onBankAccountAdded(BankAccountAdded event) {
		selectedBankAccount = event.getRecentBankAccount();
		// notify other listeners about the newly added bank account
		bus.post(new BankAccountChanged(event.getRecentBankAccount()));
		listRowGroupView.removeAllViews();
		setContent();
		setRowSelected();
	}

	/**
	 * Checks each row whose tagged account id equals the selected account's id. The untagged add
	 * row is skipped, and no row is unchecked here.
	 */
	private void setRowSelected() {
		for(int i = 0; i < listRowGroupView.getChildCount(); i++) {
			ListRowSelectableView childView = (ListRowSelectableView) listRowGroupView.getChildAt(i);
			BankAccount tagAccount = (BankAccount) childView.getTag();
			if(tagAccount != null && tagAccount.getBankAccountId() != null && selectedBankAccount != null && tagAccount.getBankAccountId().equals(selectedBankAccount.getBankAccountId())) {
				childView.setChecked(true);
			}
		}
	}

	public BankAccount getSelectedBankAccount() {
		return selectedBankAccount;
	}

	/**
	 * Stores the account and checks its row if one matches by id; a null account checks nothing.
	 */
	public void setSelectedBankAccount(BankAccount selectedBankAccount) {
		this.selectedBankAccount = selectedBankAccount;
		setRowSelected();
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		bus.unregister(this);
	}

	/**
	 * Injection runs again before the rows are rebuilt from the account the plugin now returns.
	 */
	@Subscribe
	public void accountUpdateSuccess(AccountChanged event) {
		Injector.inject(this);
		setContent();
	}

}
