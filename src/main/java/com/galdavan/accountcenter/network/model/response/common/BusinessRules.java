/*
 * Bundles per-account flags and codes: Boolean indicators, a hardship record, a history code, user
 * flags and a list of integer status codes. Each field has a getter, a setter and a chaining
 * with-method that sets the field on this instance and returns it, so one object can be built in a
 * single expression. The Boolean fields have three states and are null when the JSON omits them.
 * Using one directly in an if statement unboxes it and throws NullPointerException on null, so
 * compare with Boolean.TRUE.equals or check for null first.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.login.login.Hardship;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusinessRules implements Serializable {
    @Expose
    private Boolean accountAssureEligible;
    @Expose
    private Boolean adCard;
    @Expose
    private Boolean bpaTermsAgreed;
    @Expose
    private Boolean cnvCheck;
    @Expose
    private Boolean derogatoryStatus;
    @Expose
    private Boolean factAct;
    /**
     * Hardship and UserFlags are nested objects and are null when absent, so check them before
     * reading through them.
     */
    @Expose
    private Hardship hardship;
    @Expose
    private Boolean hasNSF;
    @Expose
    private String historyCode;
    @Expose
    private Boolean mailReturnMessage;
    @Expose
    private UserFlags userFlags;
    /**
     * Starts as an empty list, so getStatusCodes is non-null on a fresh instance until
     * setStatusCodes or withStatusCodes stores something else, which may be null.
     */
    @Expose
    private List<Integer> statusCodes = new ArrayList<>();

    public Boolean getAccountAssureEligible() {
        return accountAssureEligible;
    }

    public void setAccountAssureEligible(Boolean accountAssureEligible) {
        this.accountAssureEligible = accountAssureEligible;
    }

    /**
     * Mutates this instance rather than copying it; the same holds for every with-method below.
     */
    public BusinessRules withAccountAssureEligible(Boolean accountAssureEligible) {
        this.accountAssureEligible = accountAssureEligible;
        return this;
    }

    public Boolean getAdCard() {
        return adCard;
    }

    public void setAdCard(Boolean adCard) {
        this.adCard = adCard;
    }

    public BusinessRules withAdCard(Boolean adCard) {
        this.adCard = adCard;
        return this;
    }

    public Boolean getBpaTermsAgreed() {
        return bpaTermsAgreed;
    }

    public void setBpaTermsAgreed(Boolean bpaTermsAgreed) {
        this.bpaTermsAgreed = bpaTermsAgreed;
    }

    public BusinessRules withBpaTermsAgreed(Boolean bpaTermsAgreed) {
        this.bpaTermsAgreed = bpaTermsAgreed;
        return this;
    }

    public Boolean getCnvCheck() {
        return cnvCheck;
    }

    public void setCnvCheck(Boolean cnvCheck) {
        this.cnvCheck = cnvCheck;
    }

    public BusinessRules withCnvCheck(Boolean cnvCheck) {
        this.cnvCheck = cnvCheck;
        return this;
    }

    public Boolean getDerogatoryStatus() {
        return derogatoryStatus;
    }

    public void setDerogatoryStatus(Boolean derogatoryStatus) {
        this.derogatoryStatus = derogatoryStatus;
    }

    public BusinessRules withDerogatoryStatus(Boolean derogatoryStatus) {
        this.derogatoryStatus = derogatoryStatus;
        return this;
    }

    public Boolean getFactAct() {
        return factAct;
    }

    public void setFactAct(Boolean factAct) {
        this.factAct = factAct;
    }

    public BusinessRules withFactAct(Boolean factAct) {
        this.factAct = factAct;
        return this;
    }

    public Hardship getHardship() {
        return hardship;
    }

    public void setHardship(Hardship hardship) {
        this.hardship = hardship;
    }

    public BusinessRules withHardship(Hardship hardship) {
        this.hardship = hardship;
        return this;
    }

    public Boolean getHasNSF() { return hasNSF; }

    public void setHasNSF(Boolean hasNSF) { this.hasNSF = hasNSF; }

    public BusinessRules withHasNSF(Boolean hasNSF) {
        this.hasNSF = hasNSF;
        return this;
    }

    public String getHistoryCode() { return historyCode; }

    public void setHistoryCode(String historyCode) { this.historyCode = historyCode; }

    public BusinessRules withHistoryCode(String historyCode) {
        this.historyCode = historyCode;
        return this;
    }

    public Boolean getMailReturnMessage() {
        return mailReturnMessage;
    }

    public void setMailReturnMessage(Boolean mailReturnMessage) {
        this.mailReturnMessage = mailReturnMessage;
    }

    public BusinessRules withMailReturnMessage(Boolean mailReturnMessage) {
        this.mailReturnMessage = mailReturnMessage;
        return this;
    }

    /**
     * Returns the internal list itself, so adding to or clearing the result changes this object's
     * codes.
     */
    public List<Integer> getStatusCodes() {
        return statusCodes;
    }

    /**
     * Stores the caller's list reference without copying it; later changes to that list show
     * through here.
     */
    public void setStatusCodes(List<Integer> statusCodes) {
        this.statusCodes = statusCodes;
    }

    public BusinessRules withStatusCodes(List<Integer> statusCodes) {
        this.statusCodes = statusCodes;
        return this;
    }

    public UserFlags getUserFlags() {
        return userFlags;
    }

    public void setUserFlags(UserFlags userFlags) {
        this.userFlags = userFlags;
    }

    public BusinessRules withUserFlags(UserFlags userFlags) {
        this.userFlags = userFlags;
        return this;
    }
}
