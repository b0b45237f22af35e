/*
 * Request-side phone number split into a three-digit part, a three-digit part and a four-digit
 * part, plus an extension, a type and an optional flag. It is built either by splitting a digit
 * string in the constructor or by copying a response-side MobilePhone in convertMobilePhone.
 */
package com.galdavan.accountcenter.network.model.request.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MobilePhone implements Serializable{

	@Expose
	private Boolean optional;
	@Expose
	private String phone1;
	@Expose
	private String phone2;
	@Expose
	private String phone3;
	@Expose
	private String phoneExt;
	@Expose
	private String type;

	public MobilePhone() {
		super();
	}
	
	public MobilePhone(String phoneNumber, String type) {
		super();

		// The pattern needs ten digits in a row: "5551234567" gives phone1 "555", phone2 "123" and
		// phone3 "4567". "555-123-4567" matches nothing and leaves all three parts null, and a
		// null phoneNumber throws NullPointerException in matcher.
		Pattern mobileNumber = Pattern.compile("(\\d{3})(\\d{3})(\\d{4})");
		Matcher m = mobileNumber.matcher(phoneNumber);
		// Each further ten-digit run overwrites the parts, so with twenty digits in a row the
		// second run is the one kept.
		while (m.find()) {
			if (m.group().length() >= 4) {
				phone1 = m.group(1);
				phone2 = m.group(2);
				phone3 = m.group(3);
			}
		}

		this.type = type;
		
	}

	public Boolean getOptional() {
		return optional;
	}

	public void setOptional(Boolean optional) {
		this.optional = optional;
	}

	public String getPhone1() {
		return phone1;
	}

	public void setPhone1(String phone1) {
		this.phone1 = phone1;
	}

	public String getPhone2() {
		return phone2;
	}

	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}

	public String getPhone3() {
		return phone3;
	}

	public void setPhone3(String phone3) {
		this.phone3 = phone3;
	}

	public String getPhoneExt() {
		return phoneExt;
	}

	public void setPhoneExt(String phoneExt) {
		this.phoneExt = phoneExt;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public static MobilePhone convertMobilePhone(
			com.galdavan.accountcenter.network.model.response.common.MobilePhone mobileInfo) {

		MobilePhone mobilePhone = new MobilePhone();

		// A null source still yields a new instance with every field null; the result is never
		// null.
		if (mobileInfo != null) {
			mobilePhone.setOptional(mobileInfo.getOptional());
			mobilePhone.setPhone1(mobileInfo.getPhone1());
			mobilePhone.setPhone2(mobileInfo.getPhone2());
			mobilePhone.setPhone3(mobileInfo.getPhone3());
			mobilePhone.setPhoneExt(mobileInfo.getPhoneExt());
			mobilePhone.setType(mobileInfo.getType());
		}

		return mobilePhone;
	}
	
}
