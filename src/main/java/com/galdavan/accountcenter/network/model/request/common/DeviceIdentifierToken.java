/*
 * Immutable name and value pair; both fields carry @Expose for Gson and are set only in the
 * constructor, with no null checks.
 */
package com.galdavan.accountcenter.network.model.request.common;

import ads.com.google.gson.annotations.Expose;

/**
 * A device token by name and value, as sent in the preferences of a login.
 */
public class DeviceIdentifierToken {

	@Expose
	private String name;
	@Expose
	private String value;

	public DeviceIdentifierToken(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
