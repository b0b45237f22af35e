/*
 * Gson model holding the three force-update alert texts: title, message and button text. The keys
 * match the forceUpdate-prefixed fields of AppUpdate exactly, so the same JSON object fills either
 * class, and a missing key leaves its string null.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForceUpdate {
    /**
     * Keys keep the forceUpdate prefix even inside this class, so the JSON must use those full
     * names.
     */
    @SerializedName("forceUpdateAlertTitle")
    @Expose
    private String forceUpdateAlertTitle;
    @SerializedName("forceUpdateAlertMessage")
    @Expose
    private String forceUpdateAlertMessage;
    @SerializedName("forceUpdateAlertButtonText")
    @Expose
    private String forceUpdateAlertButtonText;

    public String getForceUpdateAlertTitle() {
        return forceUpdateAlertTitle;
    }

    public void setForceUpdateAlertTitle(String forceUpdateAlertTitle) {
        this.forceUpdateAlertTitle = forceUpdateAlertTitle;
    }

    public String getForceUpdateAlertMessage() {
        return forceUpdateAlertMessage;
    }

    public void setForceUpdateAlertMessage(String forceUpdateAlertMessage) {
        this.forceUpdateAlertMessage = forceUpdateAlertMessage;
    }

    public String getForceUpdateAlertButtonText() {
        return forceUpdateAlertButtonText;
    }

    public void setForceUpdateAlertButtonText(String forceUpdateAlertButtonText) {
        this.forceUpdateAlertButtonText = forceUpdateAlertButtonText;
    }

}
