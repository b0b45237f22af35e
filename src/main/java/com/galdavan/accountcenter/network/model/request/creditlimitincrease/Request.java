/*
 * Wraps one CreditLimitIncrease under the creditLimitIncrease key of a BaseRequest body. It builds
 * that object from the three amounts, so callers never construct it themselves.
 */
package com.galdavan.accountcenter.network.model.request.creditlimitincrease;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

public class Request extends BaseRequest {

	@Expose
	@SerializedName("creditLimitIncrease")
	private CreditLimitIncrease creditLimitIncrease;

	public Request(int income, int desired, int desiredCLIAmount){
		// The nested creditCheckAuth starts false. To change it, call getCreditLimitIncrease and
		// then setCreditCheckAuth.
		creditLimitIncrease=new CreditLimitIncrease(income,desired,desiredCLIAmount);
	}
	public CreditLimitIncrease getCreditLimitIncrease() {
		return creditLimitIncrease;
	}

	public void setCreditLimitIncrease(CreditLimitIncrease creditLimitIncrease) {
		this.creditLimitIncrease = creditLimitIncrease;
	}
}
