/*
 * Holds the credit-limit figures returned for a credit limit increase: available, cash and maximum
 * limits, open-to-buy cash, a progress value and a recommended increase. All fields are boxed
 * Double or Integer, so a value missing from the response stays null rather than becoming zero. No
 * value is computed or checked here; each getter returns exactly what was parsed or last set.
 */
package com.galdavan.accountcenter.network.model.response.account.common;

import ads.com.google.gson.annotations.Expose;

public class CreditLimitIncreaseResponse {

    /**
     * Boxed so absence can be told apart from 0.0; unboxing a null value into a double throws
     * NullPointerException.
     */
    @Expose
    private Double availableCreditLimit;
    @Expose
    private Double cashLimit;
    @Expose
    private Double cashOpenToBuy;
    @Expose
    private Double creditLimit;
    @Expose
    private Double maxCreditLimit;
    /**
     * Integer rather than Double; nothing here bounds its range.
     */
    @Expose
    private Integer progress;
    @Expose
    private Double systemRecommendedCrdLmtIncr;

    /**
     * 
     * @return
     *     The availableCreditLimit
     */
    public Double getAvailableCreditLimit() {
        // Returns null if the response had no such field, so check before arithmetic.
        return availableCreditLimit;
    }

    /**
     * 
     * @param availableCreditLimit
     *     The availableCreditLimit
     */
    public void setAvailableCreditLimit(Double availableCreditLimit) {
        this.availableCreditLimit = availableCreditLimit;
    }

    /**
     * 
     * @return
     *     The cashLimit
     */
    public Double getCashLimit() {
        return cashLimit;
    }

    /**
     * 
     * @param cashLimit
     *     The cashLimit
     */
    public void setCashLimit(Double cashLimit) {
        this.cashLimit = cashLimit;
    }

    /**
     * 
     * @return
     *     The cashOpenToBuy
     */
    public Double getCashOpenToBuy() {
        return cashOpenToBuy;
    }

    /**
     * 
     * @param cashOpenToBuy
     *     The cashOpenToBuy
     */
    public void setCashOpenToBuy(Double cashOpenToBuy) {
        this.cashOpenToBuy = cashOpenToBuy;
    }

    /**
     * 
     * @return
     *     The creditLimit
     */
    public Double getCreditLimit() {
        // Nothing here compares this value with availableCreditLimit or maxCreditLimit; any
        // relation between them comes from the response.
        return creditLimit;
    }

    /**
     * 
     * @param creditLimit
     *     The creditLimit
     */
    public void setCreditLimit(Double creditLimit) {
        this.creditLimit = creditLimit;
    }

    /**
     * 
     * @return
     *     The maxCreditLimit
     */
    public Double getMaxCreditLimit() {
        return maxCreditLimit;
    }

    /**
     * 
     * @param maxCreditLimit
     *     The maxCreditLimit
     */
    public void setMaxCreditLimit(Double maxCreditLimit) {
        this.maxCreditLimit = maxCreditLimit;
    }

    /**
     * 
     * @return
     *     The progress
     */
    public Integer getProgress() {
        // May be null, like every other getter here.
        return progress;
    }

    /**
     * 
     * @param progress
     *     The progress
     */
    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    /**
     * 
     * @return
     *     The systemRecommendedCrdLmtIncr
     */
    public Double getSystemRecommendedCrdLmtIncr() {
        // Returned exactly as parsed; nothing here rounds it or compares it with the other limits.
        return systemRecommendedCrdLmtIncr;
    }

    /**
     * 
     * @param systemRecommendedCrdLmtIncr
     *     The systemRecommendedCrdLmtIncr
     */
    public void setSystemRecommendedCrdLmtIncr(Double systemRecommendedCrdLmtIncr) {
        this.systemRecommendedCrdLmtIncr = systemRecommendedCrdLmtIncr;
    }

}
