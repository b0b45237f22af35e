/*
 * Describes balance transfer eligibility: an eligibility indicator, an ineligibility id and
 * reason, a maximum transfer amount, a start and end date, and the payee. Like its neighbours it
 * is a Serializable Gson bean with getters and setters only. This class does not check the
 * eligibility or the date window itself.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

public class BalanceTransfer implements Serializable {
    @Expose
    private BalanceTransferPayee balanceTransferPayee;
    @Expose
    private Date endDate;
    /**
     * Kept as a raw String rather than a Boolean; this class does not interpret it.
     */
    @Expose
    private String eligibleInd;
    @Expose
    private Integer inEligibleID;
    @Expose
    private String inEligibleReason;
    /**
     * Boxed, so it is null rather than 0.0 when the JSON omits it.
     */
    @Expose
    private Double maxTransferAmount;
    @Expose
    private Date startDate;

    public BalanceTransferPayee getBalanceTransferPayee() {
        return balanceTransferPayee;
    }

    public void setBalanceTransferPayee(BalanceTransferPayee balanceTransferPayee) {
        this.balanceTransferPayee = balanceTransferPayee;
    }

    public String getEligibleInd() {
        return eligibleInd;
    }

    public void setEligibleInd(String eligibleInd) {
        this.eligibleInd = eligibleInd;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Integer getInEligibleID() {
        return inEligibleID;
    }

    public void setInEligibleID(Integer inEligibleID) {
        this.inEligibleID = inEligibleID;
    }

    public String getInEligibleReason() {
        return inEligibleReason;
    }

    public void setInEligibleReason(String inEligibleReason) {
        this.inEligibleReason = inEligibleReason;
    }

    public Double getMaxTransferAmount() {
        return maxTransferAmount;
    }

    public void setMaxTransferAmount(Double maxTransferAmount) {
        this.maxTransferAmount = maxTransferAmount;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}
