/*
 * Builds the body of a terms-and-conditions submission that identifies only the account, by client
 * name and account id, on an account identifier created with the object.
 */
package com.galdavan.accountcenter.network.model.request.payment.submitbpatermsandconditions;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.request.payment.payonline.AccountIdentifier;

public class Request extends BaseRequest {

	private AccountIdentifier accountIdentifier = new AccountIdentifier();

	public Request(String clientName, Long accountNo) {
		accountIdentifier.setClientName(clientName);
		accountIdentifier.setAccountId(accountNo);

	}

	public AccountIdentifier getAccountIdentifier() {
		return accountIdentifier;
	}

	public void setAccountIdentifier(AccountIdentifier accountIdentifier) {
		this.accountIdentifier = accountIdentifier;
	}

	/**
	 * Replaces the identifier and returns this request so calls can be chained.
	 */
	public Request withAccountIdentifier(AccountIdentifier accountIdentifier) {
		this.accountIdentifier = accountIdentifier;
		return this;
	}

}
