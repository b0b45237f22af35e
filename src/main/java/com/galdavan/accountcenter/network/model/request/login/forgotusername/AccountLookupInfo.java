/*
 * Carries the values a user types to find an account. Only the constructor sets the four fields
 * and only getters follow, so the same values can travel between screens. They can also be reused
 * later, as the AccountLookupInfo overload of the reset-password request does.
 */
package com.galdavan.accountcenter.network.model.request.login.forgotusername;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * What a user gives to find the account: user name or account number, the kind and value of the
 * identification, and the zip code. Serializable so it can be handed to the next screen.
 */
public class AccountLookupInfo implements Serializable {

	@Expose
	private String userNameOrAccountNumber;
	@Expose
	private String identificationType;
	@Expose
	private String identificationSubtype;
	@Expose
	private String zip;

	public AccountLookupInfo(String userNameOrAccountNumber, String identificationType, String identificationSubtype,
			String zip) {
		this.userNameOrAccountNumber = userNameOrAccountNumber;
		this.identificationType = identificationType;
		this.identificationSubtype = identificationSubtype;
		this.zip = zip;
	}

	public String getUserNameOrAccountNumber() {
		return userNameOrAccountNumber;
	}

	public String getIdentificationType() {
		return identificationType;
	}

	public String getIdentificationSubtype() {
		return identificationSubtype;
	}

	public String getZip() {
		return zip;
	}
}
