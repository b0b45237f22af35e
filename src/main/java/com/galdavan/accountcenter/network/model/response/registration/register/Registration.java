/*
 * Models a registration record of thirty fields, every one marked @Expose, so Gson includes it
 * even when configured to skip unannotated fields. The fields mix strings, boxed flags and
 * counters, and nested objects such as AccountHandleTO, Identification, Name and WebUser. Each
 * field has a getter and a setter. Four of them (accountHandleTO, email, emailStatus, mobilePhone)
 * also have a with method that assigns the field and returns this instance, so updates can be
 * chained. No method checks or transforms a value, so every field holds exactly what was last
 * assigned.
 */
package com.galdavan.accountcenter.network.model.response.registration.register;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication.AccountNumber;
import com.galdavan.accountcenter.network.model.response.common.AccountHandleTO;
import com.galdavan.accountcenter.network.model.response.common.Identification;
import com.galdavan.accountcenter.network.model.response.common.MobilePhone;
import com.galdavan.accountcenter.network.model.response.common.Name;
import com.galdavan.accountcenter.network.model.response.common.Phone;
import com.galdavan.accountcenter.network.model.response.common.WebUser;

public class Registration {

    /**
     * Like every object-typed field here, it starts null and stays null when the incoming data
     * omits it, so callers must check it before dereferencing.
     */
    @Expose
    private AccountHandleTO accountHandleTO;
    @Expose
    private String cardName;
    /**
     * Typed with AccountNumber from the login request model package, so changes to that request
     * class also change what this response holds.
     */
    @Expose
    private AccountNumber accountNumber;
    /**
     * Boxed Boolean, so it has three states: true, false and null when unset. Auto-unboxing a null
     * in an if or a boolean assignment throws NullPointerException, so
     * Boolean.TRUE.equals(getChangeEmail()) is the null-tolerant test.
     */
    @Expose
    private Boolean changeEmail;
    @Expose
    private String clientName;
    @Expose
    private String commercialEmailPreference;
    /**
     * confirmEmail, email and savedEmail are three independent strings. Nothing in this class
     * compares or copies one to another, so any check that they match belongs to the caller.
     */
    @Expose
    private String confirmEmail;
    @Expose
    private String divTokenized;
    /**
     * Kept as a raw String with no parsing or format check, so it holds exactly the text that was
     * assigned.
     */
    @Expose
    private String dob;
    @Expose
    private String email;
    @Expose
    private String emailStatus;
    @Expose
    private Identification identification;
    /**
     * Three phone values sit side by side: this MobilePhone object, the plain mobilePhoneString
     * and savedMobilePhone of type Phone. Setting one never updates the others.
     */
    @Expose
    private MobilePhone mobilePhone;
    @Expose
    private String mobilePhoneString;
    @Expose
    private Name name;
    /**
     * noButtonDisabled, noMobilePhoneFlag, outOfBandProcess and the later Boolean fields follow
     * the same three-state rule as changeEmail, so null must be handled before unboxing.
     */
    @Expose
    private Boolean noButtonDisabled;
    @Expose
    private Boolean noMobilePhoneFlag;
    @Expose
    private Boolean outOfBandProcess;
    /**
     * Free-form String; the class defines no allowed values for it.
     */
    @Expose
    private String outcome;
    @Expose
    private Boolean performQuickRegistration;
    /**
     * progress, progressOutOfBand and regIdentityIntFlag are boxed Integers with no range check,
     * so any int or null can be stored. Unboxing a null into an int throws NullPointerException.
     */
    @Expose
    private Integer progress;
    @Expose
    private Integer progressOutOfBand;
    @Expose
    private Integer regIdentityIntFlag;
    /**
     * A flag only: nothing here requires accountNumber to be set when this is true.
     */
    @Expose
    private Boolean registerWithAccountNumber;
    @Expose
    private String savedEmail;
    @Expose
    private Phone savedMobilePhone;
    /**
     * A boxed Long, so a missing value reads as null rather than 0.
     */
    @Expose
    private Long ssnOrAlternateId;
    @Expose
    private Boolean usernameUnavailable;
    /**
     * Stored as given; nothing here ties it to usernameUnavailable or checks it in any way.
     */
    @Expose
    private String validatedUserName;
    @Expose
    private WebUser webUser;

    /**
     * @return The accountHandleTO
     */
    public AccountHandleTO getAccountHandleTO() {
        return accountHandleTO;
    }

    /**
     * @param accountHandleTO
     *            The accountHandleTO
     */
    public void setAccountHandleTO(AccountHandleTO accountHandleTO) {
        this.accountHandleTO = accountHandleTO;
    }

    /**
     * Chaining form of setAccountHandleTO: it assigns the same field and returns this instance, so
     * new Registration().withAccountHandleTO(h).withEmail(e) fills two fields in one expression.
     */
    public Registration withAccountHandleTO(AccountHandleTO accountHandleTO) {
        this.accountHandleTO = accountHandleTO;
        return this;
    }

    /**
     * @return The cardName
     */
    public String getCardName() {
        return cardName;
    }

    /**
     * @param cardName
     *            The cardName
     */
    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * @return The accountNumber
     */
    public AccountNumber getAccountNumber() {
        return accountNumber;
    }

    /**
     * @param accountNumber
     *            The accountNumber
     */
    public void setAccountNumber(AccountNumber accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * @return The changeEmail
     */
    public Boolean getChangeEmail() {
        return changeEmail;
    }

    /**
     * @param changeEmail
     *            The changeEmail
     */
    public void setChangeEmail(Boolean changeEmail) {
        // Passing null is allowed and returns the flag to its unset state, which is distinct from
        // false.
        this.changeEmail = changeEmail;
    }

    /**
     * @return The clientName
     */
    public String getClientName() {
        return clientName;
    }

    /**
     * @param clientName
     *            The clientName
     */
    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    /**
     * @return The commercialEmailPreference
     */
    public String getCommercialEmailPreference() {
        return commercialEmailPreference;
    }

    /**
     * @param commercialEmailPreference
     *            The commercialEmailPreference
     */
    public void setCommercialEmailPreference(String commercialEmailPreference) {
        this.commercialEmailPreference = commercialEmailPreference;
    }

    /**
     * @return The confirmEmail
     */
    public String getConfirmEmail() {
        return confirmEmail;
    }

    /**
     * @param confirmEmail
     *            The confirmEmail
     */
    public void setConfirmEmail(String confirmEmail) {
        this.confirmEmail = confirmEmail;
    }

    /**
     * @return The divTokenized
     */
    public String getDivTokenized() {
        return divTokenized;
    }

    /**
     * @param divTokenized
     *            The divTokenized
     */
    public void setDivTokenized(String divTokenized) {
        this.divTokenized = divTokenized;
    }

    /**
     * @return The dob
     */
    public String getDob() {
        return dob;
    }

    /**
     * @param dob
     *            The dob
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email
     *            The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Same assignment as setEmail, only returning this; it does not touch confirmEmail or
     * savedEmail.
     */
    public Registration withEmail(String email) {
        this.email = email;
        return this;
    }

    /**
     * @return The emailStatus
     */
    public String getEmailStatus() {
        return emailStatus;
    }

    /**
     * @param emailStatus
     *            The emailStatus
     */
    public void setEmailStatus(String emailStatus) {
        this.emailStatus = emailStatus;
    }

    /**
     * Assigns emailStatus and returns this, matching setEmailStatus apart from the return value.
     */
    public Registration withEmailStatus(String emailStatus) {
        this.emailStatus = emailStatus;
        return this;
    }

    /**
     * @return The identification
     */
    public Identification getIdentification() {
        return identification;
    }

    /**
     * @param identification
     *            The identification
     */
    public void setIdentification(Identification identification) {
        this.identification = identification;
    }

    /**
     * @return The mobilePhone
     */
    public MobilePhone getMobilePhone() {
        return mobilePhone;
    }

    /**
     * @param mobilePhone
     *            The mobilePhone
     */
    public void setMobilePhone(MobilePhone mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Stores the reference it is given rather than a copy, so later changes to that MobilePhone
     * object show through getMobilePhone; returns this for chaining.
     */
    public Registration withMobilePhone(MobilePhone mobilePhone) {
        this.mobilePhone = mobilePhone;
        return this;
    }

    /**
     * @return The mobilePhoneString
     */
    public String getMobilePhoneString() {
        return mobilePhoneString;
    }

    /**
     * @param mobilePhoneString
     *            The mobilePhoneString
     */
    public void setMobilePhoneString(String mobilePhoneString) {
        this.mobilePhoneString = mobilePhoneString;
    }

    /**
     * @return The name
     */
    public Name getName() {
        return name;
    }

    /**
     * @param name
     *            The name
     */
    public void setName(Name name) {
        this.name = name;
    }

    /**
     * @return The noButtonDisabled
     */
    public Boolean getNoButtonDisabled() {
        return noButtonDisabled;
    }

    /**
     * @param noButtonDisabled
     *            The noButtonDisabled
     */
    public void setNoButtonDisabled(Boolean noButtonDisabled) {
        this.noButtonDisabled = noButtonDisabled;
    }

    /**
     * @return The noMobilePhoneFlag
     */
    public Boolean getNoMobilePhoneFlag() {
        return noMobilePhoneFlag;
    }

    /**
     * @param noMobilePhoneFlag
     *            The noMobilePhoneFlag
     */
    public void setNoMobilePhoneFlag(Boolean noMobilePhoneFlag) {
        this.noMobilePhoneFlag = noMobilePhoneFlag;
    }

    /**
     * @return The outOfBandProcess
     */
    public Boolean getOutOfBandProcess() {
        return outOfBandProcess;
    }

    /**
     * @param outOfBandProcess
     *            The outOfBandProcess
     */
    public void setOutOfBandProcess(Boolean outOfBandProcess) {
        this.outOfBandProcess = outOfBandProcess;
    }

    /**
     * @return The outcome
     */
    public String getOutcome() {
        return outcome;
    }

    /**
     * @param outcome
     *            The outcome
     */
    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    /**
     * @return The performQuickRegistration
     */
    public Boolean getPerformQuickRegistration() {
        return performQuickRegistration;
    }

    /**
     * @param performQuickRegistration
     *            The performQuickRegistration
     */
    public void setPerformQuickRegistration(Boolean performQuickRegistration) {
        this.performQuickRegistration = performQuickRegistration;
    }

    /**
     * @return The progress
     */
    public Integer getProgress() {
        // May return null: if the field was never set, int p = getProgress() throws instead of
        // yielding 0.
        return progress;
    }

    /**
     * @param progress
     *            The progress
     */
    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    /**
     * @return The progressOutOfBand
     */
    public Integer getProgressOutOfBand() {
        return progressOutOfBand;
    }

    /**
     * @param progressOutOfBand
     *            The progressOutOfBand
     */
    public void setProgressOutOfBand(Integer progressOutOfBand) {
        this.progressOutOfBand = progressOutOfBand;
    }

    /**
     * @return The regIdentityIntFlag
     */
    public Integer getRegIdentityIntFlag() {
        // An Integer despite the flag-like name, so any int value, not only 0 and 1, can be stored
        // and returned here.
        return regIdentityIntFlag;
    }

    /**
     * @param regIdentityIntFlag
     *            The regIdentityIntFlag
     */
    public void setRegIdentityIntFlag(Integer regIdentityIntFlag) {
        this.regIdentityIntFlag = regIdentityIntFlag;
    }

    /**
     * @return The registerWithAccountNumber
     */
    public Boolean getRegisterWithAccountNumber() {
        return registerWithAccountNumber;
    }

    /**
     * @param registerWithAccountNumber
     *            The registerWithAccountNumber
     */
    public void setRegisterWithAccountNumber(Boolean registerWithAccountNumber) {
        this.registerWithAccountNumber = registerWithAccountNumber;
    }

    /**
     * @return The savedEmail
     */
    public String getSavedEmail() {
        return savedEmail;
    }

    /**
     * @param savedEmail
     *            The savedEmail
     */
    public void setSavedEmail(String savedEmail) {
        this.savedEmail = savedEmail;
    }

    /**
     * @return The savedMobilePhone
     */
    public Phone getSavedMobilePhone() {
        return savedMobilePhone;
    }

    /**
     * @param savedMobilePhone
     *            The savedMobilePhone
     */
    public void setSavedMobilePhone(Phone savedMobilePhone) {
        this.savedMobilePhone = savedMobilePhone;
    }

    /**
     * @return The ssnOrAlternateId
     */
    public Long getSsnOrAlternateId() {
        // Returns null when unset, so long id = getSsnOrAlternateId() throws NullPointerException
        // in that case.
        return ssnOrAlternateId;
    }

    /**
     * @param ssnOrAlternateId
     *            The ssnOrAlternateId
     */
    public void setSsnOrAlternateId(Long ssnOrAlternateId) {
        this.ssnOrAlternateId = ssnOrAlternateId;
    }

    /**
     * @return The usernameUnavailable
     */
    public Boolean getUsernameUnavailable() {
        return usernameUnavailable;
    }

    /**
     * @param usernameUnavailable
     *            The usernameUnavailable
     */
    public void setUsernameUnavailable(Boolean usernameUnavailable) {
        this.usernameUnavailable = usernameUnavailable;
    }

    /**
     * @return The validatedUserName
     */
    public String getValidatedUserName() {
        return validatedUserName;
    }

    /**
     * @param validatedUserName
     *            The validatedUserName
     */
    public void setValidatedUserName(String validatedUserName) {
        this.validatedUserName = validatedUserName;
    }

    /**
     * @return The webUser
     */
    public WebUser getWebUser() {
        // Returns the stored WebUser itself, so edits made through the returned object change this
        // record; the same holds for every object-typed getter here.
        return webUser;
    }

    /**
     * @param webUser
     *            The webUser
     */
    public void setWebUser(WebUser webUser) {
        this.webUser = webUser;
    }

}
