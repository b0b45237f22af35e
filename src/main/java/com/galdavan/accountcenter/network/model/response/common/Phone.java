/*
 * Mostly read-only. phone3 and type have setters so code can adjust or build a phone, and
 * Profile.getCellPhone compares type against the cell phone code.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A phone of the profile. phone3 holds the last four digits as a number; type is a code such as
 * "CP" (cell phone).
 */
public class Phone implements Serializable {

    @Expose
    private String phone1;
    @Expose
    private String phone2;
    /**
     * Boxed Integer, so it is null when absent, and unboxing it then throws.
     */
    @Expose
    private Integer phone3;
    @Expose
    private String type;

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public Integer getPhone3() {
        return phone3;
    }

    public void setPhone3(Integer phone3) {
        this.phone3 = phone3;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
