/*
 * Carries one sub-account entry from a response: identifiers, allowance figures, a password-alert
 * flag, a birth date, a nested Customer and login details. Every field is a nullable boxed or
 * reference type marked with Gson's Expose. Each of the sixteen fields has a plain getter and
 * setter with no checks, conversions or chaining, so values read back exactly as stored.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

public class SubAccount implements Serializable {

    @Expose
    private Integer accountNo;
    /**
     * The three allowance amounts are separate Double values. Nothing ties totalAllowance to
     * allowanceAvailable plus allowanceSpent, so a caller that needs them to agree must check that
     * itself. Double also carries binary rounding: 0.1 plus 0.2 reads as 0.30000000000000004.
     */
    @Expose
    private Double allowanceAvailable;
    @Expose
    private Double allowanceSpent;
    @Expose
    private Integer authSeqNo;
    @Expose
    private String cardImageId;
    @Expose
    private Integer cardLogo;
    /**
     * This is a Boolean rather than a boolean, so a missing value stays null, and writing if
     * (getDisplayPasswordUpdateAlert()) would throw NullPointerException on it.
     */
    @Expose
    private Boolean displayPasswordUpdateAlert;
    /**
     * How the response text becomes a Date depends on the date settings of the Gson instance that
     * reads it, not on anything in this class.
     */
    @Expose
    private Date dob;
    @Expose
    private String encryptionType;
    @Expose
    private Integer logo;
    /**
     * Despite the field name, this holds a whole Customer object, filled from a nested JSON
     * object.
     */
    @Expose
    private Customer name;
    @Expose
    private String onlineAccess;
    @Expose
    private String relationship;
    /**
     * status, logo and cardLogo are plain Integers with no named constants or range checks here.
     */
    @Expose
    private Integer status;
    @Expose
    private Double totalAllowance;
    @Expose
    private String username;

    /**
     * 
     * @return
     *     The status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The accountNo
     */
    public Integer getAccountNo() {
        return accountNo;
    }

    /**
     * 
     * @param accountNo
     *     The accountNo
     */
    public void setAccountNo(Integer accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * 
     * @return
     *     The allowanceAvailable
     */
    public Double getAllowanceAvailable() {
        return allowanceAvailable;
    }

    /**
     * 
     * @param allowanceAvailable
     *     The allowanceAvailable
     */
    public void setAllowanceAvailable(Double allowanceAvailable) {
        this.allowanceAvailable = allowanceAvailable;
    }

    /**
     * 
     * @return
     *     The allowanceSpent
     */
    public Double getAllowanceSpent() {
        return allowanceSpent;
    }

    /**
     * 
     * @param allowanceSpent
     *     The allowanceSpent
     */
    public void setAllowanceSpent(Double allowanceSpent) {
        this.allowanceSpent = allowanceSpent;
    }

    /**
     * 
     * @return
     *     The displayPasswordUpdateAlert
     */
    public Boolean getDisplayPasswordUpdateAlert() {
        return displayPasswordUpdateAlert;
    }

    /**
     * 
     * @param displayPasswordUpdateAlert
     *     The displayPasswordUpdateAlert
     */
    public void setDisplayPasswordUpdateAlert(Boolean displayPasswordUpdateAlert) {
        this.displayPasswordUpdateAlert = displayPasswordUpdateAlert;
    }

    /**
     * 
     * @return
     *     The dob
     */
    public Date getDob() {
        // Returns the stored Date itself, and Date is mutable, so a caller that changes it also
        // changes this sub-account.
        return dob;
    }

    /**
     * 
     * @param dob
     *     The dob
     */
    public void setDob(Date dob) {
        // Keeps the caller's Date reference, so later changes to that Date show up here.
        this.dob = dob;
    }

    /**
     * 
     * @return
     *     The encryptionType
     */
    public String getEncryptionType() {
        return encryptionType;
    }

    /**
     * 
     * @param encryptionType
     *     The encryptionType
     */
    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    /**
     * 
     * @return
     *     The logo
     */
    public Integer getLogo() {
        return logo;
    }

    /**
     * 
     * @param logo
     *     The logo
     */
    public void setLogo(Integer logo) {
        this.logo = logo;
    }

    /**
     * 
     * @return
     *     The onlineAccess
     */
    public String getOnlineAccess() {
        return onlineAccess;
    }

    /**
     * 
     * @param onlineAccess
     *     The onlineAccess
     */
    public void setOnlineAccess(String onlineAccess) {
        this.onlineAccess = onlineAccess;
    }

    /**
     * 
     * @return
     *     The totalAllowance
     */
    public Double getTotalAllowance() {
        return totalAllowance;
    }

    /**
     * 
     * @param totalAllowance
     *     The totalAllowance
     */
    public void setTotalAllowance(Double totalAllowance) {
        this.totalAllowance = totalAllowance;
    }

    /**
     * 
     * @return
     *     The username
     */
    public String getUsername() {
        return username;
    }

    /**
     * 
     * @param username
     *     The username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getAuthSeqNo() {
        return authSeqNo;
    }

    public void setAuthSeqNo(Integer authSeqNo) {
        this.authSeqNo = authSeqNo;
    }

    public String getCardImageId() {
        return cardImageId;
    }

    public void setCardImageId(String cardImageId) {
        this.cardImageId = cardImageId;
    }

    public Integer getCardLogo() {
        return cardLogo;
    }

    public void setCardLogo(Integer cardLogo) {
        this.cardLogo = cardLogo;
    }

    /**
     * Returns the shared Customer reference, not a copy.
     */
    public Customer getName() {
        return name;
    }

    public void setName(Customer name) {
        this.name = name;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }
}
