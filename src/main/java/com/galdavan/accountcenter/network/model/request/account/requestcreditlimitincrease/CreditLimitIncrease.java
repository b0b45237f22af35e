/*
 * Data holder for the credit-limit-increase section, carrying income, desired and desiredCLIAmount
 * as strings.
 */
package com.galdavan.accountcenter.network.model.request.account.requestcreditlimitincrease;

import ads.com.google.gson.annotations.Expose;

public class CreditLimitIncrease  {


    @Expose
    private String desired;
    @Expose
    private String desiredCLIAmount;
    @Expose
    private String income;

    /**
     *
     * @return
     * The income
     */
    public String getIncome() {
        return income;
    }

    /**
     *
     * @param income
     * The income
     */
    public void setIncome(String income) {
        this.income = income;
    }

    /**
     *
     * @return
     * The desired
     */
    public String getDesired() {
        return desired;
    }

    /**
     *
     * @param desired
     * The desired
     */
    public void setDesired(String desired) {
        this.desired = desired;
    }

    /**
     *
     * @return
     * The desiredCLIAmount
     */
    public String getDesiredCLIAmount() {
        return desiredCLIAmount;
    }

    /**
     *
     * @param desiredCLIAmount
     * The desiredCLIAmount
     */
    public void setDesiredCLIAmount(String desiredCLIAmount) {
        this.desiredCLIAmount = desiredCLIAmount;
    }


}
