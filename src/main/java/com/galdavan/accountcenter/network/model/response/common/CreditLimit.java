/*
 * Holds an account's credit figures: available credit, cash limit, cashOpenToBuy, the credit limit
 * and its maximum, a recommended increase, and eligibility and credit-check indicators. The
 * exposed fields follow the same getter, setter and chaining with-method pattern as the other
 * response beans. One extra field, oldAvailableCredit, has no @Expose, no with-method and a
 * primitive type. It therefore sits outside the JSON mapping when Gson honors that annotation and
 * is set only through its setter.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CreditLimit implements Serializable{

    @Expose
    private Double availableCredit;
    @Expose
    private Double cashLimit;
    @Expose
    private Double cashOpenToBuy;
    /**
     * A boxed Boolean that is null when absent; unboxing it without a check throws
     * NullPointerException.
     */
    @Expose
    private Boolean cliRequested;
    @Expose
    private String creditCheckIndicator;
    @Expose
    private Double creditLimit;
    @Expose
    private String eligibilityIndicator;
    /**
     * With Gson's default naming the JSON key is this exact field name, so renaming the field
     * changes which key it reads.
     */
    @Expose
    private String ineligibiltyReason;
    @Expose
    private Double maxCreditLimit;
    @Expose
    private Double systemRecommendedCrdLmtIncr;
    private double oldAvailableCredit;

    public Double getAvailableCredit() {
        return availableCredit;
    }

    public void setAvailableCredit(Double availableCredit) {
        this.availableCredit = availableCredit;
    }

    /**
     * Sets the field on this instance and returns it for chaining, as every with-method here does;
     * no copy is made.
     */
    public CreditLimit withAvailableCredit(Double availableCredit) {
        this.availableCredit = availableCredit;
        return this;
    }

    public Double getCashLimit() {
        return cashLimit;
    }

    public void setCashLimit(Double cashLimit) {
        this.cashLimit = cashLimit;
    }

    public CreditLimit withCashLimit(Double cashLimit) {
        this.cashLimit = cashLimit;
        return this;
    }

    public Double getCashOpenToBuy() {
        return cashOpenToBuy;
    }

    public void setCashOpenToBuy(Double cashOpenToBuy) {
        this.cashOpenToBuy = cashOpenToBuy;
    }

    public CreditLimit withCashOpenToBuy(Double cashOpenToBuy) {
        this.cashOpenToBuy = cashOpenToBuy;
        return this;
    }

    public Boolean getCliRequested() {
        return cliRequested;
    }

    public void setCliRequested(Boolean cliRequested) {
        this.cliRequested = cliRequested;
    }

    public CreditLimit withCliRequested(Boolean cliRequested) {
        this.cliRequested = cliRequested;
        return this;
    }

    public String getCreditCheckIndicator() {
        return creditCheckIndicator;
    }

    public void setCreditCheckIndicator(String creditCheckIndicator) {
        this.creditCheckIndicator = creditCheckIndicator;
    }

    public CreditLimit withCreditCheckIndicator(String creditCheckIndicator) {
        this.creditCheckIndicator = creditCheckIndicator;
        return this;
    }

    public Double getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(Double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public CreditLimit withCreditLimit(Double creditLimit) {
        this.creditLimit = creditLimit;
        return this;
    }

    public String getEligibilityIndicator() {
        return eligibilityIndicator;
    }

    public void setEligibilityIndicator(String eligibilityIndicator) {
        this.eligibilityIndicator = eligibilityIndicator;
    }

    public CreditLimit withEligibilityIndicator(String eligibilityIndicator) {
        this.eligibilityIndicator = eligibilityIndicator;
        return this;
    }

    public String getIneligibiltyReason() {
        return ineligibiltyReason;
    }

    public void setIneligibiltyReason(String ineligibiltyReason) {
        this.ineligibiltyReason = ineligibiltyReason;
    }

    public CreditLimit withIneligibiltyReason(String ineligibiltyReason) {
        this.ineligibiltyReason = ineligibiltyReason;
        return this;
    }

    public Double getMaxCreditLimit() {
        return maxCreditLimit;
    }

    public void setMaxCreditLimit(Double maxCreditLimit) {
        this.maxCreditLimit = maxCreditLimit;
    }

    public CreditLimit withMaxCreditLimit(Double maxCreditLimit) {
        this.maxCreditLimit = maxCreditLimit;
        return this;
    }

    public Double getSystemRecommendedCrdLmtIncr() {
        return systemRecommendedCrdLmtIncr;
    }

    public void setSystemRecommendedCrdLmtIncr(Double systemRecommendedCrdLmtIncr) {
        this.systemRecommendedCrdLmtIncr = systemRecommendedCrdLmtIncr;
    }

    public CreditLimit withSystemRecommendedCrdLmtIncr(Double systemRecommendedCrdLmtIncr) {
        this.systemRecommendedCrdLmtIncr = systemRecommendedCrdLmtIncr;
        return this;
    }

    /**
     * Boxes the primitive, so the result is never null and is 0.0 until set.
     */
    public Double getOldAvailableCredit() {
        return oldAvailableCredit;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException and callers must pass a
     * value.
     */
    public void setOldAvailableCredit(Double oldAvailableCredit) {
        this.oldAvailableCredit = oldAvailableCredit;
    }
}
