/*
 * Holds one email address record with its bounce code, bounce type and change date, using the same
 * getter, setter and chaining with-method pattern as the other beans.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Email  implements Serializable{
    @Expose
    private String bounceCode;
    @Expose
    private String bounceType;
    /**
     * Kept as a String, unlike the Date fields in neighbouring classes, so no date parsing happens
     * here; callers must parse it themselves if they need a date.
     */
    @Expose
    private String changeDate;
    @Expose
    private String email;

    public String getBounceCode() {
        return bounceCode;
    }

    public void setBounceCode(String bounceCode) {
        this.bounceCode = bounceCode;
    }

    /**
     * Returns this same instance after setting the field, for chaining.
     */
    public Email withBounceCode(String bounceCode) {
        this.bounceCode = bounceCode;
        return this;
    }

    public String getBounceType() {
        return bounceType;
    }

    public void setBounceType(String bounceType) {
        this.bounceType = bounceType;
    }

    public Email withBounceType(String bounceType) {
        this.bounceType = bounceType;
        return this;
    }

    public String getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    public Email withChangeDate(String changeDate) {
        this.changeDate = changeDate;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Email withEmail(String email) {
        this.email = email;
        return this;
    }

}
