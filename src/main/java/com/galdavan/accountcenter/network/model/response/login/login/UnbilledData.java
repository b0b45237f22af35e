/*
 * Holds seven exposed values for the unbilled period, six Double amounts and one Date, each with a
 * getter, a setter and a with-method that writes the field and returns this for chaining. The
 * amount names match those in LastStatementData, but the classes share no supertype, so code that
 * handles both must read each one separately.
 */
package com.galdavan.accountcenter.network.model.response.login.login;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable without a serialVersionUID, so the JVM derives the ID from the class shape. Adding,
 * removing or renaming a field makes older serialized instances fail to load with
 * InvalidClassException.
 */
public class UnbilledData implements Serializable {

    @Expose
    private Double balanceAllPlans;
    @Expose
    private Double balanceForwardAmount;
    @Expose
    private Double cashBalanceForwardAmount;
    /**
     * The key is read under the field name, so the JSON must match cashDeferedBalanceAmount
     * exactly; a key spelled another way is ignored and the field stays null.
     */
    @Expose
    private Double cashDeferedBalanceAmount;
    /**
     * Boxed Double, null on a missing key, so getMinimumDueAmount() + getPastDueAmount() throws
     * NullPointerException when either is absent; with 25.0 and 10.0 it gives 35.0.
     */
    @Expose
    private Double minimumDueAmount;
    @Expose
    private Double pastDueAmount;
    /**
     * Parsed by the Gson instance's date handling. Its getter returns this same mutable Date, so
     * changing the returned object alters the state held here.
     */
    @Expose
    private Date paymentDueDate;

    /**
     * 
     * @return
     *     The balanceAllPlans
     */
    public Double getBalanceAllPlans() {
        return balanceAllPlans;
    }

    /**
     * 
     * @param balanceAllPlans
     *     The balanceAllPlans
     */
    public void setBalanceAllPlans(Double balanceAllPlans) {
        this.balanceAllPlans = balanceAllPlans;
    }

    public UnbilledData withBalanceAllPlans(Double balanceAllPlans) {
        this.balanceAllPlans = balanceAllPlans;
        return this;
    }

    /**
     * 
     * @return
     *     The balanceForwardAmount
     */
    public Double getBalanceForwardAmount() {
        return balanceForwardAmount;
    }

    /**
     * 
     * @param balanceForwardAmount
     *     The balanceForwardAmount
     */
    public void setBalanceForwardAmount(Double balanceForwardAmount) {
        this.balanceForwardAmount = balanceForwardAmount;
    }

    public UnbilledData withBalanceForwardAmount(Double balanceForwardAmount) {
        this.balanceForwardAmount = balanceForwardAmount;
        return this;
    }

    /**
     * 
     * @return
     *     The cashBalanceForwardAmount
     */
    public Double getCashBalanceForwardAmount() {
        return cashBalanceForwardAmount;
    }

    /**
     * 
     * @param cashBalanceForwardAmount
     *     The cashBalanceForwardAmount
     */
    public void setCashBalanceForwardAmount(Double cashBalanceForwardAmount) {
        this.cashBalanceForwardAmount = cashBalanceForwardAmount;
    }

    public UnbilledData withCashBalanceForwardAmount(Double cashBalanceForwardAmount) {
        this.cashBalanceForwardAmount = cashBalanceForwardAmount;
        return this;
    }

    /**
     * 
     * @return
     *     The cashDeferedBalanceAmount
     */
    public Double getCashDeferedBalanceAmount() {
        return cashDeferedBalanceAmount;
    }

    /**
     * 
     * @param cashDeferedBalanceAmount
     *     The cashDeferedBalanceAmount
     */
    public void setCashDeferedBalanceAmount(Double cashDeferedBalanceAmount) {
        this.cashDeferedBalanceAmount = cashDeferedBalanceAmount;
    }

    public UnbilledData withCashDeferedBalanceAmount(Double cashDeferedBalanceAmount) {
        this.cashDeferedBalanceAmount = cashDeferedBalanceAmount;
        return this;
    }

    /**
     * 
     * @return
     *     The minimumDueAmount
     */
    public Double getMinimumDueAmount() {
        return minimumDueAmount;
    }

    /**
     * 
     * @param minimumDueAmount
     *     The minimumDueAmount
     */
    public void setMinimumDueAmount(Double minimumDueAmount) {
        this.minimumDueAmount = minimumDueAmount;
    }

    public UnbilledData withMinimumDueAmount(Double minimumDueAmount) {
        this.minimumDueAmount = minimumDueAmount;
        return this;
    }

    /**
     * 
     * @return
     *     The pastDueAmount
     */
    public Double getPastDueAmount() {
        return pastDueAmount;
    }

    /**
     * 
     * @param pastDueAmount
     *     The pastDueAmount
     */
    public void setPastDueAmount(Double pastDueAmount) {
        this.pastDueAmount = pastDueAmount;
    }

    public UnbilledData withPastDueAmount(Double pastDueAmount) {
        this.pastDueAmount = pastDueAmount;
        return this;
    }

    /**
     * 
     * @return
     *     The paymentDueDate
     */
    public Date getPaymentDueDate() {
        return paymentDueDate;
    }

    /**
     * 
     * @param paymentDueDate
     *     The paymentDueDate
     */
    public void setPaymentDueDate(Date paymentDueDate) {
        this.paymentDueDate = paymentDueDate;
    }

    /**
     * For example, new UnbilledData().withMinimumDueAmount(25.0).withPaymentDueDate(d) returns the
     * one instance that received both values.
     */
    public UnbilledData withPaymentDueDate(Date paymentDueDate) {
        this.paymentDueDate = paymentDueDate;
        return this;
    }

}
