/*
 * Immutable first and last name pair for JSON bodies; both fields carry @Expose and are set only
 * by the constructor.
 */
package com.galdavan.accountcenter.network.model.request.common;

import ads.com.google.gson.annotations.Expose;

/**
 * First and last name of a person.
 */
public class Name {

	@Expose
	private String firstName;
	@Expose
	private String lastName;

	public Name(String firstName, String lastName) {
		this.firstName = firstName;
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}
}
