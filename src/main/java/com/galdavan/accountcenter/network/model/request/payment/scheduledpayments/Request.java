/*
 * Builds the body of a request for an account's scheduled payments, carrying only the client name
 * and account id inside a payonline AccountIdentifier.
 */
package com.galdavan.accountcenter.network.model.request.payment.scheduledpayments;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

public class Request extends BaseRequest{

	/**
	 * Created at declaration so the constructor can set fields on it; passing another identifier
	 * to the setter or with-method replaces those values.
	 */
	private com.galdavan.accountcenter.network.model.request.payment.payonline.AccountIdentifier accountIdentifier = new com.galdavan.accountcenter.network.model.request.payment.payonline.AccountIdentifier();

	public Request(String clientName, Long accountNo){
		accountIdentifier.setClientName(clientName);
		accountIdentifier.setAccountId(accountNo);
	}

	public com.galdavan.accountcenter.network.model.request.payment.payonline.AccountIdentifier getAccountIdentifier(){
		return this.accountIdentifier;
	}

	public void setAccountIdentifier(com.galdavan.accountcenter.network.model.request.payment.payonline.AccountIdentifier accountIdentifier){
		this.accountIdentifier = accountIdentifier;
	}

	public Request withAccountIdentifier(com.galdavan.accountcenter.network.model.request.payment.payonline.AccountIdentifier accountIdentifier){
		this.accountIdentifier = accountIdentifier;
		return this;
	}


}
