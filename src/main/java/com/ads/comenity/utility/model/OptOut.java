/*
 * Holds opt-out content that Gson decodes from JSON: an info image name and one button text. Each
 * is null when its key is absent, and plain accessors read and write them.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptOut {
    @SerializedName("infoImageName")
    @Expose
    private String infoImageName;
    @SerializedName("buttonText")
    @Expose
    private String buttonText;

    public String getInfoImageName() {
        return infoImageName;
    }

    public void setInfoImageName(String infoImageName) {
        this.infoImageName = infoImageName;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

}
