/*
 * Builds the body of a payment-update request from flat arguments. The constructor fills an
 * account identifier, packs the date, option, amounts and bank account id into a PayOnline block,
 * and wraps the scheduled payment id in a PendingPayment block. Getters, setters and with-methods
 * then let callers read or swap each block.
 */
package com.galdavan.accountcenter.network.model.request.payment.UpdatePayment;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.request.payment.payonline.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.payment.payonline.PayOnline;
import com.galdavan.accountcenter.network.model.response.common.BankAccount;

import java.util.Date;

public class Request extends BaseRequest {

	/**
	 * Created at declaration so the constructor can set fields on it; giving the setter or
	 * with-method another identifier discards those values.
	 */
	private AccountIdentifier accountIdentifier = new AccountIdentifier();
	private PayOnline payOnline;
	private PendingPayment pendingPayment;

	public Request(String clientName, Long accountNo, Date paymentDate, String option, String pmtAmount, String otherAmount, BankAccount bankAccount, String scheduledPaymentId) {
		accountIdentifier.setClientName(clientName);
		accountIdentifier.setAccountId(accountNo);

		// Only the id of the response-side BankAccount is copied into the request-side
		// BankAccount, and a null bankAccount throws NullPointerException here.
		com.galdavan.accountcenter.network.model.request.payment.payonline.BankAccount request = new com.galdavan.accountcenter.network.model.request.payment.payonline.BankAccount(bankAccount.getBankAccountId());
		payOnline = new PayOnline(paymentDate, option, pmtAmount, otherAmount, request);
		pendingPayment = new PendingPayment(scheduledPaymentId);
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

	public PayOnline getPayOnline() {
		return payOnline;
	}

	public void setPayOnline(PayOnline payOnline) {
		this.payOnline = payOnline;
	}

	public Request withPayOnline(PayOnline payOnline) {
		this.payOnline = payOnline;
		return this;
	}

	public PendingPayment getPendingPayment() {
		return pendingPayment;
	}

	public void setPendingPayment(PendingPayment pendingPayment) {
		this.pendingPayment = pendingPayment;
	}

}
