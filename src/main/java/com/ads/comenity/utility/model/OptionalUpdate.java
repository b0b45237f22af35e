/*
 * Holds the two strings that Gson decodes for an optional update alert, a message and a button
 * text, read and written through plain accessors.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionalUpdate {
    /**
     * Either string is null when its key is absent, so a caller gets null rather than an empty
     * string.
     */
    @SerializedName("optionalAlertMessage")
    @Expose
    private String optionalAlertMessage;
    @SerializedName("optionalAlertButtonText")
    @Expose
    private String optionalAlertButtonText;

    public String getOptionalAlertMessage() {
        return optionalAlertMessage;
    }

    public void setOptionalAlertMessage(String optionalAlertMessage) {
        this.optionalAlertMessage = optionalAlertMessage;
    }

    public String getOptionalAlertButtonText() {
        return optionalAlertButtonText;
    }

    public void setOptionalAlertButtonText(String optionalAlertButtonText) {
        this.optionalAlertButtonText = optionalAlertButtonText;
    }
}
