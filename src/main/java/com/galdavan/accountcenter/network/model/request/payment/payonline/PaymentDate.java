/*
 * Splits a Date into separate zero-padded month, day and four-digit year strings, which setters
 * and chainable with-methods can later overwrite one at a time.
 */
package com.galdavan.accountcenter.network.model.request.payment.payonline;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PaymentDate {
	private String mm;
	private String dd;
	private String yyyy;

	public PaymentDate(Date paymentDate){
		// Each formatter uses the default time zone, so day 5 of month 3 in that zone gives mm
		// "03" and dd "05"; a null date throws from format.
		SimpleDateFormat mmValue = new SimpleDateFormat("MM");
		SimpleDateFormat ddValue = new SimpleDateFormat("dd");
		SimpleDateFormat yyyyValue = new SimpleDateFormat("yyyy");
		this.mm =  mmValue.format(paymentDate);
		this.dd = ddValue.format(paymentDate);
		this.yyyy =  yyyyValue.format(paymentDate);
	}

	public String getMM(){
		return this.mm;
	}
	public String getDD(){
		return this.dd;
	}
	public String getYYYY(){
		return this.yyyy;
	}
	public void setMM(String mm){
		this.mm = mm;
	}
	public void setDD(String dd){
		this.dd = dd;
	}
	public void setYYYY(String yyyy){
		this.yyyy=yyyy;
	}

	public PaymentDate withMM(String mm){

		this.mm = mm;
		return this;
	}
	public PaymentDate withDD(String dd){

		this.dd = dd;
		return this;
	}

	public PaymentDate withYYYY(String yyyy){

		this.yyyy = yyyy;
		return this;
	}
}
