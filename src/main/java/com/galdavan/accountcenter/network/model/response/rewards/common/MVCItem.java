/*
 * Holds display and account values for one item: image and spinner URLs, a message, a barcode
 * type, account and virtual account numbers, a holder name, a PIN code, a reward amount, and issue
 * and expiry dates. It implements Serializable so it can be written with Java serialization, and
 * none of its fields carry @Expose. Every field is set and read only through its paired accessor.
 */
package com.galdavan.accountcenter.network.model.response.rewards.common;

import java.io.Serializable;
import java.util.Date;

public class MVCItem implements Serializable {
    /**
     * A primitive boolean, so it reads false until setMVC is called, while every other field is an
     * object reference that starts null.
     */
    private boolean isMVC;
    private String spinnerUrl;
    private String digitalCardMessage;
    private String barcodeType;
    private String accountNumber;
    private String cardImageUrl;
    private String userFullName;
    private String pinCode;
    /**
     * Boxed Integer, so it is null when unset; unboxing it into an int without a null check throws
     * NullPointerException.
     */
    private Integer rewardAmount;
    /**
     * Both dates are stored and returned as the same Date instances the caller passed, so changing
     * a returned Date changes this item's value too.
     */
    private Date rewardExpireDate;
    private Date rewardIssueDate;
    private String virtualAccountNumber;

    public boolean isMVC() {
        return isMVC;
    }

    public void setMVC(boolean isMVC) {
        this.isMVC = isMVC;
    }

    public String getSpinnerUrl() {
        return spinnerUrl;
    }

    public void setSpinnerUrl(final String spinnerUrl) {
        this.spinnerUrl = spinnerUrl;
    }

    public String getDigitalCardMessage() {
        return digitalCardMessage;
    }

    public void setDigitalCardMessage(final String digitalCardMessage) {
        this.digitalCardMessage = digitalCardMessage;
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(final String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(final String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getCardImageUrl() {
        return cardImageUrl;
    }

    public void setCardImageUrl(final String cardImageUrl) {
        this.cardImageUrl = cardImageUrl;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(final String userFullName) {
        this.userFullName = userFullName;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(final String pinCode) {
        this.pinCode = pinCode;
    }

    public Integer getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(final Integer rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public Date getRewardExpireDate() {
        return rewardExpireDate;
    }

    public void setRewardExpireDate(final Date rewardExpireDate) {
        this.rewardExpireDate = rewardExpireDate;
    }

    public Date getRewardIssueDate() {
        return rewardIssueDate;
    }

    public void setRewardIssueDate(final Date rewardIssueDate) {
        this.rewardIssueDate = rewardIssueDate;
    }

    public String getVirtualAccountNumber() {
        return virtualAccountNumber;
    }

    public void setVirtualAccountNumber(final String virtualAccountNumber) {
        this.virtualAccountNumber = virtualAccountNumber;
    }
}
