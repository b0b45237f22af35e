package com.galdavan.accountcenter.network.model.response.creditlimitincrease;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

/**
 * Class represents the Credit Limit Increase response
 */

public class CreditLimitIncrease {

    /**
     * Each SerializedName matches the JSON key exactly; renaming a field keeps the mapping only
     * while the annotation stays the same.
     */
    @SerializedName("availableCreditLimit")
    @Expose
    private Double availableCreditLimit;
    @SerializedName("cashLimit")
    @Expose
    private Double cashLimit;
    @SerializedName("cashOpenToBuy")
    @Expose
    private Double cashOpenToBuy;
    /**
     * Kept as free text; this class does not check it against any fixed set of status values.
     */
    @SerializedName("cliRequestStatus")
    @Expose
    private String cliRequestStatus;
    /**
     * Boxed Boolean, so it is null when the key is missing from the response; unboxing it without
     * a check throws.
     */
    @SerializedName("cliRequested")
    @Expose
    private Boolean cliRequested;
    /**
     * Limits are Double and may be null when absent; unboxing without a check throws.
     */
    @SerializedName("creditLimit")
    @Expose
    private Double creditLimit;
    @SerializedName("maxCreditLimit")
    @Expose
    private Double maxCreditLimit;
    /**
     * Integer, null when the key is missing; this class applies no range to it.
     */
    @SerializedName("progress")
    @Expose
    private Integer progress;
    /**
     * Held as an Integer, unlike the Double limits, so the JSON value must be a whole number to
     * parse into it.
     */
    @SerializedName("systemRecommendedCrdLmtIncr")
    @Expose
    private Integer systemRecommendedCrdLmtIncr;
    /**
     * Kept as free text; this class does not check it against any fixed set of values.
     */
    @SerializedName("systemRecommendedIndicator")
    @Expose
    private String systemRecommendedIndicator;

    /**
     * Available Credit Limit
     * @return Double
     */
    public Double getAvailableCreditLimit() {
        return availableCreditLimit;
    }

    /**
     * Available Credit Limit
     * @param availableCreditLimit Double
     */
    public void setAvailableCreditLimit(Double availableCreditLimit) {
        this.availableCreditLimit = availableCreditLimit;
    }

    /**
     * The Cash Limit
     * @return Double
     */
    public Double getCashLimit() {
        return cashLimit;
    }

    /**
     * The Cash Limit
     * @param cashLimit Double
     */
    public void setCashLimit(Double cashLimit) {
        this.cashLimit = cashLimit;
    }

    /**
     * The Remaining Cash Available
     * @return Double
     */
    public Double getCashOpenToBuy() {
        return cashOpenToBuy;
    }

    /**
     * The Remaining Cash Available
     * @param cashOpenToBuy Double
     */
    public void setCashOpenToBuy(Double cashOpenToBuy) {
        this.cashOpenToBuy = cashOpenToBuy;
    }

    /**
     * CLI request status
     * @return String
     */
    public String getCliRequestStatus() {
        return cliRequestStatus;
    }

    /**
     * CLI request status
     * @param cliRequestStatus String
     */
    public void setCliRequestStatus(String cliRequestStatus) {
        this.cliRequestStatus = cliRequestStatus;
    }

    /**
     * Is a CLI Requested
     * @return Boolean
     */
    public Boolean getCliRequested() {
        return cliRequested;
    }

    /**
     * Is a CLI Requested
     * @param cliRequested Boolean
     */
    public void setCliRequested(Boolean cliRequested) {
        this.cliRequested = cliRequested;
    }

    /**
     * The Credit Limit
     * @return Double
     */
    public Double getCreditLimit() {
        return creditLimit;
    }

    /**
     * The Credit Limit
     * @param creditLimit Double
     */
    public void setCreditLimit(Double creditLimit) {
        this.creditLimit = creditLimit;
    }

    /**
     * Maximum Credit Limit
     * @return Double
     */
    public Double getMaxCreditLimit() {
        return maxCreditLimit;
    }

    /**
     * Maximum Credit Limit
     * @param maxCreditLimit Double
     */
    public void setMaxCreditLimit(Double maxCreditLimit) {
        this.maxCreditLimit = maxCreditLimit;
    }

    /**
     * Progress of CLI request
     * @return Integer
     */
    public Integer getProgress() {
        return progress;
    }

    /**
     * Progress of CLI request
     * @param progress Integer
     */
    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    /**
     * How much to increase credit limit by
     * @return Integer
     */
    public Integer getSystemRecommendedCrdLmtIncr() {
        return systemRecommendedCrdLmtIncr;
    }

    /**
     * How much to increase credit limit by
     * @param systemRecommendedCrdLmtIncr Integer
     */
    public void setSystemRecommendedCrdLmtIncr(Integer systemRecommendedCrdLmtIncr) {
        this.systemRecommendedCrdLmtIncr = systemRecommendedCrdLmtIncr;
    }

    /**
     * Recommendation Indicator
     * @return String
     */
    public String getSystemRecommendedIndicator() {
        return systemRecommendedIndicator;
    }

    /**
     * Recommendation Indicator
     * @param systemRecommendedIndicator String
     */
    public void setSystemRecommendedIndicator(String systemRecommendedIndicator) {
        this.systemRecommendedIndicator = systemRecommendedIndicator;
    }

}
