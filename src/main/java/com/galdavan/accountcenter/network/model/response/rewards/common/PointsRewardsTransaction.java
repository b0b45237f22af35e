/*
 * Describes one points transaction of the kind kept in MosaicRewards' points transaction list:
 * when it happened and posted, where, its gross and eligible amounts, its itemized point lines and
 * total, and several identifiers. Like the other model types, it consists of Expose-annotated
 * fields with getters and setters. The constructor is its only added behavior, and it starts the
 * item list empty.
 */
package com.galdavan.accountcenter.network.model.response.rewards.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PointsRewardsTransaction implements Serializable{

	/**
	 * java.util.Date is mutable and the getters return the stored instance, so calling setTime on
	 * a returned date changes this transaction itself.
	 */
	@Expose
	private Date transactionDate;
	@Expose
	private Date effectivePostDate;
	@Expose
	private String transactionType;
	@Expose
	private String location;
	@Expose
	private Integer grossAmount;
	@Expose
	private Integer eligibleAmount;
	@Expose
	private List<RewardsPointItem> rewardsPointList;
	/**
	 * Nothing here sums rewardsPointList into totalPoints. The two are set independently, so they
	 * agree only if the supplied data agrees.
	 */
	@Expose
	private Integer totalPoints;
	@Expose
	private Integer postSeqNo;
	@Expose
	private Integer epsilonTransactionId;
	@Expose
	private Integer tranId;
	@Expose
	private Integer planOption;


	public PointsRewardsTransaction()
	{
		// Starting the list empty means getRewardsPointList returns an empty list rather than null
		// until items are set. The setter and getter pass the same list reference through without
		// copying it.
		rewardsPointList = new ArrayList<RewardsPointItem>();
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}	
	
	public Date getEffectivePostDate() {
		return effectivePostDate;
	}

	public void setEffectivePostDate(Date effectivePostDate) {
		this.effectivePostDate = effectivePostDate;
	}	
	
	public Integer getEligibleAmount() {
		return eligibleAmount;
	}

	public void setEligibleAmount(Integer eligibleAmount) {
		this.eligibleAmount = eligibleAmount;
	}

	public Integer getEpsilonTransactionId() {
		return epsilonTransactionId;
	}

	public void setEpsilonTransactionId(Integer epsilonTransactionId) {
		this.epsilonTransactionId = epsilonTransactionId;
	}

	public Integer getGrossAmount() {
		return grossAmount;
	}

	public void setGrossAmount(Integer grossAmount) {
		this.grossAmount = grossAmount;
	}
	
	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public Integer getPlanOption() {
		return planOption;
	}

	public void setPlanOption(Integer planOption) {
		this.planOption = planOption;
	}

	public Integer getPostSeqNo() {
		return postSeqNo;
	}

	public void setPostSeqNo(Integer postSeqNo) {
		this.postSeqNo = postSeqNo;
	}

	public List<RewardsPointItem> getRewardsPointList() {
		return rewardsPointList;
	}

	public void setRewardsPointList(List<RewardsPointItem> rewardsPointList) {
		this.rewardsPointList = rewardsPointList;
	}

	public Integer getTotalPoints() {
		return totalPoints;
	}

	public void setTotalPoints(Integer totalPoints) {
		this.totalPoints = totalPoints;
	}

	public Integer getTranId() {
		return tranId;
	}

	public void setTranId(Integer tranId) {
		this.tranId = tranId;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
	
}
