/*
 * Holds three values that Gson decodes from a version JSON object: versionCode, sessionTime and
 * isAppUpdateEnabled, each exposed through plain getters and setters.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MLAVersionJsonModel {
    /**
     * versionCode is a double, so it accepts both whole and fractional JSON numbers. If a key is
     * missing, each of the three fields stays 0.
     */
    @SerializedName("versionCode")
    @Expose
    private double versionCode;
    @SerializedName("sessionTime")
    @Expose
    private int sessionTime;
    @SerializedName("isAppUpdateEnabled")
    @Expose
    private int isAppUpdateEnabled;

    public double getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(double versionCode) {
        this.versionCode = versionCode;
    }

    public int getSessionTime() {
        return sessionTime;
    }

    public void setSessionTime(int sessionTime) {
        this.sessionTime = sessionTime;
    }

    public int getIsAppUpdateEnabled() {
        return isAppUpdateEnabled;
    }

    public void setIsAppUpdateEnabled(int isAppUpdateEnabled) {
        this.isAppUpdateEnabled = isAppUpdateEnabled;
    }

}
