/*
 * Builds the body of an online payment request. The constructor puts client name and account id on
 * an account identifier created with the object, and turns the date, option, amounts and bank
 * account into one PayOnline block.
 */
package com.galdavan.accountcenter.network.model.request.payment.payonline;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

import java.util.Date;

public class Request extends BaseRequest {

	private AccountIdentifier accountIdentifier = new AccountIdentifier();
	private PayOnline payOnline;

	public Request(String clientName, Long accountNo, Date paymentDate, String option, String pmtAmount, String otherAmount, com.galdavan.accountcenter.network.model.response.common.BankAccount bankAccount) {
		accountIdentifier.setClientName(clientName);
		accountIdentifier.setAccountId(accountNo);

		// Only the id of the response-side BankAccount is copied into the request-side
		// BankAccount, and a null bankAccount throws NullPointerException here.
		BankAccount request = new BankAccount(bankAccount.getBankAccountId());
		payOnline = new PayOnline(paymentDate, option, pmtAmount, otherAmount,request);
	}

	public AccountIdentifier getAccountIdentifier() {
		return accountIdentifier;
	}

	public void setAccountIdentifier(AccountIdentifier accountIdentifier) {
		this.accountIdentifier = accountIdentifier;
	}

	/**
	 * Returns this request so calls can be chained.
	 */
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

}
