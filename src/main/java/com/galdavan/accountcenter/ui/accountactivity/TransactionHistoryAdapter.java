/*
 * Feeds transaction rows to a list view. The constructor injects the plugin, config mapper and
 * analytics fields, then keeps its own transaction list, which getCount, getItem, setupUI and the
 * row click handler all read. getView inflates or reuses a row, and setupUI fills it in one of
 * three ways: as a hidden placeholder, as a "no transactions" message, or as a full transaction
 * row whose click opens the detail screen and records an analytics action.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import ads.javax.inject.Inject;

import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.response.common.Transaction;
import com.galdavan.accountcenter.ui.view.ListRowView;
import com.galdavan.accountcenter.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryAdapter extends ArrayAdapter<Transaction>
{
	@Inject
	protected ADSNACPlugin plugin;

	@Inject
	protected ConfigMapper configMapper;

	@Inject
	protected IAnalytics mAnalytics;

	private FragmentActivity activity;
	/**
	 * The base adapter is built without data, so its internal list stays empty and every count and
	 * lookup goes through this field instead.
	 */
	private List<Transaction> transactions;
	private int resourceId;
	private int labelMaxLines = 1;

	public TransactionHistoryAdapter(FragmentActivity activity, int resource, List<Transaction> data)
	{
		super(activity, resource);
		this.activity = activity;
		Injector.inject(this);

		// A null list becomes an empty one, so getCount returns 0 instead of failing.
		if(data != null)
			transactions = data;
		else
			transactions = new ArrayList<Transaction>();

		resourceId = resource;
	}

	@Override
	public int getCount()
	{
		return transactions.size();
	}

	@Override
	public Transaction getItem(int position)
	{
		return transactions.get(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// reuse views
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(resourceId, null);

		Transaction transaction = getItem(position);

		if (transaction != null)
			setupUI(convertView, transaction, position);

		return convertView;
	}

	private void setupUI(View v, Transaction transaction, int position)
	{

		// Rows are recycled, so each branch sets its own visibility and clickability. A
		// placeholder keeps its space but shows nothing and ignores clicks.
		if (transaction.getEmptyOrDummy())
		{
			ListRowView row = (ListRowView) v;
			row.setLabel("Dummy Data");
			row.setVisibility(View.INVISIBLE);
			v.setClickable(false);
			return;
		}

		if (transaction.getNoTransaction())
		{
			ListRowView row = (ListRowView) v;
			row.setLabel(transaction.getDescription());
			// Hides the amount side and the date line so only the message remains; the full-row
			// path turns both back on if this view is reused.
			row.getRightView().setVisibility(View.GONE);
			row.getSubmessageTextView().setVisibility(View.GONE);

			v.setMinimumHeight(LayoutParams.WRAP_CONTENT); // set the view minimum height to wrap content
			v.setVisibility(View.VISIBLE);
			v.setClickable(false);
			return;
		}

		ListRowView row = (ListRowView) v;

		row.setLabel(transaction.getDescription(), labelMaxLines);

		row.setContentDescription("adsnac_transaction_history_row_" + position);

		if (transaction.isPending())
		{
			// Pending rows show the configured pending subtitle after the formatted date.
			row.setSubmessageText(Utility.formatDate(transaction.getTranDate(), "MM/dd/yyyy") + " " + configMapper.get("pendingTransactionsSubTitleText").toString());
			row.setSubmessageColor(configMapper.get("placeHolderTextColor").toColor());
		}
		else
		{
			if (transaction.getTranDate() != null)
			{
				row.setSubmessageText(Utility.formatDate(transaction.getTranDate(), "MM/dd/yyyy"));
				row.setSubmessageColor(configMapper.get("placeHolderTextColor").toColor());
			}
			else
			{
				row.setSubmessageText("");
			}
		}

		// credits and payments are shown as negative amounts
		Double amount = transaction.getAmount();
		// For example, an amount of 25.0 flagged as a credit shows "-25.0". A null credit flag
		// falls through to the payment check.
		if (transaction.getCredit() != null && transaction.getCredit())
			amount = amount * -1;
		else if (transaction.isPayment() != null && transaction.isPayment().booleanValue())
			amount = amount * -1;

		row.setValue(amount.toString());

		// set the transaction holder name if not primary holder
		if (transaction.isPrimaryAccountHolder() == null || transaction.isPrimaryAccountHolder() || transaction.getTransacteeName() == null || transaction.getTransacteeName().isEmpty())
		{
			row.setSubValueVisibility(View.GONE);
			row.setValueSize(TypedValue.COMPLEX_UNIT_SP, 24);
		}
		else
		{
			row.setSubValue(Utility.capitalizeWords(transaction.getTransacteeName()));
			row.setSubValueVisibility(View.VISIBLE);
		}

		// the last row also gets a bottom border
		if (position == transactions.size() - 1)
		{
			row.getContainerView().setBackgroundResource(R.drawable.ads_cell_bordertopbottom_with_padding);
		}
		else
		{
			row.getContainerView().setBackgroundResource(R.drawable.ads_cell_bordertop_with_padding);
		}
		// The click handler reads this tag, so it finds the transaction the view currently shows,
		// not the one it was first bound to.
		v.setTag(position);
		v.setClickable(true);

		v.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				int key = (Integer) view.getTag();
				Transaction clickedTransaction = transactions.get(key);

				plugin.getFragmentController().changeFragments(TransactionDetailFragment.newInstance(clickedTransaction), TransitionType.SLIDE_HORIZONTAL);

				// Produces the state name "NAC:TransactionDetail:Pending" or
				// "NAC:TransactionDetail:NonPending".
				String tranDetailOmnitureStateName = (clickedTransaction.isPending()) ? ":Pending" : ":NonPending";
				mAnalytics.trackAction("nac.transDetail", "NAC:TransactionDetail" + tranDetailOmnitureStateName);

			}
		});

		// Undoes what the placeholder and empty-message branches may have hidden on a reused view.
		v.setMinimumHeight(LayoutParams.WRAP_CONTENT); // set the view minimum height to wrap content
		v.setVisibility(View.VISIBLE);
		row.getRightView().setVisibility(View.VISIBLE);
		row.getSubmessageTextView().setVisibility(View.VISIBLE);
	}

	/**
	 * Replaces the list read by getCount, getItem, setupUI and the click handler; unlike the
	 * constructor, there is no null fallback here.
	 */
	public void setTransactions(List<Transaction> transactions)
	{
		this.transactions = transactions;
	}
}
