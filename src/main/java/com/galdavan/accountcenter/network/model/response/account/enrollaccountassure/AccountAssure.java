/*
 * Carries the enrollment state nested in the enrollaccountassure reply: an enrolled flag, an
 * agreement flag, an email, a nested name object, a pending action and a progress count. Gson
 * creates it with the no-argument constructor and writes the private fields directly, so the
 * setters are only for code that builds or edits an instance by hand. Every field is a wrapper
 * type or String, so any key missing from the JSON leaves that field null rather than false or
 * zero.
 */
package com.galdavan.accountcenter.network.model.response.account.enrollaccountassure;

import ads.com.google.gson.annotations.Expose;

/**
 * The class AccountAssure
 */
public class AccountAssure {

    /**
     * Boolean rather than boolean, so unboxing a null in an if test throws NullPointerException;
     * check for null first or compare with Boolean.TRUE.
     */
    @Expose
    private Boolean accountAssureEnrolled;
    @Expose
    private Boolean agreement;
    @Expose
    private String email;
    @Expose
    private NameTO nameTO;
    @Expose
    private String pendingEnrollmentAction;
    /**
     * Integer, so it is null when absent; read it as an int only after a null check.
     */
    @Expose
    private Integer progress;

    /**
     * Create a new instance of AccountAssure
     */
    public AccountAssure() {
        super();
    }

    /**
     * @return accountAssureEnrolled
     */
    public Boolean getAccountAssureEnrolled() {
        return this.accountAssureEnrolled;
    }

    /**
     * @param accountAssureEnrolled
     */
    public void setAccountAssureEnrolled(Boolean accountAssureEnrolled) {
        this.accountAssureEnrolled = accountAssureEnrolled;
    }

    /**
     * @return agreement
     */
    public Boolean getAgreement() {
        return this.agreement;
    }

    /**
     * @param agreement
     */
    public void setAgreement(Boolean agreement) {
        this.agreement = agreement;
    }

    /**
     * @return email
     */
    public String getEmail() {
        return this.email;
    }

    /**
     * @param email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return nameTO
     */
    public NameTO getNameTO() {
        return this.nameTO;
    }

    /**
     * @param nameTO
     */
    public void setNameTO(NameTO nameTO) {
        this.nameTO = nameTO;
    }

    /**
     * @return pendingEnrollmentAction
     */
    public String getPendingEnrollmentAction() {
        return this.pendingEnrollmentAction;
    }

    /**
     * @param pendingEnrollmentAction
     */
    public void setPendingEnrollmentAction(String pendingEnrollmentAction) {
        this.pendingEnrollmentAction = pendingEnrollmentAction;
    }

    /**
     * @return progress
     */
    public Integer getProgress() {
        return this.progress;
    }

    /**
     * @param progress
     */
    public void setProgress(Integer progress) {
        this.progress = progress;
    }

}
