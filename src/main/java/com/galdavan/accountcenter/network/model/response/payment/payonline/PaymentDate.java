/*
 * Splits a Date into separate month, day and year strings, formatted in the JVM's default time
 * zone. Any part can be replaced later through a plain setter or a chainable with-method.
 */
package com.galdavan.accountcenter.network.model.response.payment.payonline;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PaymentDate
{
	private String mm;

	private String dd;

	private String yyyy;

	public PaymentDate(Date date)
	{
		// The patterns MM and dd zero-pad to two digits, so month 3 gives "03" and day 5 gives
		// "05"; yyyy gives the full year.
		SimpleDateFormat sdMM = new SimpleDateFormat("MM");
		SimpleDateFormat sdDD = new SimpleDateFormat("dd");
		SimpleDateFormat sdYYYY = new SimpleDateFormat("yyyy");

		this.mm = sdMM.format(date);
		this.dd = sdDD.format(date);
		this.yyyy = sdYYYY.format(date);
	}

	public String getMM()
	{
		return mm;
	}

	public String getDD()
	{
		return dd;
	}

	public String getYYYY()
	{
		return yyyy;
	}

	public void setMM(String mm)
	{
		this.mm = mm;
	}

	public void setDD(String dd)
	{
		this.dd = dd;
	}

	public void setYYYY(String yyyy)
	{
		this.yyyy = yyyy;
	}

	/**
	 * Replaces the month text without checking it and returns this, so calls chain as new
	 * PaymentDate(d).withMM(m).withDD(x).
	 */
	public PaymentDate withMM(String mm)
	{
		this.mm = mm;
		return this;
	}

	public PaymentDate withDD(String dd)
	{
		this.dd = dd;
		return this;
	}

	public PaymentDate withYYYY(String yyyy)
	{
		this.yyyy = yyyy;
		return this;
	}
}
