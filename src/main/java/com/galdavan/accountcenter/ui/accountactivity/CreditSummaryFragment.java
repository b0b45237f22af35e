/*
 * Shows a credit summary screen. onCreateView inflates the layout, keeps the two headings and six
 * row views in fields, then calls setConfiguration to color the container and setContent to fill
 * the action bar, labels and values. Labels come from configMapper keys. Values come from the
 * plugin's account: the credit limit and available credit, then figures from the last statement
 * and the unbilled data. Values are filled only when the account and its credit limit are both
 * present; otherwise every row keeps only its label.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.ui.view.ListRowView;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Date;

@AnalyticsPage("NAC:Secure:CreditSummary")
public class CreditSummaryFragment extends ADSNACFragment {

	/**
	 * Root container; setConfiguration gives it the bodyBackground color.
	 */
	private RelativeLayout rlContainer;
	private TextView headingAccountSummary;
	private TextView headingCreditSummary;
	
	/**
	 * Each ListRowView pairs a configured label with a value and an optional submessage line,
	 * which here always carries a date in MM/dd/yyyy form.
	 */
	private ListRowView txtCurrentBalance;
	private ListRowView txtStatementBalance;
	private ListRowView txtPaymentReceived;
	private ListRowView txtMinimumPaymentAmount;
	private ListRowView txtCreditLimit;
	private ListRowView txtAvailableCredit;

	/**
	 * Used by CreditSummaryWorkflow. The flag goes to addHideBackButtonArgument, and setContent
	 * later passes hideBackButton to the shared action bar.
	 */
	public static CreditSummaryFragment newInstance(boolean hideBackButton) {
        CreditSummaryFragment fragment = new CreditSummaryFragment();
        fragment.addHideBackButtonArgument(hideBackButton);
        return fragment;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The superclass result is not used; this method inflates its own layout into the
		// inherited view field and returns that.
		super.onCreateView(inflater, container, savedInstanceState);

		view = inflater.inflate(R.layout.ads_fragment_credit_summary, container, false);
		headingAccountSummary = (TextView) view.findViewById(R.id.adsnac_creditsummary_accountsummary_heading);
		headingCreditSummary = (TextView) view.findViewById(R.id.adsnac_creditsummary_heading);
		txtCurrentBalance = (ListRowView) view.findViewById(R.id.adsnac_lr_currentbalance);
		txtStatementBalance = (ListRowView) view.findViewById(R.id.adsnac_lr_statementbalance);
		txtPaymentReceived = (ListRowView) view.findViewById(R.id.adsnac_lr_lastpaymentreceived);
		txtMinimumPaymentAmount = (ListRowView) view.findViewById(R.id.adsnac_lr_minimumpayment);
		txtCreditLimit = (ListRowView) view.findViewById(R.id.adsnac_lr_creditlimit);
		txtAvailableCredit = (ListRowView) view.findViewById(R.id.adsnac_lr_availiblecredit);
        rlContainer = (RelativeLayout) view.findViewById(R.id.adsnac_creditsummary_rl_container);
        // Order matters: setConfiguration and setContent write to the fields assigned just above,
        // so calling them earlier would reach null views.
        setConfiguration();
        setContent();
		return view;
	}

	@Override
	protected void setConfiguration() {
		// The superclass configuration runs first, then this screen's container color is applied.
		super.setConfiguration();
		rlContainer.setBackgroundColor(configMapper.get("bodyBackground").toColor());
	}

	private void setContent() {
		showActionBar();
		setActionBarTitle(configMapper.get("creditSummaryTitle").toString());
		setActionBarTransparent(false);
		// Passing null means no right-button listener is set for this screen.
		setRightListener(null);
		
		headingAccountSummary.setText(configMapper.get("creditSummaryAccountSummaryLabelText").toString());
		headingCreditSummary.setText(configMapper.get("creditSummaryCreditSummaryLabelText").toString());
		
		txtCurrentBalance.setLabel(configMapper.get("creditSummaryCurrentBalanceFieldLabelText").toString());
		txtStatementBalance.setLabel(configMapper.get("creditSummaryStatementBalanceFieldLabelText").toString());
		txtPaymentReceived.setLabel(configMapper.get("creditSummaryLastPaymentFieldLabelText").toString());
		txtMinimumPaymentAmount.setLabel(configMapper.get("creditSummaryMinimumPaymentFieldLabelText").toString());
		txtCreditLimit.setLabel(configMapper.get("creditSummaryCreditLimitFieldLabelText").toString());
		txtAvailableCredit.setLabel(configMapper.get("creditSummaryAvailableCreditFieldLabelText").toString());
		
		// Credit Summary Information
		if (plugin.getAccount() != null && plugin.getAccount().getCreditLimit() != null) {
			//Credit Limit
			txtCreditLimit.setValue(plugin.getAccount().getCreditLimit().getCreditLimit().toString());
			
			// Available Credit
			if (plugin.getAccount().getCreditLimit().getAvailableCredit() != null) {
				// Available credit is read only after the credit-limit check above, because it
				// hangs off the same credit-limit object.
				txtAvailableCredit.setValue(plugin.getAccount().getCreditLimit().getAvailableCredit().toString());
			} else {
				// A missing available-credit figure is shown as "0" rather than leaving the row
				// empty.
				txtAvailableCredit.setValue("0");
			}
			
			// All data from the last cycle
			if (plugin.getAccount().getAccountHistoryData().getLastStatementData() != null) {

				// If there is a minimum payment amount due, then fill the due date
				if (plugin.getAccount().getAccountHistoryData().getLastStatementData().getMinimumDueAmount() != null) {
					// Minimum Payment Amount
					txtMinimumPaymentAmount.setValue(plugin.getAccount().getAccountHistoryData().getLastStatementData().getMinimumDueAmount().toString());

					// The due line is added only for a positive minimum; a zero minimum still
					// shows its amount but no due line. With no payment due date, today's date is
					// used, so a minimum of 25 with no due date shows "Due " followed by today's
					// date.
					if (plugin.getAccount().getAccountHistoryData().getLastStatementData().getMinimumDueAmount() > 0) {
						//If no payment due date, assign due date as TODAY date
						if (plugin.getAccount().getAccountHistoryData().getLastStatementData().getPaymentDueDate() == null) {
							txtMinimumPaymentAmount.setSubmessageText("Due " + Utility.formatDate(new Date(), "MM/dd/yyyy"));
						} else {
							txtMinimumPaymentAmount.setSubmessageText("Due " + Utility.formatDate(plugin.getAccount().getAccountHistoryData().getLastStatementData().getPaymentDueDate(), "MM/dd/yyyy"));
						}
					}
				}

				// Last Payment Received
				txtPaymentReceived.setValue(plugin.getAccount().getAccountHistoryData().getLastStatementData().getLastPaymentAmount().toString());
				// The last payment uses the same fallback: without a payment date, the "As of"
				// line shows today's date.
				if (plugin.getAccount().getAccountHistoryData().getLastStatementData().getLastPaymentDate() == null) {
					txtPaymentReceived.setSubmessageText("As of " + Utility.formatDate(new Date(), "MM/dd/yyyy"));
				} else {
					txtPaymentReceived.setSubmessageText("As of " + Utility.formatDate(plugin.getAccount().getAccountHistoryData().getLastStatementData().getLastPaymentDate(), "MM/dd/yyyy"));
				}

				// Statement Balance
				txtStatementBalance.setValue(plugin.getAccount().getAccountHistoryData().getLastStatementData().getBalanceAllPlans().toString());
			}
			
			// Current Statement
			if (plugin.getAccount().getAccountHistoryData().getUnbilledData() != null) {

				// Current Balance
				txtCurrentBalance.setValue(plugin.getAccount().getAccountHistoryData().getUnbilledData().getBalanceAllPlans().toString());

			}
			
			// The statement balance submessage joins a configured description and the last
			// statement date with a single space.
			if (plugin.getAccount().getAccountHistoryData().getLastStatementData() != null) {
				String lastPaymentDesc = configMapper.get("creditSummaryLastPaymentFieldDescription").toString();
				String lastPaymentDate = Utility.formatDate(plugin.getAccount().getAccountHistoryData().getLastStatementData().getLastStatementDate(),"MM/dd/yyyy");
				txtStatementBalance.setSubmessageText(lastPaymentDesc + " "	+ lastPaymentDate);
			}

			// The current balance submessage is set whenever the credit-limit block runs, even
			// when there is no unbilled data, and it always uses today's date.
			String currentBalanceDesc = configMapper.get("creditSummaryStatementBalanceFieldDescription").toString();
			txtCurrentBalance.setSubmessageText(currentBalanceDesc + " " + Utility.formatDate(new Date(),"MM/dd/yyyy"));
			
		}
        // Hides the action bar back button when requested
        getSharedActionBar().setUpLeftListenerForDismissal(getActivity(),hideBackButton);
	}
}
