/*
 * Gson model for a decommission notice: an alert title, message and button text plus a navigation
 * type and value, each bound to the JSON key in its @SerializedName. Keys absent from the JSON
 * leave the strings null and navigationType 0.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppDecommission {
    /**
     * Kept as a primitive int, so a missing key cannot be told apart from an explicit 0.
     */
    @SerializedName("navigationType")
    @Expose
    private int navigationType;
    /**
     * Stored as given; nothing here checks it against navigationType.
     */
    @SerializedName("navigationValue")
    @Expose
    private String navigationValue;
    @SerializedName("alertTitle")
    @Expose
    private String alertTitle;
    @SerializedName("alertMessage")
    @Expose
    private String alertMessage;
    @SerializedName("alertButtonText")
    @Expose
    private String alertButtonText;

    public int getNavigationType() {
        return navigationType;
    }

    public void setNavigationType(int navigationType) {
        this.navigationType = navigationType;
    }

    public String getNavigationValue() {
        return navigationValue;
    }

    public void setNavigationValue(String navigationValue) {
        this.navigationValue = navigationValue;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public String getAlertButtonText() {
        return alertButtonText;
    }

    public void setAlertButtonText(String alertButtonText) {
        this.alertButtonText = alertButtonText;
    }

}
