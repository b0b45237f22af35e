/*
 * Models one account transaction from a response: amounts, dates, codes, payment and pending
 * flags, an optional item list and location, plus two marker flags. Fields are plain values behind
 * getters and setters. The exception is compareTo, which gives a sort order of pending
 * transactions first, then newest tranDate first. The two markers start as false, and every other
 * field starts as null until set. The getters for pending, payment and primaryAccountHolder use
 * the is prefix; the other Boolean getters use get.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Transaction implements Serializable, Comparable<Transaction> {

    @Expose
    private String achStatus;

    /**
     * Money values such as amount, tax, postage and currencyConvertionFee are Double, while
     * amountFromItems and rewardsTotalPoints are Integer. None is computed from another here, so
     * amount is never checked against the items or the tax.
     */
    @Expose
    private Double amount;

    @Expose
    private Integer amountFromItems;

    @Expose
    private Integer authSeqNo;

    @Expose
    private String category;

    /**
     * charge, isCredit, payment and pending are independent Boolean flags. Nothing here stops two
     * of them from being true at once, or all of them from being null.
     */
    @Expose
    private Boolean charge;

    @Expose
    private String checkingAccNo;

    @Expose
    private String checkingEndingIn;

    @Expose
    private Double currencyConvertionFee;

    @Expose
    private String description;

    /**
     * entryDate, postedDate and tranDate are kept separately; only tranDate takes part in
     * compareTo.
     */
    @Expose
    private Date entryDate;

    @Expose
    private Integer glOriginCd;
    
    @Expose
    private Integer glTypeCode;

    @Expose
    private String invoiceNo;

    /**
     * The field is named isCredit but its accessors are getCredit and setCredit. Gson works on
     * fields, so it uses the field name, not the accessor names.
     */
    @Expose
    private Boolean isCredit;

    /**
     * Holds the list reference as given. The getter returns that same list, so edits made through
     * it change this transaction.
     */
    @Expose
    private List<Item> itemList;

    @Expose
    private Location location;

    @Expose
    private Boolean mailOrderTransaction;

    @Expose
    private String nickname;

    @Expose
    private Boolean payment;

    /**
     * pending drives the first step of compareTo, so it must be set on any transaction that is
     * sorted against one in a different state.
     */
    @Expose
    private Boolean pending;

    @Expose
    private Integer planOption;

    @Expose
    private String poJobNo;

    @Expose
    private Integer postSeqNo;

    @Expose
    private Double postage;

    @Expose
    private Date postedDate;

    @Expose
    private Boolean primaryAccountHolder;

    @Expose
    private Integer rewardsTotalPoints;

    @Expose
    private String routingNo;

    @Expose
    private String sourceId;

    @Expose
    private Double tax;

    @Expose
    private Integer tranCd;

    @Expose
    private Date tranDate;

    @Expose
    private String transacteeName;


    /**
     * Marks an empty or placeholder transaction that does not stand for a real one.
     */
    @Expose
    private Boolean isEmptyOrDummy = false;

    /**
     * Marks a dummy transaction used for an account that has no transactions.
     */
    @Expose
    private Boolean isNoTransaction = false;

    /**
     * 
     * @return
     *     The achStatus
     */
    public String getAchStatus() {
        return achStatus;
    }

    /**
     * 
     * @param achStatus
     *     The achStatus
     */
    public void setAchStatus(String achStatus) {
        this.achStatus = achStatus;
    }

    /**
     * 
     * @return
     *     The amount
     */
    public Double getAmount() {
        return amount;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * 
     * @return
     *     The checkingAccNo
     */
    public String getCheckingAccNo() {
        return checkingAccNo;
    }

    /**
     * 
     * @param checkingAccNo
     *     The checkingAccNo
     */
    public void setCheckingAccNo(String checkingAccNo) {
        this.checkingAccNo = checkingAccNo;
    }

    /**
     * 
     * @return
     *     The checkingEndingIn
     */
    public String getCheckingEndingIn() {
        return checkingEndingIn;
    }

    /**
     * 
     * @param checkingEndingIn
     *     The checkingEndingIn
     */
    public void setCheckingEndingIn(String checkingEndingIn) {
        this.checkingEndingIn = checkingEndingIn;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The entryDate
     */
    public Date getEntryDate() {
        return entryDate;
    }

    /**
     * 
     * @param entryDate
     *     The entryDate
     */
    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    /**
     * 
     * @return
     *     The glOriginCd
     */
    public Integer getGlOriginCd() {
        return glOriginCd;
    }

    /**
     * 
     * @param glOriginCd
     *     The glOriginCd
     */
    public void setGlOriginCd(Integer glOriginCd) {
        this.glOriginCd = glOriginCd;
    }

    /**
     * 
     * @return
     *     The nickname
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * 
     * @param nickname
     *     The nickname
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * 
     * @return
     *     The postedDate
     */
    public Date getPostedDate() {
        return postedDate;
    }

    /**
     * 
     * @param postedDate
     *     The postedDate
     */
    public void setPostedDate(Date postedDate) {
        this.postedDate = postedDate;
    }

    /**
     * 
     * @return
     *     The routingNo
     */
    public String getRoutingNo() {
        return routingNo;
    }

    /**
     * 
     * @param routingNo
     *     The routingNo
     */
    public void setRoutingNo(String routingNo) {
        this.routingNo = routingNo;
    }

    /**
     * 
     * @return
     *     The sourceId
     */
    public String getSourceId() {
        return sourceId;
    }

    /**
     * 
     * @param sourceId
     *     The sourceId
     */
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * 
     * @return
     *     The tranDate
     */
    public Date getTranDate() {
        return tranDate;
    }

    /**
     * 
     * @param tranDate
     *     The tranDate
     */
    public void setTranDate(Date tranDate) {
        this.tranDate = tranDate;
    }

    public Integer getAmountFromItems() {
        return amountFromItems;
    }

    public void setAmountFromItems(Integer amountFromItems) {
        this.amountFromItems = amountFromItems;
    }

    public Integer getAuthSeqNo() {
        return authSeqNo;
    }

    public void setAuthSeqNo(Integer authSeqNo) {
        this.authSeqNo = authSeqNo;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Returns the boxed isCredit value, which is null until set.
     */
    public Boolean getCredit() {
        return isCredit;
    }

    public void setCredit(Boolean credit) {
        isCredit = credit;
    }

    public Double getCurrencyConvertionFee() {
        return currencyConvertionFee;
    }

    public void setCurrencyConvertionFee(Double currencyConvertionFee) {
        this.currencyConvertionFee = currencyConvertionFee;
    }

    /**
    *
    * @return
    *   The glTypeCode
    */
    public Integer getGlTypeCode() {
        return glTypeCode;
    }

    /**
    * @param glTypeCode
    *   The glTypeCode
    */
    public void setGlTypeCode(Integer glTypeCode) {
        this.glTypeCode = glTypeCode;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public Boolean getMailOrderTransaction() {
        return mailOrderTransaction;
    }

    public void setMailOrderTransaction(Boolean mailOrderTransaction) {
        this.mailOrderTransaction = mailOrderTransaction;
    }

    public Integer getPlanOption() {
        return planOption;
    }

    public void setPlanOption(Integer planOption) {
        this.planOption = planOption;
    }

    public String getPoJobNo() {
        return poJobNo;
    }

    public void setPoJobNo(String poJobNo) {
        this.poJobNo = poJobNo;
    }

    public Integer getPostSeqNo() {
        return postSeqNo;
    }

    public void setPostSeqNo(Integer postSeqNo) {
        this.postSeqNo = postSeqNo;
    }

    public Double getPostage() {
        return postage;
    }

    public void setPostage(Double postage) {
        this.postage = postage;
    }

    public Integer getRewardsTotalPoints() {
        return rewardsTotalPoints;
    }

    public void setRewardsTotalPoints(Integer rewardsTotalPoints) {
        this.rewardsTotalPoints = rewardsTotalPoints;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Integer getTranCd() {
        return tranCd;
    }

    public void setTranCd(Integer tranCd) {
        this.tranCd = tranCd;
    }

    public String getTransacteeName() {
        return transacteeName;
    }

    public void setTransacteeName(String transacteeName) {
        this.transacteeName = transacteeName;
    }

    public List<Item> getItemList() {
        return itemList;
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Returns the boxed value, so it may be null even though the is prefix suggests a primitive
     * result.
     */
    public Boolean isPending() {
        return pending;
    }

    public void setPending(Boolean pending) {
        this.pending = pending;
    }

    public Boolean isPayment() {
        return payment;
    }

    public void setPayment(Boolean payment) {
        this.payment = payment;
    }

    public Boolean getCharge() {
        return charge;
    }

    public void setCharge(Boolean charge) {
        this.charge = charge;
    }

    /**
     * Pending transactions come before posted ones; within the same state,
     * transactions are sorted in descending order, i.e. recent dates first.
     */
    @Override
    public int compareTo(Transaction transaction) {
        // == here compares Boolean references. If both flags are null, or both are the shared
        // Boolean.TRUE or Boolean.FALSE produced by autoboxing, the comparison takes the date
        // branch.
        if (isPending() == transaction.isPending()) {
            // The arguments are swapped so that newer transactions sort first. If this tranDate is
            // day 10 and the other is day 5, the other's date compares lower, the result is
            // negative, and this transaction comes first. Both tranDates must be non-null, or
            // Date.compareTo throws NullPointerException.
            return transaction.getTranDate().compareTo(getTranDate());
        } else {
            // This line runs only when the states differ. Boolean orders false before true, so
            // with this transaction pending and the other not, false.compareTo(true) is negative
            // and this one sorts first. If either flag is null here, the call throws
            // NullPointerException.
            return transaction.isPending().compareTo(isPending());
        }
    }

    /**
     * Returns the marker as stored: false unless setEmptyOrDummy changed it. If null was stored
     * there, callers that unbox the result throw.
     */
    public Boolean getEmptyOrDummy() {
        return isEmptyOrDummy;
    }

    public void setEmptyOrDummy(Boolean emptyOrDummy) {
        isEmptyOrDummy = emptyOrDummy;
    }

    public Boolean isPrimaryAccountHolder() {
        return primaryAccountHolder;
    }

    /**
     * This setter takes a primitive boolean, so it can never store null. The field is null only
     * when it has not been filled.
     */
    public void setPrimaryAccountHolder(boolean primaryAccountHolder) {
        this.primaryAccountHolder = primaryAccountHolder;
    }

    public Boolean getNoTransaction() {
        return isNoTransaction;
    }

    /**
     * Like setEmptyOrDummy, this accepts null, which replaces the false default.
     */
    public void setNoTransaction(Boolean noTransaction) {
        isNoTransaction = noTransaction;
    }
}
