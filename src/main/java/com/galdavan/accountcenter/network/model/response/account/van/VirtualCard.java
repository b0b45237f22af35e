/*
 * Carries the details of one virtual card as read from JSON. Every field is a String marked with
 * Expose, each with a plain getter and setter and no checks or conversions.
 */
package com.galdavan.accountcenter.network.model.response.account.van;

import ads.com.google.gson.annotations.Expose;

/**
 * Represents various details of a virtual card.
 * 
 */
public class VirtualCard {

    @Expose
    private String accountNumber;

    /**
     * Amounts and limits arrive as text, and this class does no parsing, so empty or malformed
     * values pass through unchanged.
     */
    @Expose
    private String transactionAmount;

    @Expose
    private String cvc2;

    @Expose
    private String authAllowed;

    @Expose
    private String creditLimit;

    /**
     * The expiry type and value are two independent strings; setting one never changes or checks
     * the other.
     */
    @Expose
    private String expirationType;

    @Expose
    private String number;

    @Expose
    private String expirationValue;

    /**
     * Held apart from number and accountNumber, and the class neither derives nor compares any of
     * the three.
     */
    @Expose
    private String panNumber;

    public String getAccountNumber() {
        return accountNumber;
    }


    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }


    public String getTransactionAmount() {
        return transactionAmount;
    }


    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }


    public String getCvc2() {
        return cvc2;
    }


    public void setCvc2(String cvc2) {
        this.cvc2 = cvc2;
    }


    public String getAuthAllowed() {
        return authAllowed;
    }


    public void setAuthAllowed(String authAllowed) {
        this.authAllowed = authAllowed;
    }


    public String getExpirationType() {
        return expirationType;
    }


    public void setExpirationType(String expirationType) {
        this.expirationType = expirationType;
    }


    public String getCreditLimit() {
        return creditLimit;
    }


    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }


    public String getNumber() {
        return number;
    }


    public void setNumber(String number) {
        this.number = number;
    }


    public String getPanNumber() {
        return panNumber;
    }


    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }


    public String getExpirationValue() {
        return expirationValue;
    }


    public void setExpirationValue(String expirationValue) {
        this.expirationValue = expirationValue;
    }
}
