/*
 * Wraps one bank account id string set only in the constructor; the payment requests take the
 * separate response-model BankAccount instead.
 */
package com.galdavan.accountcenter.network.model.request.payment.payonline;

/**
 * The bank account a payment is drawn from, named by its id.
 */
public class BankAccount {

	private String bankAccountId;

	public BankAccount(String bankAccountId) {
		this.bankAccountId = bankAccountId;
	}

	public String getBankAccountId() {
		return bankAccountId;
	}
}
