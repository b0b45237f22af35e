/*
 * Holds only a user name with a getter and setter. The JSON key is fixed by @SerializedName, and
 * the field has no @Expose.
 */
package com.galdavan.accountcenter.network.model.request.mediation;

import ads.com.google.gson.annotations.SerializedName;

/**
 * Credentials part of the mediation header.
 */
public class Credentials {

    @SerializedName("username")
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
