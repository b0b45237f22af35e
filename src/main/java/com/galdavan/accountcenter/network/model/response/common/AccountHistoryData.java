/*
 * Holds one account's history snapshot as a Gson-bound value object: the last statement, the
 * unbilled activity and a window of two payment dates. Every field is marked @Expose, so all four
 * take part in JSON mapping when Gson is told to honor that annotation. The class is Serializable,
 * so it can also travel through Java serialization.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.login.login.LastStatementData;
import com.galdavan.accountcenter.network.model.response.login.login.UnbilledData;

import java.io.Serializable;
import java.util.Date;

public class AccountHistoryData implements Serializable {
    @Expose
    private LastStatementData lastStatementData;
    @Expose
    private UnbilledData unbilledData;
    @Expose
    private Date paymentMinimumDate;
    @Expose
    private Date paymentMaximumDate;

    public LastStatementData getLastStatementData() {
        return lastStatementData;
    }

    public void setLastStatementData(LastStatementData lastStatementData) {
        this.lastStatementData = lastStatementData;
    }

    /**
     * Sets the field on this same instance and returns it so calls can be chained; no copy is
     * made.
     */
    public AccountHistoryData withLastStatementData(LastStatementData lastStatementData) {
        this.lastStatementData = lastStatementData;
        return this;
    }

    public UnbilledData getUnbilledData() {
        return unbilledData;
    }

    public void setUnbilledData(UnbilledData unbilledData) {
        this.unbilledData = unbilledData;
    }

    public AccountHistoryData withUnbilledData(UnbilledData unbilledData) {
        this.unbilledData = unbilledData;
        return this;
    }

    /**
     * Returns the stored Date itself; Date is mutable, so a caller changing it changes this object
     * too.
     */
    public Date getPaymentMinimumDate() {
        return paymentMinimumDate;
    }

    public void setPaymentMinimumDate(Date paymentMinimumDate) {
        this.paymentMinimumDate = paymentMinimumDate;
    }

    public Date getPaymentMaximumDate() {
        return paymentMaximumDate;
    }

    public void setPaymentMaximumDate(Date paymentMaximumDate) {
        this.paymentMaximumDate = paymentMaximumDate;
    }
}
