/*
 * Pairs a ClientReturnHeader with a MobileData payload. It extends no base class, so these two
 * @Expose fields are the only members Gson fills.
 */
package com.galdavan.accountcenter.network.model.response.mobile;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;

public class Response
{
	@Expose
	private ClientReturnHeader clientReturnHeader;
	@Expose
	private MobileData mobileData;

	/**
	 * @return The clientReturnHeader
	 */
	public ClientReturnHeader getClientReturnHeader()
	{
		return clientReturnHeader;
	}

	/**
	 * @param clientReturnHeader The clientReturnHeader
	 */
	public void setClientReturnHeader(ClientReturnHeader clientReturnHeader)
	{
		this.clientReturnHeader = clientReturnHeader;
	}

	/**
	 * @return The mobileData
	 */
	public MobileData getMobileData()
	{
		// Returns null when the parsed reply had no mobileData member and the setter was never
		// called.
		return mobileData;
	}

	/**
	 * @param mobileData The mobileData
	 */
	public void setMobileData(MobileData mobileData)
	{
		this.mobileData = mobileData;
	}
}
