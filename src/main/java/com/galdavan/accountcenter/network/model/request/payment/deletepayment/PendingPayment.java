/*
 * Holds a scheduled payment's date, option and two amounts, all set once in the constructor and
 * read through getters.
 */
package com.galdavan.accountcenter.network.model.request.payment.deletepayment;

import com.galdavan.accountcenter.network.model.request.payment.payonline.PaymentDate;

import java.util.Date;

/**
 * The scheduled payment to cancel, named by its date, option and amounts.
 */
public class PendingPayment {

	private PaymentDate paymentDate;
	private String option;
	private String pmtAmount;
	private String otherAmount;

	public PendingPayment(Date paymentDate, String option, String pmtAmount, String otherAmount) {
		// The Date is wrapped in the payonline PaymentDate, so the body carries that wrapper
		// rather than a bare Date, and getPaymentDate returns the wrapper.
		this.paymentDate = new PaymentDate(paymentDate);
		this.option = option;
		this.pmtAmount = pmtAmount;
		this.otherAmount = otherAmount;
	}

	public PaymentDate getPaymentDate() {
		return paymentDate;
	}

	public String getOption() {
		return option;
	}

	public String getPmtAmount() {
		return pmtAmount;
	}

	public String getOtherAmount() {
		return otherAmount;
	}
}
