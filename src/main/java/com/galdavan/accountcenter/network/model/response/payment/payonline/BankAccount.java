/*
 * Holds five strings for a bank account: status, nickname, routing, account and a second copy of
 * the account. The constructor sets all five at once, and each has its own getter and setter.
 */
package com.galdavan.accountcenter.network.model.response.payment.payonline;

public class BankAccount
{
	private String status;

	private String nickname;

	private String routing;

	private String account;

	/**
	 * Kept apart from account; nothing in this class compares the two values.
	 */
	private String confirmAccount;
	
	/**
	 * Stores each argument exactly as given, with no null check, no format check and no check that
	 * account equals confirmAccount.
	 */
	public BankAccount(String status, String nickname, String routing, String account, String confirmAccount)
    {
		this.status = status;
		this.nickname = nickname;
		this.routing = routing;
		this.account = account;
		this.confirmAccount = confirmAccount;
    }

	public String getStatus()
	{
		return status;
	}

	public String getNickname()
	{
		return nickname;
	}

	public String getRouting()
	{
		return routing;
	}

	public String getAccount()
	{
		return account;
	}

	public String getConfirmAccount()
	{
		return confirmAccount;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}

	public void setRouting(String routing)
	{
		this.routing = routing;
	}

	public void setAccount(String account)
	{
		this.account = account;
	}

	public void setConfirmAccount(String confirmAccount)
	{
		this.confirmAccount = confirmAccount;
	}
}
