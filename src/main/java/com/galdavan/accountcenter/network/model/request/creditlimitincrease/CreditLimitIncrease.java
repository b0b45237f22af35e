/*
 * Holds the credit-limit-increase figures as whole numbers plus a credit-check authorization flag,
 * each mapped to an explicit JSON key. The credit-limit-increase Request constructor builds it,
 * and it is serialized nested under that Request's creditLimitIncrease key.
 */
package com.galdavan.accountcenter.network.model.request.creditlimitincrease;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

public class CreditLimitIncrease {

	/**
	 * The constructor does not set this flag, so it stays false until setCreditCheckAuth is
	 * called.
	 */
	@Expose
	@SerializedName("creditCheckAuth")
	private boolean creditCheckAuth;

	@Expose
	@SerializedName("income")
	private int income;
	
	@Expose
	@SerializedName("desired")
	private int desired;
	
	@Expose
	@SerializedName("desiredCLIAmount")
	private int desiredCLIAmount;

	/**
	 * The amounts are stored as given, with no range check, so zero or negative values pass
	 * through to serialization.
	 */
	public CreditLimitIncrease(int income, int desired, int desiredCLIAmount){
		this.income=income;
		this.desired=desired;
		this.desiredCLIAmount=desiredCLIAmount;
	}
	public int getIncome() {
		return income;
	}

	public void setIncome(int income) {
		this.income = income;
	}

	public int getDesired() {
		return desired;
	}

	public void setDesired(int desired) {
		this.desired = desired;
	}

	public int getDesiredCLIAmount() {
		return desiredCLIAmount;
	}

	public void setDesiredCLIAmount(int desiredCLIAmount) {
		this.desiredCLIAmount = desiredCLIAmount;
	}
	
	public boolean isCreditCheckAuth() {
		return creditCheckAuth;
	}

	public void setCreditCheckAuth(boolean creditCheckAuth) {
		this.creditCheckAuth = creditCheckAuth;
	}
}
