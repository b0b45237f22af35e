/*
 * Pairs an account id with a client name, both filled through setters after construction by the
 * payment bodies. Either may stay null, and the OAuth requests pass null for the client name.
 */
package com.galdavan.accountcenter.network.model.request.payment.payonline;

import ads.com.google.gson.annotations.SerializedName;

/**
 * Account identifier of the payment requests; unlike the common one, the account id is a Long.
 */
public class AccountIdentifier {

	@SerializedName("accountId")
	private Long accountId;
	@SerializedName("clientName")
	private String clientName;

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
}
