/*
 * Pairs a list of scheduled payments with display settings. Only scheduledPayments is @Expose, so
 * a Gson instance that requires the annotation maps just that list. rowLayout defaults to a layout
 * resource id, and title and noItemsWarning start as empty strings. The list starts empty rather
 * than null.
 */
package com.galdavan.accountcenter.network.model.response.account;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.network.model.response.payment.scheduledpayments.ScheduledPayment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScheduledPaymentsList implements Serializable {

    int rowLayout = R.layout.ads_item_payment_overview_scheduled;
    String title = "";
    String noItemsWarning = "";
    @Expose
    List<ScheduledPayment> scheduledPayments = new ArrayList<>();

    public List<ScheduledPayment> getScheduledPayments() {
        return scheduledPayments;
    }

    /**
     * Passing null here replaces the empty default, so getScheduledPayments can then return null.
     */
    public void setScheduledPayments(List<ScheduledPayment> scheduledPayments) {
        this.scheduledPayments = scheduledPayments;
    }

    public int getRowLayout() {
        return rowLayout;
    }

    public void setRowLayout(int rowLayout) {
        this.rowLayout = rowLayout;
    }

}
