/*
 * Read-only address with five string fields. There are no setters, so values come only from
 * deserialization, and any line may be null when the reply leaves it out.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A postal address: of a merchant on a transaction, or of the account holder in the profile.
 */
public class Location implements Serializable {

    @Expose
    private String addressLine1;
    /**
     * Optional second line; code that joins the address must handle null here.
     */
    @Expose
    private String addressLine2;
    @Expose
    private String city;
    @Expose
    private String state;
    @Expose
    private String zip;

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }
}
