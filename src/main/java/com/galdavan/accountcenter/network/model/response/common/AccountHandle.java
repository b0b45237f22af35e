/*
 * Identifies one account through numbers, codes and names that Gson fills from Expose-marked
 * fields. Most fields have a plain getter and setter plus a with-prefixed setter that returns this
 * same handle, so a handle can be built in one chained expression and then passed to
 * Account.withAccountHandle. The class keeps no rules between fields: each setter stores its value
 * as given, including null.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Represents the details of a principal cardmember's account.
 * 
 * 
 */
public class AccountHandle implements Serializable {

    /**
     * The only Long among the numeric fields, so ids beyond the int range fit here but not in the
     * Integer fields.
     */
    @Expose
    private Long accountId;

    /**
     * Kept as text rather than a number, so leading zeros and non-digit characters survive as
     * received.
     */
    @Expose
    private String accountNo;

    @Expose
    private String accountUrlName;

    @Expose
    private String channel;

    @Expose
    private String clientName;

    @Expose
    private Integer creditTermNo;

    /**
     * A boxed Integer, so an absent member stays null, and unboxing it to int throws
     * NullPointerException.
     */
    @Expose
    private Integer cycleNo;

    /**
     * Stored as sent; the class never generates or checks it.
     */
    @Expose
    private String deviceID;

    @Expose
    private Integer division;
    @Expose
    private Integer globalId;
    @Expose
    private Integer logo;

    /**
     * A raw string with no parsing or format check; this class never compares it as a date.
     */
    @Expose
    private String openDate;

    @Expose
    private String portfolio;

    @Expose
    private String rewardType;

    /**
     * A Boolean that can be null, which is distinct from false, when the reply leaves it out.
     */
    @Expose
    private Boolean subaccount;

    @Expose
    private String username;

    @Expose
    private Integer csprmLevelIssue;

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    /**
     * Fluent setter: it stores the value and returns this, so new
     * AccountHandle().withAccountId(id).withAccountNo(no) yields one handle with both fields set.
     */
    public AccountHandle withAccountId(Long accountId) {
        this.accountId = accountId;
        return this;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public AccountHandle withAccountNo(String accountNo) {
        this.accountNo = accountNo;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public AccountHandle withChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public AccountHandle withClientName(String clientName) {
        this.clientName = clientName;
        return this;
    }

    public Integer getCreditTermNo() {
        return creditTermNo;
    }

    public void setCreditTermNo(Integer creditTermNo) {
        this.creditTermNo = creditTermNo;
    }

    public AccountHandle withCreditTermNo(Integer creditTermNo) {
        this.creditTermNo = creditTermNo;
        return this;
    }

    public Integer getCycleNo() {
        return cycleNo;
    }

    public void setCycleNo(Integer cycleNo) {
        this.cycleNo = cycleNo;
    }

    public AccountHandle withCycleNo(Integer cycleNo) {
        this.cycleNo = cycleNo;
        return this;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public AccountHandle withDeviceID(String deviceID) {
        this.deviceID = deviceID;
        return this;
    }

    public Integer getDivision() {
        return division;
    }

    public void setDivision(Integer division) {
        this.division = division;
    }

    /**
     * Like the other with methods, it replaces the value outright and returns the same instance,
     * not a copy.
     */
    public AccountHandle withDivision(Integer division) {
        this.division = division;
        return this;
    }
    public Integer getGlobalId() {
        return globalId;
    }

    public void setGlobalId(Integer globalId) {
        this.globalId = globalId;
    }

    public AccountHandle withGlobalId(Integer globalId) {
        this.globalId = globalId;
        return this;
    }

    public Integer getLogo() {
        return logo;
    }

    public void setLogo(Integer logo) {
        this.logo = logo;
    }

    public AccountHandle withLogo(Integer logo) {
        this.logo = logo;
        return this;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public AccountHandle withOpenDate(String openDate) {
        this.openDate = openDate;
        return this;
    }

    public String getPortfolio() {
        return portfolio;
    }

    public void setPortfolio(String portfolio) {
        this.portfolio = portfolio;
    }

    public AccountHandle withPortfolio(String portfolio) {
        this.portfolio = portfolio;
        return this;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public AccountHandle withRewardType(String rewardType) {
        this.rewardType = rewardType;
        return this;
    }

    public Boolean getSubaccount() {
        return subaccount;
    }

    public void setSubaccount(Boolean subaccount) {
        this.subaccount = subaccount;
    }

    public AccountHandle withSubaccount(Boolean subaccount) {
        this.subaccount = subaccount;
        return this;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Unlike most fields here, username has no with-prefixed variant, so a chained build must set
     * it in a separate call.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getAccountUrlName() {
        return accountUrlName;
    }

    public void setAccountUrlName(String accountUrlName) {
        this.accountUrlName = accountUrlName;
    }

    /**
     * Declared apart from the other fluent setters, but it behaves the same way.
     */
    public AccountHandle withAccountUrlName(String accountUrlName) {
        this.accountUrlName = accountUrlName;
        return this;
    }

    public Integer getCsprmLevelIssue() {
        return csprmLevelIssue;
    }

    /**
     * The last field, with only a plain setter; a null argument clears it.
     */
    public void setCsprmLevelIssue(Integer csprmLevelIssue) {
        this.csprmLevelIssue = csprmLevelIssue;
    }
}
