/*
 * Carries the account handle placed in request bodies: an account number fixed at construction
 * plus optional identifiers and attributes that callers add through setters before serialization.
 * Registration builds one from its own account number string, so both of its account fields start
 * out describing the same account.
 */
package com.galdavan.accountcenter.network.model.request.common;

import ads.com.google.gson.annotations.Expose;

public class AccountHandleTO {

	@Expose
    private Long accountUrlName;
	@Expose
    private Long accountNo;
	@Expose
    private Long authSeqNo;
	@Expose
    private String clientName;
	@Expose
    private Integer creditTermNo;
	@Expose
    private Integer cycleNo;
	@Expose
    private Integer division;
	@Expose
    private Integer oldDivision;
	@Expose
    private String rewardType;
	@Expose
	private Boolean subaccount;
	@Expose
	private String subAccNo;
	
	/**
	 * Only accountNo is set here; a null argument is accepted and stays null.
	 */
	public AccountHandleTO(Long accountNo) {
		this.accountNo = accountNo;
	}

	public Long getAccountUrlName() {
		return accountUrlName;
	}

	public void setAccountUrlName(Long accountUrlName) {
		this.accountUrlName = accountUrlName;
	}

	public Long getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(Long accountNo) {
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

	/**
	 * @return the subAccNo
	 */
	public String getSubAccNo() {
		// subAccNo is kept as a String, unlike the Long accountNo, so no numeric parsing or range
		// limit applies to it.
		return subAccNo;
	}

	/**
	 * @param subAccNo the subAccNo to set
	 */
	public void setSubAccNo(String subAccNo) {
		this.subAccNo = subAccNo;
	}
	
	

}
