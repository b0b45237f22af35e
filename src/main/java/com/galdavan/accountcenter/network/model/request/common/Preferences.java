/*
 * Holds a user's registration choices (enrollment flag, computer-registration option, email
 * consent, paperless selection and a progress counter) together with the client's IP address.
 * Every constructor takes the IP address, and the two shorter ones leave the fields they skip null
 * until a setter fills them.
 */
package com.galdavan.accountcenter.network.model.request.common;

public class Preferences {
	
	private Boolean accountAssureEnrollment;
    private String ipAddress;
    private String registerComputerOption;
    private String commercialEmailConsent;
    private String paperlessEnrollmentSelection;
    /**
     * progress is a boxed Integer with no range check here, so null, zero and negative values all
     * pass through unchanged.
     */
    private Integer progress;
    
	/**
	 * Only the IP address is set; every preference stays null.
	 */
	public Preferences(String ipAddressIn) {
		super();
		this.ipAddress = ipAddressIn;
	}

	/**
	 * accountAssureEnrollment, paperlessEnrollmentSelection and progress stay null with this
	 * constructor.
	 */
	public Preferences(String ipAddressIn, String registerComputerOptionIn, String commercialEmailConsentIn) {
		super();
		this.ipAddress = ipAddressIn;
		this.registerComputerOption = registerComputerOptionIn;
		this.commercialEmailConsent = commercialEmailConsentIn;
	}
    
    /**
     * The four String parameters run ipAddress, registerComputerOption, commercialEmailConsent,
     * paperlessEnrollmentSelection, so swapping two of them compiles without error.
     */
    public Preferences(Boolean accountAssureEnrollmentIn, String ipAddressIn, String registerComputerOptionIn,
			String commercialEmailConsentIn, String paperlessEnrollmentSelectionIn, Integer progressIn) {
		super();
		this.accountAssureEnrollment = accountAssureEnrollmentIn;
		this.ipAddress = ipAddressIn;
		this.registerComputerOption = registerComputerOptionIn;
		this.commercialEmailConsent = commercialEmailConsentIn;
		this.paperlessEnrollmentSelection = paperlessEnrollmentSelectionIn;
		this.progress = progressIn;
	}

	public Boolean getAccountAssureEnrollment() {
		return accountAssureEnrollment;
	}

	public void setAccountAssureEnrollment(Boolean accountAssureEnrollment) {
		this.accountAssureEnrollment = accountAssureEnrollment;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getRegisterComputerOption() {
		return registerComputerOption;
	}

	public void setRegisterComputerOption(String registerComputerOption) {
		this.registerComputerOption = registerComputerOption;
	}

	public String getCommercialEmailConsent() {
		return commercialEmailConsent;
	}

	public void setCommercialEmailConsent(String commercialEmailConsent) {
		this.commercialEmailConsent = commercialEmailConsent;
	}

	public String getPaperlessEnrollmentSelection() {
		return paperlessEnrollmentSelection;
	}

	public void setPaperlessEnrollmentSelection(String paperlessEnrollmentSelection) {
		this.paperlessEnrollmentSelection = paperlessEnrollmentSelection;
	}

	public Integer getProgress() {
		return progress;
	}

	public void setProgress(Integer progress) {
		this.progress = progress;
	}
	
	
}
