/*
 * Carries an Account and a device identifier token on top of whatever BaseResponse supplies. Both
 * fields carry Gson's @Expose, so a Gson built to skip unannotated fields still reads and writes
 * them.
 */
package com.galdavan.accountcenter.network.model.response.login.verifyidentificationcode;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.BaseResponse;

public class Response extends BaseResponse
{
	@Expose
	private Account account;

	@Expose
	private String deviceIdentifierToken;

	/**
	 * @return The account
	 */
	public Account getAccount()
	{
		return account;
	}

	/**
	 * @param  account The account
	 * 		  
	 */
	public void setAccount(Account account)
	{
		this.account = account;
	}

	/**
	 * @param  account The account
	 * 		  
	 */
	public Response withAccount(Account account)
	{
		// Sets the account and returns this same instance, so a call such as new
		// Response().withAccount(a) can be chained or returned directly.
		this.account = account;
		return this;
	}

	/**
	 * @return The deviceIdentifierToken
	 */
	public String getDeviceIdentifierToken()
	{
		return deviceIdentifierToken;
	}

	/**
	 * @param  deviceIdentifierToken The deviceIdentifierToken
	 * 		  
	 */
	public void setDeviceIdentifierToken(String deviceIdentifierToken)
	{
		this.deviceIdentifierToken = deviceIdentifierToken;
	}
}
