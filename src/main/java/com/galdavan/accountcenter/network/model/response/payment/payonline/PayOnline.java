/*
 * Gathers the state of an online payment in one mutable object with no Gson annotations. That
 * state covers an account index, a BankAccount, a PaymentDate, a numeric amount, a separate text
 * amount and several Boolean flags. No method ties one field to another, so keeping option,
 * otherAmount and pmtAmount consistent is left to whoever sets them.
 */
package com.galdavan.accountcenter.network.model.response.payment.payonline;

public class PayOnline
{
	private String accountIndex;

	private BankAccount bankAccount;

	private Boolean bankAccountsOnFile;

	private Boolean bpaTermsAgreed;

	private String option;

	/**
	 * Held as text, unlike pmtAmount; nothing here parses it or copies it into pmtAmount.
	 */
	private String otherAmount;

	private String payeeFullName;

	private PaymentDate paymentDate;

	private Boolean paymentTodayModalAlreadyShown;

	private Double pmtAmount;

	private Double progress;

	private String type;

	/**
	 * Leaves every field null, including the Boolean and Double ones. Unboxing an unset getter
	 * result, as in if (getBpaTermsAgreed()), throws NullPointerException.
	 */
	public PayOnline()
	{

	}

	public String getAccountIndex()
	{
		return accountIndex;
	}

	public void setAccountIndex(String accountIndex)
	{
		this.accountIndex = accountIndex;
	}

	public BankAccount getBankAccount()
	{
		return bankAccount;
	}

	/**
	 * Keeps the reference passed in, so later calls to that BankAccount's setters show through
	 * this object too.
	 */
	public void setBankAccount(BankAccount bankAccount)
	{
		this.bankAccount = bankAccount;
	}

	public Boolean getBankAccountsOnFile()
	{
		return bankAccountsOnFile;
	}

	public void setBankAccountsOnFile(Boolean bankAccountsOnFile)
	{
		this.bankAccountsOnFile = bankAccountsOnFile;
	}

	public Boolean getBpaTermsAgreed()
	{
		return bpaTermsAgreed;
	}

	public void setBpaTermsAgreed(Boolean bpaTermsAgreed)
	{
		this.bpaTermsAgreed = bpaTermsAgreed;
	}

	public String getOption()
	{
		return option;
	}

	public void setOption(String option)
	{
		this.option = option;
	}

	public String getOtherAmount()
	{
		return otherAmount;
	}

	public void setOtherAmount(String otherAmount)
	{
		this.otherAmount = otherAmount;
	}

	public String getPayeeFullName()
	{
		return payeeFullName;
	}

	public void setPayeeFullName(String payeeFullName)
	{
		this.payeeFullName = payeeFullName;
	}

	public PaymentDate getPaymentDate()
	{
		return paymentDate;
	}

	/**
	 * Keeps the reference passed in, so later changes made through the PaymentDate's setters or
	 * with-methods show through this object.
	 */
	public void setPaymentDate(PaymentDate paymentDate)
	{
		this.paymentDate = paymentDate;
	}

	public Boolean getPaymentTodayModalAlreadyShown()
	{
		return paymentTodayModalAlreadyShown;
	}

	public void setPaymentTodayModalAlreadyShown(Boolean paymentTodayModalAlreadyShown)
	{
		this.paymentTodayModalAlreadyShown = paymentTodayModalAlreadyShown;
	}

	public Double getPmtAmount()
	{
		return pmtAmount;
	}

	public void setPmtAmount(Double pmtAmount)
	{
		this.pmtAmount = pmtAmount;
	}

	public Double getProgress()
	{
		return progress;
	}

	public void setProgress(Double progress)
	{
		this.progress = progress;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}
}
