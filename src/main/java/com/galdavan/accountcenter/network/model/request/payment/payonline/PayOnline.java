/*
 * Groups the details of an online payment as the payOnline block of payment requests: the date, a
 * chosen option, the payment amount, an other amount and a bank account.
 */
package com.galdavan.accountcenter.network.model.request.payment.payonline;

import java.util.Date;

public class PayOnline {

	private PaymentDate paymentDate;
	private String option;
	private String pmtAmount;
	private String otherAmount;
	private BankAccount bankAccount;

	public PayOnline(Date paymentDate, String option, String pmtAmount, String otherAmount,BankAccount bankAccount){
		// The Date is turned at once into separate month, day and year strings by PaymentDate, so
		// later changes to the passed Date object do not reach this block.
		this.paymentDate = new PaymentDate(paymentDate);
		this.option = option;
		this.pmtAmount = pmtAmount;
		this.otherAmount = otherAmount;
		this.bankAccount = bankAccount;
	}

	public PaymentDate getPaymentDate(){
		return this.paymentDate;
	}
	public String getOption(){
		return this.option;
	}
	public String getPmtAmount(){
		return this.pmtAmount;
	}
	public String getOtherAmount(){
		return this.otherAmount;
	}
	public BankAccount getBankAccount(){
		return this.bankAccount;
	}
	public void setPaymentDate(PaymentDate paymentDate){
		this.paymentDate = paymentDate;
	}
	public void setOption(String option){
		this.option =option;
	}
	public void setPmtAmount(String pmtAmount){
		this.pmtAmount = pmtAmount;
	}
	public void setOtherAmount(String otherAmount){
		this.otherAmount = otherAmount;
	}
	public void setBankAccount(BankAccount bankAccount){
		this.bankAccount = bankAccount;
	}
}
