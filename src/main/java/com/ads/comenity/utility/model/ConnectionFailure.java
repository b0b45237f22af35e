/*
 * Carries the title, message and button text of the connection-failure alert, which Gson sets from
 * the key named on each field.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the connection failure alert; missing strings are null.
 */
public class ConnectionFailure {
    @SerializedName("alertTitle")
    @Expose
    private String alertTitle;
    @SerializedName("alertMessage")
    @Expose
    private String alertMessage;
    @SerializedName("alertButtonText")
    @Expose
    private String alertButtonText;

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public String getAlertButtonText() {
        return alertButtonText;
    }
}
