/*
 * Holds hardship eligibility values: a Boolean flag, an Integer indicator and two strings. Each
 * has a getter, a setter and a chaining with-method that writes the field and returns this.
 */
package com.galdavan.accountcenter.network.model.response.login.login;

public class Hardship {

    /**
     * Boxed types let an absent key stay null, which callers can tell apart from false or 0.
     */
    private Boolean eligible;
    private Integer hardshipIndicator;
    /**
     * Kept as a String, so no date parsing happens here and whatever format the payload carries
     * passes through unchanged.
     */
    private String hardshipRequestDate;
    private String ineligibleReason;

    /**
     * 
     * @return
     *     The eligible
     */
    public Boolean getEligible() {
        return eligible;
    }

    /**
     * 
     * @param eligible
     *     The eligible
     */
    public void setEligible(Boolean eligible) {
        this.eligible = eligible;
    }

    public Hardship withEligible(Boolean eligible) {
        this.eligible = eligible;
        return this;
    }

    /**
     * 
     * @return
     *     The hardshipIndicator
     */
    public Integer getHardshipIndicator() {
        return hardshipIndicator;
    }

    /**
     * 
     * @param hardshipIndicator
     *     The hardshipIndicator
     */
    public void setHardshipIndicator(Integer hardshipIndicator) {
        this.hardshipIndicator = hardshipIndicator;
    }

    public Hardship withHardshipIndicator(Integer hardshipIndicator) {
        this.hardshipIndicator = hardshipIndicator;
        return this;
    }

    /**
     * 
     * @return
     *     The hardshipRequestDate
     */
    public String getHardshipRequestDate() {
        return hardshipRequestDate;
    }

    /**
     * 
     * @param hardshipRequestDate
     *     The hardshipRequestDate
     */
    public void setHardshipRequestDate(String hardshipRequestDate) {
        this.hardshipRequestDate = hardshipRequestDate;
    }

    public Hardship withHardshipRequestDate(String hardshipRequestDate) {
        this.hardshipRequestDate = hardshipRequestDate;
        return this;
    }

    /**
     * 
     * @return
     *     The ineligibleReason
     */
    public String getIneligibleReason() {
        return ineligibleReason;
    }

    /**
     * 
     * @param ineligibleReason
     *     The ineligibleReason
     */
    public void setIneligibleReason(String ineligibleReason) {
        this.ineligibleReason = ineligibleReason;
    }

    public Hardship withIneligibleReason(String ineligibleReason) {
        this.ineligibleReason = ineligibleReason;
        return this;
    }

}
