/*
 * Describes one automatic payment entry: the bank account it draws on, the amount and type, a
 * sequence number, and reason and response codes with their descriptions. It is a plain
 * Serializable bean with getters and setters only and no chained with-methods. Every field is a
 * wrapper, a String or a nested object, so each stays null when the JSON omits it.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AutoPay implements Serializable {
    @Expose
    private BankAccount bankAccount;
    /**
     * A boxed Double, so it is null rather than 0.0 when no amount was sent; unboxing it without a
     * check throws NullPointerException.
     */
    @Expose
    private Double paymentAmount;
    @Expose
    private String paymentType;
    @Expose
    private String reasonCd;
    /**
     * Boxed like the amount, so it is null when absent.
     */
    @Expose
    private Integer seqNo;
    @Expose
    private String rtnReasonCd;
    @Expose
    private String rtnReasonDesc;
    @Expose
    private String rtnResponseDesc;

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(BankAccount bankAccount) {
        this.bankAccount = bankAccount;
    }

    public Double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(Double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getReasonCd() {
        return reasonCd;
    }

    public void setReasonCd(String reasonCd) {
        this.reasonCd = reasonCd;
    }

    public String getRtnReasonCd() {
        return rtnReasonCd;
    }

    public void setRtnReasonCd(String rtnReasonCd) {
        this.rtnReasonCd = rtnReasonCd;
    }

    public String getRtnReasonDesc() {
        return rtnReasonDesc;
    }

    public void setRtnReasonDesc(String rtnReasonDesc) {
        this.rtnReasonDesc = rtnReasonDesc;
    }

    public String getRtnResponseDesc() {
        return rtnResponseDesc;
    }

    public void setRtnResponseDesc(String rtnResponseDesc) {
        this.rtnResponseDesc = rtnResponseDesc;
    }

    public Integer getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(Integer seqNo) {
        this.seqNo = seqNo;
    }
}
