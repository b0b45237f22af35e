/*
 * Holds four enrollment settings, two Booleans and two Strings, each with a getter, a setter and a
 * chaining with-method.
 */
package com.galdavan.accountcenter.network.model.response.login.login;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Preferences implements Serializable {

    /**
     * Boxed Boolean, null when the key is absent, so using getAccountAssureEnrollment() directly
     * in an if statement throws NullPointerException on unboxing.
     */
    @Expose
    private Boolean accountAssureEnrollment;
    /**
     * Kept as a String, not a Boolean, so the raw payload value is returned as is and nothing
     * converts it to true or false here.
     */
    @Expose
    private String commercialEmailEnrollment;
    @SerializedName("ESignIndicator")
    private String eSignIndicator;
    @Expose
    private Boolean paperlessEnrollment;

    /**
     *
     * @return
     *     The accountAssureEnrollment
     */
    public Boolean getAccountAssureEnrollment() {
        return accountAssureEnrollment;
    }

    /**
     *
     * @param accountAssureEnrollment
     *     The accountAssureEnrollment
     */
    public void setAccountAssureEnrollment(Boolean accountAssureEnrollment) {
        this.accountAssureEnrollment = accountAssureEnrollment;
    }

    public Preferences withAccountAssureEnrollment(Boolean accountAssureEnrollment) {
        this.accountAssureEnrollment = accountAssureEnrollment;
        return this;
    }

    /**
     *
     * @return
     *     The commercialEmailEnrollment
     */
    public String getCommercialEmailEnrollment() {
        return commercialEmailEnrollment;
    }

    /**
     *
     * @param commercialEmailEnrollment
     *     The commercialEmailEnrollment
     */
    public void setCommercialEmailEnrollment(String commercialEmailEnrollment) {
        this.commercialEmailEnrollment = commercialEmailEnrollment;
    }

    public Preferences withCommercialEmailEnrollment(String commercialEmailEnrollment) {
        this.commercialEmailEnrollment = commercialEmailEnrollment;
        return this;
    }

    /**
     *
     * @return
     *     The eSignIndicator
     */
    public String getESignIndicator() {
        return eSignIndicator;
    }

    /**
     *
     * @param eSignIndicator
     *     The ESignIndicator
     */
    public void setESignIndicator(String eSignIndicator) {
        this.eSignIndicator = eSignIndicator;
    }

    /**
     * Writes the field and returns this same instance rather than a copy.
     */
    public Preferences withESignIndicator(String eSignIndicator) {
        this.eSignIndicator = eSignIndicator;
        return this;
    }

    /**
     *
     * @return
     *     The paperlessEnrollment
     */
    public Boolean getPaperlessEnrollment() {
        return paperlessEnrollment;
    }

    /**
     *
     * @param paperlessEnrollment
     *     The paperlessEnrollment
     */
    public void setPaperlessEnrollment(Boolean paperlessEnrollment) {
        this.paperlessEnrollment = paperlessEnrollment;
    }

    public Preferences withPaperlessEnrollment(Boolean paperlessEnrollment) {
        this.paperlessEnrollment = paperlessEnrollment;
        return this;
    }

}
