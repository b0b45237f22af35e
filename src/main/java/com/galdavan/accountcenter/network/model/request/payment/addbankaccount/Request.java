/*
 * Fills a payment AccountIdentifier and three bank fields in its constructor. The fields carry no
 * Gson annotations, so under default naming their JSON names are the field names.
 */
package com.galdavan.accountcenter.network.model.request.payment.addbankaccount;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.request.payment.payonline.AccountIdentifier;

/**
 * Add-bank-account body: the account identifier and the routing number, account number and type
 * of the new bank account.
 */
public class Request extends BaseRequest {

	/**
	 * Created with the field so the constructor's setters have an object to fill; the client name
	 * may be null.
	 */
	private AccountIdentifier accountIdentifier = new AccountIdentifier();
	private String routingNumber;
	private String bankAccountNumber;
	private String bankAccountType;

	public Request(String clientName, Long accountId, String routingNumber, String bankAccountNumber,
			String bankAccountType) {
		accountIdentifier.setClientName(clientName);
		accountIdentifier.setAccountId(accountId);
		this.routingNumber = routingNumber;
		this.bankAccountNumber = bankAccountNumber;
		this.bankAccountType = bankAccountType;
	}
}
