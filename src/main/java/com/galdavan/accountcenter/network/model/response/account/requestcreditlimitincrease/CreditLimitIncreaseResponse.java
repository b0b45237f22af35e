/*
 * Carries the outcome of a credit limit increase request: the current, available, maximum and cash
 * limits, a status text, a recommended increase with its indicator, and a progress count. Gson
 * fills every field by reflection through the no-argument constructor, and the accessors only
 * store and return references. Amounts are boxed Doubles, so a missing key yields null, and
 * unboxing that null throws NullPointerException.
 */
package com.galdavan.accountcenter.network.model.response.account.requestcreditlimitincrease;

import ads.com.google.gson.annotations.Expose;

/**
 * The Class CreditLimitIncreaseResponse
 */
public class CreditLimitIncreaseResponse {

    /**
     * A Double holds binary fractions, so an amount such as 0.1 is not stored exactly; round when
     * formatting it, or convert it to BigDecimal before adding amounts.
     */
    @Expose
    private Double availableCreditLimit;
    /**
     * cashLimit and cashOpenToBuy are separate values taken from the reply; nothing here derives
     * one from the other or from creditLimit.
     */
    @Expose
    private Double cashLimit;
    @Expose
    private Double cashOpenToBuy;
    /**
     * The status arrives as text, so compare it with equals, since == compares String identity.
     */
    @Expose
    private String cliRequestStatus;
    @Expose
    private Double creditLimit;
    /**
     * Nothing here checks that creditLimit stays at or below maxCreditLimit, so code that compares
     * them must handle either one being null.
     */
    @Expose
    private Double maxCreditLimit;
    @Expose
    private Integer progress;
    /**
     * Two boxed Doubles compared with == test identity, not value, so use equals or unbox after a
     * null check.
     */
    @Expose
    private Double systemRecommendedCrdLmtIncr;
    /**
     * The indicator is text that is separate from the recommended amount above, so either one can
     * be present without the other.
     */
    @Expose
    private String systemRecommendedIndicator;

    /**
     * Create a new instance of CreditLimitIncreaseResponse
     */
    public CreditLimitIncreaseResponse() {
        super();
    }

    /**
     * @return availableCreditLimit
     */
    public Double getAvailableCreditLimit() {
        return this.availableCreditLimit;
    }

    /**
     * @param availableCreditLimit
     */
    public void setAvailableCreditLimit(Double availableCreditLimit) {
        this.availableCreditLimit = availableCreditLimit;
    }

    /**
     * @return cashLimit
     */
    public Double getCashLimit() {
        return this.cashLimit;
    }

    /**
     * @param cashLimit
     */
    public void setCashLimit(Double cashLimit) {
        this.cashLimit = cashLimit;
    }

    /**
     * @return cashOpenToBuy
     */
    public Double getCashOpenToBuy() {
        return this.cashOpenToBuy;
    }

    /**
     * @param cashOpenToBuy
     */
    public void setCashOpenToBuy(Double cashOpenToBuy) {
        this.cashOpenToBuy = cashOpenToBuy;
    }

    /**
     * @return cliRequestStatus
     */
    public String getCliRequestStatus() {
        return this.cliRequestStatus;
    }

    /**
     * @param cliRequestStatus
     */
    public void setCliRequestStatus(String cliRequestStatus) {
        this.cliRequestStatus = cliRequestStatus;
    }

    /**
     * @return creditLimit
     */
    public Double getCreditLimit() {
        return this.creditLimit;
    }

    /**
     * @param creditLimit
     */
    public void setCreditLimit(Double creditLimit) {
        this.creditLimit = creditLimit;
    }

    /**
     * @return maxCreditLimit
     */
    public Double getMaxCreditLimit() {
        return this.maxCreditLimit;
    }

    /**
     * @param maxCreditLimit
     */
    public void setMaxCreditLimit(Double maxCreditLimit) {
        this.maxCreditLimit = maxCreditLimit;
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

    /**
     * @return systemRecommendedCrdLmtIncr
     */
    public Double getSystemRecommendedCrdLmtIncr() {
        return this.systemRecommendedCrdLmtIncr;
    }

    /**
     * @param systemRecommendedCrdLmtIncr
     */
    public void setSystemRecommendedCrdLmtIncr(Double systemRecommendedCrdLmtIncr) {
        this.systemRecommendedCrdLmtIncr = systemRecommendedCrdLmtIncr;
    }

    /**
     * @return systemRecommendedIndicator
     */
    public String getSystemRecommendedIndicator() {
        return this.systemRecommendedIndicator;
    }

    /**
     * @param systemRecommendedIndicator
     */
    public void setSystemRecommendedIndicator(String systemRecommendedIndicator) {
        this.systemRecommendedIndicator = systemRecommendedIndicator;
    }

}
