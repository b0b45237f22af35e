/*
 * Builds the body of a request that deletes a pending payment. The constructor puts client name
 * and account id on an account identifier created with the object, and packs the payment date,
 * option and amounts into a PendingPayment block. The with-methods return the same instance so
 * calls can be chained.
 */
package com.galdavan.accountcenter.network.model.request.payment.deletepayment;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.request.payment.payonline.AccountIdentifier;

import java.util.Date;

public class Request extends BaseRequest {

	private AccountIdentifier accountIdentifier = new AccountIdentifier();
	private PendingPayment pendingPayment;

	public Request(String clientName, Long accountNo, Date paymentDate, String option, String pmtAmount, String otherAmount) {
		accountIdentifier.setClientName(clientName);
		accountIdentifier.setAccountId(accountNo);
		// Unlike the update request, no bank account or scheduled payment id is taken; this
		// PendingPayment is built from the date, option and amounts directly.
		pendingPayment = new PendingPayment(paymentDate, option, pmtAmount, otherAmount);
	}

	public AccountIdentifier getAccountIdentifier() {
		return accountIdentifier;
	}

	public void setAccountIdentifier(AccountIdentifier accountIdentifier) {
		this.accountIdentifier = accountIdentifier;
	}

	public Request withAccountIdentifier(AccountIdentifier accountIdentifier) {
		this.accountIdentifier = accountIdentifier;
		return this;
	}

	public PendingPayment getPendingPayment() {
		return pendingPayment;
	}

	public void setPendingPayment(PendingPayment pendingPayment) {
		this.pendingPayment = pendingPayment;
	}

	public Request withDeletePayment(PendingPayment pendingPayment) {
		this.pendingPayment = pendingPayment;
		return this;
	}

}
