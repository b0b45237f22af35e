/*
 * Holds one rewards certificate: its number and PIN, its fulfillment, expiry and redemption dates,
 * its redeem and bar code indicators, and its amount. It is a plain Expose-annotated data object
 * whose only logic is the rounding in getRewardAmt.
 */
package com.galdavan.accountcenter.network.model.response.rewards.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

public class RewardsCertificate implements Serializable {

	@Expose
	private String certificateNo;
	@Expose
    private String pinCode;
	@Expose
	private Date fulfillDate;
	@Expose
	private Date expireDate;
	/**
	 * This is a primitive float, so an absent value reads as 0.0 and getRewardAmt returns 0, never
	 * null.
	 */
	@Expose
	private float rewardAmt;
	@Expose
	private String redeemInd;
	@Expose
	private Date redeemDate;
	@Expose
	private String barCodeInd;
	
	
	public String getCertificateNo() {
		return certificateNo;
	}
	
	public void setCertificateNo(String certificateNo) {
		this.certificateNo = certificateNo;
	}
	
	public Date getFulfillDate() {
		return fulfillDate;
	}
	
	public void setFulfillDate(Date fulfillDate) {
		this.fulfillDate = fulfillDate;
	}
	
	public Date getExpireDate() {
		return expireDate;
	}
	
	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}
	
	/**
	 * Rounds half up through Math.round, so 12.5 gives 13, 12.49 gives 12 and -2.5 gives -2. Gson
	 * fills the field directly, so the fraction survives parsing and is dropped only here.
	 */
	public Integer getRewardAmt() {
		return Math.round(rewardAmt);
	}
	
	public void setRewardAmt(float rewardAmt) {
		this.rewardAmt = rewardAmt;
	}
	
	public String getRedeemInd() {
		return redeemInd;
	}
	
	public void setRedeemInd(String redeemInd) {
		this.redeemInd = redeemInd;
	}
	
	public Date getRedeemDate() {
		return redeemDate;
	}
	
	public void setRedeemDate(Date redeemDate) {
		this.redeemDate = redeemDate;
	}
	
	public String getBarCodeInd() {
		return barCodeInd;
	}
	
	public void setBarCodeInd(String barCodeInd) {
		this.barCodeInd = barCodeInd;
	}

	public String getPinCode() {
		return pinCode;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}
}
