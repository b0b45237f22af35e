/*
 * Six read-only strings filled by deserialization. The parts and fullName are stored
 * independently, and nothing here derives one from the others.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Name of the account holder, in parts and as the full name the service formats.
 */
public class Name implements Serializable {

    @Expose
    private String prefix;
    @Expose
    private String firstName;
    /**
     * Kept as a String, not a char, so it holds whatever the service sends, or null.
     */
    @Expose
    private String middleInitial;
    @Expose
    private String lastName;
    @Expose
    private String suffix;
    @Expose
    private String fullName;

    public String getPrefix() {
        return prefix;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleInitial() {
        return middleInitial;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getFullName() {
        return fullName;
    }
}
