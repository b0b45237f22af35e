/*
 * Mutable holder for one payment in progress: its date, amount, bank account, current step index,
 * and the amount and date types declared in PaymentFragment. The four-argument constructor sets
 * everything except the two type fields, which stay null until their setters run. The no-argument
 * constructor leaves every field at its Java default (null, 0.0 and 0). No setter validates or
 * copies its argument, so callers share the Date and BankAccount objects they pass in.
 */
package com.galdavan.accountcenter.model;

import com.galdavan.accountcenter.network.model.response.common.BankAccount;
import com.galdavan.accountcenter.ui.payments.PaymentFragment;

import java.util.Date;

/**
 * A bean holding the state of the current payment transaction.
 *
 */
public class PaymentTransaction {
    private Date paymentDate;
    /**
     * Kept as a double; any value, including zero or a negative amount, is stored as given.
     */
    private double paymentAmount;
    private BankAccount bankAccount;
    /**
     * Index of the step reached in the payment flow; there is no range check, and it starts at 0
     * with the no-argument constructor.
     */
    private int currentStep;
    private PaymentFragment.PaymentAmountType paymentAmountType;
    private PaymentFragment.PaymentDateType paymentDateType;

    public PaymentTransaction(Date paymentDate, double paymentAmount, BankAccount bankAccount, int currentStep) {
        this.paymentDate = paymentDate;
        this.paymentAmount = paymentAmount;
        this.bankAccount = bankAccount;
        this.currentStep = currentStep;
    }

    /**
     * Leaves every field at its default, so callers must set each value before reading it.
     */
    public PaymentTransaction() {

    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(BankAccount bankAccount) {
        this.bankAccount = bankAccount;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public PaymentFragment.PaymentAmountType getPaymentAmountType() {
        return paymentAmountType;
    }

    public void setPaymentAmountType(PaymentFragment.PaymentAmountType paymentAmountType) {
        this.paymentAmountType = paymentAmountType;
    }

    public PaymentFragment.PaymentDateType getPaymentDateType() {
        return paymentDateType;
    }

    public void setPaymentDateType(PaymentFragment.PaymentDateType paymentDateType) {
        this.paymentDateType = paymentDateType;
    }
}
