/*
 * Holds figures from the most recent statement: eleven exposed fields, four Dates and seven
 * Doubles, read under keys equal to the field names. Every field has a getter and setter, and
 * eight also have a with-method that writes the field and returns this for chaining.
 */
package com.galdavan.accountcenter.network.model.response.login.login;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable with no serialVersionUID, so the JVM derives the ID from the fields, and any change
 * to them makes older serialized instances unreadable.
 */
public class LastStatementData implements Serializable {
    /**
     * Dates are parsed by the date handling of the Gson instance in use. With Gson's default
     * handling, a string it cannot read throws JsonSyntaxException instead of leaving the field
     * null.
     */
    @Expose
    private Date lastStatementDate;

    @Expose
    private Date lastStatementStartDate;

    /**
     * Amounts are Double, so decimal values are held as binary approximations, for example 0.1 +
     * 0.2 evaluates to 0.30000000000000004.
     */
    @Expose
    private Double balanceAllPlans;

    @Expose
    private Double balanceForwardAmount;

    @Expose
    private Double cashBalanceForwardAmount;

    @Expose
    private Double cashDeferedBalanceAmount;

    @Expose
    private Double minimumDueAmount;

    @Expose
    private Double pastDueAmount;

    @Expose
    private Double lastPaymentAmount;

    @Expose
    private Date lastPaymentDate;

    @Expose
    private Date paymentDueDate;

    /**
     * Returns the stored Date itself, so a caller that changes it through setTime also changes
     * this object.
     */
    public Date getLastStatementDate() {
        return lastStatementDate;
    }

    /**
     * Set only through setters; lastStatementDate, lastStatementStartDate and paymentDueDate have
     * no with-method form.
     */
    public void setLastStatementDate(Date lastStatementDate) {
        this.lastStatementDate = lastStatementDate;
    }

    public Date getLastStatementStartDate() {
        return lastStatementStartDate;
    }

    public void setLastStatementStartDate(Date lastStatementStartDate) {
        this.lastStatementStartDate = lastStatementStartDate;
    }

    public Double getBalanceAllPlans() {
        return balanceAllPlans;
    }

    public void setBalanceAllPlans(Double balanceAllPlans) {
        this.balanceAllPlans = balanceAllPlans;
    }

    /**
     * For example, new LastStatementData().withMinimumDueAmount(25.0).withPastDueAmount(0.0)
     * yields one object with both amounts set.
     */
    public LastStatementData withBalanceAllPlans(Double balanceAllPlans) {
        this.balanceAllPlans = balanceAllPlans;
        return this;
    }

    public Double getBalanceForwardAmount() {
        return balanceForwardAmount;
    }

    public void setBalanceForwardAmount(Double balanceForwardAmount) {
        this.balanceForwardAmount = balanceForwardAmount;
    }

    public LastStatementData withBalanceForwardAmount(Double balanceForwardAmount) {
        this.balanceForwardAmount = balanceForwardAmount;
        return this;
    }

    public Double getCashBalanceForwardAmount() {
        return cashBalanceForwardAmount;
    }

    public void setCashBalanceForwardAmount(Double cashBalanceForwardAmount) {
        this.cashBalanceForwardAmount = cashBalanceForwardAmount;
    }

    public LastStatementData withCashBalanceForwardAmount(Double cashBalanceForwardAmount) {
        this.cashBalanceForwardAmount = cashBalanceForwardAmount;
        return this;
    }

    public Double getCashDeferedBalanceAmount() {
        return cashDeferedBalanceAmount;
    }

    public void setCashDeferedBalanceAmount(Double cashDeferedBalanceAmount) {
        this.cashDeferedBalanceAmount = cashDeferedBalanceAmount;
    }

    public LastStatementData withCashDeferedBalanceAmount(Double cashDeferedBalanceAmount) {
        this.cashDeferedBalanceAmount = cashDeferedBalanceAmount;
        return this;
    }

    public Double getMinimumDueAmount() {
        return minimumDueAmount;
    }

    public void setMinimumDueAmount(Double minimumDueAmount) {
        this.minimumDueAmount = minimumDueAmount;
    }

    public LastStatementData withMinimumDueAmount(Double minimumDueAmount) {
        this.minimumDueAmount = minimumDueAmount;
        return this;
    }

    public Double getPastDueAmount() {
        return pastDueAmount;
    }

    public void setPastDueAmount(Double pastDueAmount) {
        this.pastDueAmount = pastDueAmount;
    }

    public LastStatementData withPastDueAmount(Double pastDueAmount) {
        this.pastDueAmount = pastDueAmount;
        return this;
    }

    public Double getLastPaymentAmount() {
        return lastPaymentAmount;
    }

    public void setLastPaymentAmount(Double lastPaymentAmount) {
        this.lastPaymentAmount = lastPaymentAmount;
    }

    public LastStatementData withLastPaymentAmount(Double lastPaymentAmount) {
        this.lastPaymentAmount = lastPaymentAmount;
        return this;
    }

    public Date getLastPaymentDate() {
        return lastPaymentDate;
    }

    public void setLastPaymentDate(Date lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public LastStatementData withLastPaymentDate(Date lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
        return this;
    }

    public Date getPaymentDueDate() {
        return paymentDueDate;
    }

    public void setPaymentDueDate(Date paymentDueDate) {
        this.paymentDueDate = paymentDueDate;
    }

}
