/*
 * Carries an autopay enrollment: its status, the source of the last change, related timestamps, a
 * due day and the list of AutoPay entries. It is a Serializable bean whose fields Gson fills when
 * it honors @Expose, with plain getters and setters and no logic of its own.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AutoPayData implements Serializable {
    @Expose
    private String changeSource;
    @Expose
    private String enrollStatus;
    @Expose
    private Date enrollTimeStamp;
    @Expose
    private Date firstAvailableTimeStamp;
    @Expose
    private Date nextDueDate;
    @Expose
    private String filler;
    /**
     * An Integer, so it is null when the JSON leaves it out; check for null before unboxing or use
     * equals to compare.
     */
    @Expose
    private Integer dueDay;
    /**
     * Holds the list exactly as set or parsed, and is null when nothing was set. The getter
     * returns the same reference, so edits made by a caller change this object.
     */
    @Expose
    private List<AutoPay> autoPayList;

    public List<AutoPay> getAutoPayList() {
        return autoPayList;
    }

    public void setAutoPayList(List<AutoPay> autoPayList) {
        this.autoPayList = autoPayList;
    }

    public String getChangeSource() {
        return changeSource;
    }

    public void setChangeSource(String changeSource) {
        this.changeSource = changeSource;
    }

    public Integer getDueDay() {
        return dueDay;
    }

    public void setDueDay(Integer dueDay) {
        this.dueDay = dueDay;
    }

    public String getEnrollStatus() {
        return enrollStatus;
    }

    public void setEnrollStatus(String enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public Date getEnrollTimeStamp() {
        return enrollTimeStamp;
    }

    public void setEnrollTimeStamp(Date enrollTimeStamp) {
        this.enrollTimeStamp = enrollTimeStamp;
    }

    public String getFiller() {
        return filler;
    }

    public void setFiller(String filler) {
        this.filler = filler;
    }

    public Date getNextDueDate() {
        return nextDueDate;
    }

    public void setNextDueDate(Date nextDueDate) {
        this.nextDueDate = nextDueDate;
    }

    public Date getFirstAvailableTimeStamp() {
        return firstAvailableTimeStamp;
    }

    public void setFirstAvailableTimeStamp(Date firstAvailableTimeStamp) {
        this.firstAvailableTimeStamp = firstAvailableTimeStamp;
    }
}
