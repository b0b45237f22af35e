/*
 * Gson model for app update settings: updateType, a navigation type and value, a plain alert text
 * set and a separate forceUpdate-prefixed alert text set. Its JSON keys overlap with those of
 * AppDecommission and ForceUpdate, so a single JSON object can fill any of them. Missing keys
 * leave strings null and the ints 0.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpdate {
    /**
     * Plain int with no range check; absent from the JSON it reads as 0, the same as
     * navigationType below.
     */
    @SerializedName("updateType")
    @Expose
    private int updateType;
    @SerializedName("navigationType")
    @Expose
    private int navigationType;
    @SerializedName("navigationValue")
    @Expose
    private String navigationValue;
    /**
     * The unprefixed alert texts share their keys with AppDecommission; the forceUpdate-prefixed
     * ones below share theirs with ForceUpdate.
     */
    @SerializedName("alertTitle")
    @Expose
    private String alertTitle;
    @SerializedName("alertMessage")
    @Expose
    private String alertMessage;
    @SerializedName("alertButtonText")
    @Expose
    private String alertButtonText;
    /**
     * Both alert text sets are filled independently, and nothing in this class picks which one
     * applies for a given updateType.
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

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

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
