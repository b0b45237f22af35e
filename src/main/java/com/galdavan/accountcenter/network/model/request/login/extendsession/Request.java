/*
 * Builds a BaseRequest body whose only own field is an AccountIdentifier made from a subscriber
 * id.
 */
package com.galdavan.accountcenter.network.model.request.login.extendsession;

import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

public class Request extends BaseRequest {
	
	@SerializedName("accountIdentifier")
	private AccountIdentifier accountIdentifier;

    /**
     * The subscriber id goes through the one-argument AccountIdentifier constructor, whereas the
     * forgot-username Request sets it with setClientName instead.
     */
    public Request(String subscriberId) {
        accountIdentifier = new AccountIdentifier(subscriberId);
    }
    
    public AccountIdentifier getAccountIdentifier() {
		return accountIdentifier;
	}

	public void setAccountIdentifier(AccountIdentifier accountIdentifier) {
		this.accountIdentifier = accountIdentifier;
	}

}
