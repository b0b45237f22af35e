/*
 * Uses a boxed Double, so the amount may be null; unboxing it without a check throws
 * NullPointerException.
 */
package com.galdavan.accountcenter.bus;

/**
 * Bus event carrying the payment amount the user entered as other amount.
 */
public class OtherAmountChanged {

    private final Double otherAmount;

    public OtherAmountChanged(Double otherAmount) {
        this.otherAmount = otherAmount;
    }

    public Double getOtherAmount() {
        return otherAmount;
    }
}
