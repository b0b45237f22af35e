/*
 * Holds the offline texts and image names that Gson fills from the config JSON. The class has no
 * setters, so values come only from deserialization.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the offline banner and the account center offline screen; missing strings are null.
 */
public class AppOffline {
    @SerializedName("alertMessage")
    @Expose
    private String alertMessage;
    @SerializedName("closeImageName")
    @Expose
    private String closeImageName;
    @SerializedName("imageName")
    @Expose
    private String imageName;
    @SerializedName("buttonText")
    @Expose
    private String buttonText;

    public String getAlertMessage() {
        return alertMessage;
    }

    public String getCloseImageName() {
        return closeImageName;
    }

    public String getImageName() {
        return imageName;
    }

    public String getButtonText() {
        return buttonText;
    }
}
