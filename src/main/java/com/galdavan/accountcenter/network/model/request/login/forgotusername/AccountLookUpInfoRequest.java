/*
 * Wraps an AccountLookupInfo under the accountLookupInfo key of a BaseRequest body.
 * OAuthForgotUsernameRequest builds it from the forgot-username inputs.
 */
package com.galdavan.accountcenter.network.model.request.login.forgotusername;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

public class AccountLookUpInfoRequest extends BaseRequest  {
	
	@Expose
	@SerializedName("accountLookupInfo")
	private AccountLookupInfo accountLookupInfo;

    public AccountLookUpInfoRequest(String userNameOrAccountNumber, String identificationType, String identificationSubtype,
			String zip) {
		
    	// The four strings are passed through in the same order. OAuthForgotUsernameRequest
    	// supplies the identification type already upper-cased.
    	accountLookupInfo = new AccountLookupInfo(userNameOrAccountNumber,identificationType,identificationSubtype,zip);
		
	}

	public AccountLookupInfo getAccountLookupInfo() {
		return accountLookupInfo;
	}

	public void setAccountLookupInfo(AccountLookupInfo accountLookupInfo) {
		this.accountLookupInfo = accountLookupInfo;
	}
	
}
