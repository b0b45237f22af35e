/*
 * Holds a second, smaller set of account identifiers that Gson fills through Expose-marked fields.
 * It adds authSeqNo, oldDivision and subAccNo, which AccountHandle lacks, and drops several of
 * AccountHandle's fields. Each field has a plain getter and setter, and only division also has a
 * fluent with method.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

/**
 * Represents the details of a principal cardmember's account.
 * 
 * 
 */
public class AccountHandleTO {

    /**
     * A Long, so values past the int range fit; when the reply omits it, it stays null.
     */
    @Expose
    private Long authSeqNo;

    @Expose
    private String accountNo;

    @Expose
    private String accountUrlName;

    @Expose
    private String clientName;

    @Expose
    private Integer creditTermNo;

    @Expose
    private Integer cycleNo;

    @Expose
    private Integer division;

    /**
     * Stored next to division but never derived from it, so setting division leaves this
     * unchanged.
     */
    @Expose
    private Integer oldDivision;

    @Expose
    private String rewardType;

    @Expose
    private Boolean subaccount;

    /**
     * Stored as text, so leading zeros are kept. It is independent of the subaccount flag, and the
     * class never checks one against the other.
     */
    @Expose
    private String subAccNo;

    public String getAccountUrlName() {
        return accountUrlName;
    }

    public void setAccountUrlName(String accountUrlName) {
        this.accountUrlName = accountUrlName;
    }

    public String getAccountNo() {
        return accountNo;
    }


    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }


    public Long getAuthSeqNo() {
        return authSeqNo;
    }


    public void setAuthSeqNo(Long authSeqNo) {
        this.authSeqNo = authSeqNo;
    }


    public String getClientName() {
        return clientName;
    }


    public void setClientName(String clientName) {
        this.clientName = clientName;
    }


    public Integer getCreditTermNo() {
        return creditTermNo;
    }


    public void setCreditTermNo(Integer creditTermNo) {
        this.creditTermNo = creditTermNo;
    }


    public Integer getCycleNo() {
        return cycleNo;
    }


    public void setCycleNo(Integer cycleNo) {
        this.cycleNo = cycleNo;
    }

    public Integer getDivision() {
        return division;
    }

    public void setDivision(Integer division) {
        this.division = division;
    }

    /**
     * The only fluent setter here: it stores the division and returns this same object so calls
     * can chain.
     */
    public AccountHandleTO withDivision(Integer division) {
        this.division = division;
        return this;
    }

    public Integer getOldDivision() {
        return oldDivision;
    }

    public void setOldDivision(Integer oldDivision) {
        this.oldDivision = oldDivision;
    }

    public String getRewardType() {
        return rewardType;
    }


    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }


    public Boolean getSubaccount() {
        return subaccount;
    }


    public void setSubaccount(Boolean subaccount) {
        this.subaccount = subaccount;
    }

    public String getSubAccNo() {
        return subAccNo;
    }

    /**
     * Null is accepted and simply clears the value.
     */
    public void setSubAccNo(String subAccNo) {
        this.subAccNo = subAccNo;
    }
}
