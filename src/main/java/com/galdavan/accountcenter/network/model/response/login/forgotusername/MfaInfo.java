/*
 * Holds three string values read from a JSON object under the keys bounceCode, maskedEmail and
 * mobilePhoneLastFour, each with a plain getter and setter.
 */
package com.galdavan.accountcenter.network.model.response.login.forgotusername;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so the JVM derives one from the class
 * shape, and adding or removing fields makes previously serialized copies fail to load.
 */
public class MfaInfo implements Serializable {

    @SerializedName("bounceCode")
    @Expose
    private String bounceCode;

    @SerializedName("maskedEmail")
    @Expose
    private String maskedEmail;

    @SerializedName("mobilePhoneLastFour")
    @Expose
    private String mobilePhoneLastFour;

    public String getBounceCode() {
        return bounceCode;
    }

    public void setBounceCode(String bounceCode) {
        this.bounceCode = bounceCode;
    }

    public String getMaskedEmail() {
        return maskedEmail;
    }

    public void setMaskedEmail(String maskedEmail) {
        this.maskedEmail = maskedEmail;
    }

    public String getMobilePhoneLastFour() {
        return mobilePhoneLastFour;
    }

    public void setMobilePhoneLastFour(String mobilePhoneLastFour) {
        this.mobilePhoneLastFour = mobilePhoneLastFour;
    }
}
