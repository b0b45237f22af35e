/*
 * Carries the three texts of the rooted-device alert, filled only by Gson, since the class has no
 * setters or constructor arguments.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the rooted device alert; missing strings are null.
 */
public class JailBroken {
    @SerializedName("alertTitle")
    @Expose
    private String alertTitle;
    @SerializedName("alertMessage")
    @Expose
    private String alertMessage;
    /**
     * Unlike ConnectionFailure, this model reads its button text from the key buttonText, not
     * alertButtonText.
     */
    @SerializedName("buttonText")
    @Expose
    private String buttonText;

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public String getButtonText() {
        return buttonText;
    }
}
