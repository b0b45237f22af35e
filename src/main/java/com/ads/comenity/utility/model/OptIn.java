/*
 * Holds opt-in content that Gson decodes from JSON: an info image name, a navigation value and a
 * top-bar title whose keys share the infoImage prefix, and the text of two buttons. Unlike the
 * other navigation models, it has no navigation type field, only the value string.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptIn {
    @SerializedName("infoImageName")
    @Expose
    private String infoImageName;
    /**
     * Both navigation strings are null when their keys are missing. Nothing pairs them, so one can
     * be present without the other.
     */
    @SerializedName("infoImageNavigationValue")
    @Expose
    private String infoImageNavigationValue;
    @SerializedName("infoImageNavigationTopBarTitle")
    @Expose
    private String infoImageNavigationTopBarTitle;
    /**
     * The two button texts are independent of each other. A missing key makes the getter return
     * null rather than an empty label.
     */
    @SerializedName("noThanksButtonText")
    @Expose
    private String noThanksButtonText;
    @SerializedName("getStartedButtonText")
    @Expose
    private String getStartedButtonText;

    public String getInfoImageName() {
        return infoImageName;
    }

    public void setInfoImageName(String infoImageName) {
        this.infoImageName = infoImageName;
    }

    public String getInfoImageNavigationValue() {
        return infoImageNavigationValue;
    }

    public void setInfoImageNavigationValue(String infoImageNavigationValue) {
        this.infoImageNavigationValue = infoImageNavigationValue;
    }

    public String getInfoImageNavigationTopBarTitle() {
        return infoImageNavigationTopBarTitle;
    }

    public void setInfoImageNavigationTopBarTitle(String infoImageNavigationTopBarTitle) {
        this.infoImageNavigationTopBarTitle = infoImageNavigationTopBarTitle;
    }

    public String getNoThanksButtonText() {
        return noThanksButtonText;
    }

    public void setNoThanksButtonText(String noThanksButtonText) {
        this.noThanksButtonText = noThanksButtonText;
    }

    public String getGetStartedButtonText() {
        return getStartedButtonText;
    }

    public void setGetStartedButtonText(String getStartedButtonText) {
        this.getStartedButtonText = getStartedButtonText;
    }

}
