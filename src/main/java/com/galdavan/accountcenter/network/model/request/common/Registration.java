/*
 * Gathers everything a registration request sends: the web user, account number, identity,
 * preferences, contact details, two mobile phones and several Boolean flags. The full constructor
 * derives three fields from its arguments, an AccountNumber and an AccountHandleTO from the
 * account number string and validatedUserName from the web user, and it stores the rest as given.
 * The one-argument constructor fills in only a WebUser, and the with methods can be chained to add
 * more to the same instance.
 */
package com.galdavan.accountcenter.network.model.request.common;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication.AccountNumber;

public class Registration {
	
	@Expose
	private WebUser webUser;
	@Expose
	private AccountNumber accountNumber;
	@Expose
	private Identification identification;
	@Expose
	private Preferences preferences;
	@Expose
	private String validatedUserName;
	@Expose
	private AccountHandleTO accountHandleTO;
    @Expose
    private String zip;
    @Expose
    private String email;
    @Expose
    private String emailStatus;
    @Expose
    private String savedEmail;
    @Expose
    private Boolean performQuickRegistration;
    @Expose
    private Boolean registerWithAccountNumber;
    @Expose
    private Boolean noMobilePhoneFlag;
    @Expose
    private MobilePhone mobilePhone;
    @Expose
    private MobilePhone savedMobilePhone;
    @Expose
    private Boolean yesSignMePaperLess;

	/**
	 * zipIn, emailIn, savedEmailIn and emailStatusIn are all Strings in that order, and the
	 * Boolean flags and the two MobilePhone arguments share types, so misordered arguments compile
	 * without error.
	 */
	public Registration(String accountNo, Identification identification, WebUser webUser, Preferences preferences,
			String zipIn, String emailIn, String savedEmailIn, String emailStatusIn,
			Boolean performQuickRegistrationIn, Boolean registerWithAccountNumberIn,
			Boolean noMobilePhoneFlagIn, MobilePhone mobilePhoneIn,
			MobilePhone savedMobilePhoneIn, Boolean yesSignMePaperLessIn) {
		super();
		accountNumber = new AccountNumber(accountNo);
		this.identification = identification;
		this.webUser = webUser;
		this.preferences = preferences;
		// The username is copied only here, so later setWebUser or withWebUser calls leave
		// validatedUserName unchanged; a null webUser throws NullPointerException.
		validatedUserName = webUser.getUsername();
		// Long.parseLong needs a plain decimal within Long range: "0012345" gives 12345. Null,
		// spaces, separators such as "1234-5678" or a number too long throw NumberFormatException,
		// and then no Registration is made. The AccountNumber above receives the original string.
		accountHandleTO = new AccountHandleTO(Long.parseLong(accountNo));
		this.zip = zipIn;
		this.email = emailIn;
		this.emailStatus = emailStatusIn;
		this.savedEmail = savedEmailIn;
		this.performQuickRegistration = performQuickRegistrationIn;
		this.registerWithAccountNumber = registerWithAccountNumberIn;
		this.noMobilePhoneFlag = noMobilePhoneFlagIn;
		this.mobilePhone = mobilePhoneIn;
		this.savedMobilePhone = savedMobilePhoneIn;
		this.yesSignMePaperLess = yesSignMePaperLessIn;
	}

    /**
     * The email becomes the WebUser's username. The email field itself, the account fields and
     * every flag stay null.
     */
    public Registration(String emailIn) {
    	webUser = new WebUser();
        webUser.setUsername(emailIn);
    }
	
	public WebUser getWebUser() {
		return webUser;
	}
	
	public void setWebUser(WebUser webUser) {
		this.webUser = webUser;
	}

    /**
     * Each with method changes this same instance and returns it, so chained calls build one
     * object rather than copies.
     */
    public Registration withWebUser(WebUser webUser) {
        this.webUser = webUser;
        return this;
    }
    
	public Identification getIdentification() {
		return identification;
	}
	public void setIdentification(Identification identification) {
		this.identification = identification;
	}

    public Registration withIdentification(Identification identification) {
        this.identification = identification;
        return this;
    }

    public String getZip() {
        return zip;
    }
    public void setZip(String zip) {
        this.zip = zip;
    }

    public Registration withZip(String zip) {
        this.zip = zip;
        return this;
    }

    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }

    public Registration withEmail(String email) {
        this.email = email;
        return this;
    }

	public AccountNumber getAccountNumber() {
		return accountNumber;
	}

	/**
	 * Only accountNumber is replaced; accountHandleTO keeps the number it was built with, so the
	 * two can differ afterwards.
	 */
	public void setAccountNumber(AccountNumber accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getValidatedUserName() {
		return validatedUserName;
	}

	public void setValidatedUserName(String validatedUserName) {
		this.validatedUserName = validatedUserName;
	}

	public AccountHandleTO getAccountHandleTO() {
		return accountHandleTO;
	}

	public void setAccountHandleTO(AccountHandleTO accountHandleTO) {
		this.accountHandleTO = accountHandleTO;
	}

	public Boolean getPerformQuickRegistration() {
		return performQuickRegistration;
	}

	public void setPerformQuickRegistration(Boolean performQuickRegistration) {
		this.performQuickRegistration = performQuickRegistration;
	}

	public Boolean getRegisterWithAccountNumber() {
		return registerWithAccountNumber;
	}

	public void setRegisterWithAccountNumber(Boolean registerWithAccountNumber) {
		this.registerWithAccountNumber = registerWithAccountNumber;
	}

	public Boolean getNoMobilePhoneFlag() {
		return noMobilePhoneFlag;
	}

	public void setNoMobilePhoneFlag(Boolean noMobilePhoneFlag) {
		this.noMobilePhoneFlag = noMobilePhoneFlag;
	}

	public Boolean getYesSignMePaperLess() {
		return yesSignMePaperLess;
	}

	public void setYesSignMePaperLess(Boolean yesSignMePaperLess) {
		this.yesSignMePaperLess = yesSignMePaperLess;
	}

	public String getSavedEmail() {
		return savedEmail;
	}

	public void setSavedEmail(String savedEmail) {
		this.savedEmail = savedEmail;
	}

	public String getEmailStatus() {
		return emailStatus;
	}

	public void setEmailStatus(String emailStatus) {
		this.emailStatus = emailStatus;
	}

	public MobilePhone getSavedMobilePhone() {
		return savedMobilePhone;
	}

	/**
	 * savedMobilePhone and mobilePhone are independent, and nothing here copies one into the
	 * other.
	 */
	public void setSavedMobilePhone(MobilePhone savedMobilePhone) {
		this.savedMobilePhone = savedMobilePhone;
	}
	
	public MobilePhone getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(MobilePhone mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public Preferences getPreferences() {
		return preferences;
	}

	public void setPreferences(Preferences preferences) {
		this.preferences = preferences;
	}
}
