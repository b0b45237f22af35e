/*
 * Read-only model filled by deserialization. All six fields are object types, so each one,
 * including the Boolean optional flag, is null when the reply omits it.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Phone number split into three parts plus an extension, as the service returns it.
 */
public class MobilePhone implements Serializable {

	/**
	 * Boxed Boolean: unboxing it into a boolean throws NullPointerException when it is absent.
	 */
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

	public Boolean getOptional() {
		return optional;
	}

	public String getPhone1() {
		return phone1;
	}

	public String getPhone2() {
		return phone2;
	}

	public String getPhone3() {
		return phone3;
	}

	public String getPhoneExt() {
		return phoneExt;
	}

	public String getType() {
		return type;
	}
}
