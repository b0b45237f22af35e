/*
 * Identifies an account and the calling client for a request, holding every value as a String,
 * including ones that look numeric such as account number, division or cycle. Instances are built
 * empty, from an access token alone, or with all eleven values at once, and setters fill in or
 * replace the rest.
 */
package com.galdavan.accountcenter.network.model.request.common;

import ads.com.google.gson.annotations.SerializedName;

public class AccountIdentifier {
	
	@SerializedName("accountNo")
	private String accountNo;
	@SerializedName("accountId")
	private String accountId;
	@SerializedName("authSeqNo")
	private String authSeqNo;
	@SerializedName("division")
	private String division;
	@SerializedName("creditTermNo")
	private String creditTermNo;
	@SerializedName("cycleNo")
	private String cycleNo;
	@SerializedName("portfolio")
	private String portfolio;
	@SerializedName("channel")
	private String channel;
	@SerializedName("clientName")
	private String clientName;
	@SerializedName("deviceId")
	private String deviceId;
	@SerializedName("accessToken")
	private String accessToken;
	
	/**
	 * Gson can use this no-argument constructor when reading JSON; every field starts null.
	 */
	public AccountIdentifier() {};
	
	/**
	 * Sets only the token, and every account field stays null; under Gson's defaults those nulls
	 * are left out of the JSON.
	 */
	public AccountIdentifier(String accessToken) {
		this.accessToken = accessToken;
	}
		
	/**
	 * All eleven parameters are Strings, so two swapped arguments compile without error; they must
	 * follow the field order above, from accountNo through accessToken.
	 */
	public AccountIdentifier(String accountNo, String accountId,
			String authSeqNo, String division, String creditTermNo,
			String cycleNo, String portfolio, String channel, String clientName,
			String deviceId, String accessToken) {
		super();
		this.accountNo = accountNo;
		this.accountId = accountId;
		this.authSeqNo = authSeqNo;
		this.division = division;
		this.creditTermNo = creditTermNo;
		this.cycleNo = cycleNo;
		this.portfolio = portfolio;
		this.channel = channel;
		this.clientName = clientName;
		this.deviceId = deviceId;
		this.accessToken = accessToken;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getAuthSeqNo() {
		return authSeqNo;
	}

	public void setAuthSeqNo(String authSeqNo) {
		this.authSeqNo = authSeqNo;
	}

	public String getDivision() {
		return division;
	}

	public void setDivision(String division) {
		this.division = division;
	}

	public String getCreditTermNo() {
		return creditTermNo;
	}

	public void setCreditTermNo(String creditTermNo) {
		this.creditTermNo = creditTermNo;
	}

	public String getCycleNo() {
		return cycleNo;
	}

	public void setCycleNo(String cycleNo) {
		this.cycleNo = cycleNo;
	}

	public String getPortfolio() {
		return portfolio;
	}

	public void setPortfolio(String portfolio) {
		this.portfolio = portfolio;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
	
	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	
	public String getAccessToken() {
		return accessToken;
	}
	
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
}
