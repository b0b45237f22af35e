/*
 * Carries preference settings sent with a request: device identifier tokens, both as a single
 * String and as a list, plus paperless enrollment and register-computer selections. It has only
 * the implicit no-argument constructor, so every field starts null until its setter runs.
 */
package com.galdavan.accountcenter.network.model.request.common;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.request.login.registerpaperless.EnrollmentType;

import java.util.List;

public class PreferencesTO {
	
    @Expose
    private String deviceIdentifierToken;
    @Expose
    private List<DeviceIdentifierToken> deviceIdentifierTokenList;
    @Expose
    private String paperlessEnrollmentSelection;
    @Expose
    private String registerComputerOption;

    
	public String getPaperlessEnrollmentSelection() {
		return paperlessEnrollmentSelection;
	}

	/**
	 * Takes an EnrollmentType but stores its toString text, so the getter returns a String; a null
	 * argument throws NullPointerException.
	 */
	public void setPaperlessEnrollmentSelection(EnrollmentType paperlessEnrollmentSelection) {
		this.paperlessEnrollmentSelection = paperlessEnrollmentSelection.toString();
	}

	public String getRegisterComputerOption() {
		return registerComputerOption;
	}

	public void setRegisterComputerOption(String registerComputerOption) {
		this.registerComputerOption = registerComputerOption;
	}

	public String getDeviceIdentifierToken() {
		return deviceIdentifierToken;
	}

	public void setDeviceIdentifierToken(String deviceIdentifierToken) {
		this.deviceIdentifierToken = deviceIdentifierToken;
	}

	/**
	 * @return the deviceIdentifierTokenList
	 */
	public List<DeviceIdentifierToken> getDeviceIdentifierTokenList() {
		return deviceIdentifierTokenList;
	}

	/**
	 * @param deviceIdentifierTokenList the deviceIdentifierTokenList to set
	 */
	public void setDeviceIdentifierTokenList(List<DeviceIdentifierToken> deviceIdentifierTokenList) {
		// Keeps the caller's list itself rather than a copy, so later changes to that list show up
		// in what is serialized.
		this.deviceIdentifierTokenList = deviceIdentifierTokenList;
	}
    

}
