/*
 * Gson fills the list from the "scheduledPayments" key.
 */
package com.galdavan.accountcenter.network.model.response.payment.scheduledpayments;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.BaseResponse;

import java.util.List;

/**
 * Body of the scheduled payments reply: the header and the scheduled payments.
 */
public class Response extends BaseResponse {

    @Expose
    private List<ScheduledPayment> scheduledPayments;

    /**
     * Returns the field itself, not a copy, so changes made by a caller show up here. It is null,
     * not empty, when the key is missing.
     */
    public List<ScheduledPayment> getScheduledPayments() {
        return scheduledPayments;
    }
}
