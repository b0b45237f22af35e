/*
 * Holds the mobileData block of a mobile enrollment request: terms agreement, phone, un-enrollment
 * reason, access code and its confirmation, progress and enrolled flag. Every field is a wrapper
 * type, so an unset value stays null, and Gson leaves null fields out by default. Request fills it
 * through the empty constructor and setters.
 */
package com.galdavan.accountcenter.network.model.request.mobile;

import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.response.common.Phone;

public class MobileData {

    @SerializedName("termsAgreed")
    private Boolean termsAgreed;

    @SerializedName("phone")
    private Phone phone;
    
    @SerializedName("unEnrollmentReason")
    private String unEnrollmentReason;

    @SerializedName("accessCode")
    private String accessCode;

    @SerializedName("confirmAccessCode")
    private String confirmAccessCode;

    /**
     * Setters take any value here, with no range check, and null is allowed.
     */
    @SerializedName("progress")
    private Integer progress;

    @SerializedName("enrolled")
    private Boolean enrolled;

    /**
     * Sets every field except confirmAccessCode, which stays null until setConfirmAccessCode is
     * called.
     */
    public MobileData(Boolean termsAgreed, Phone phone, String unEnrollmentReason, String accessCode, Integer progress, Boolean enrolled) {
        this.termsAgreed = termsAgreed;
        this.phone = phone;
        this.unEnrollmentReason = unEnrollmentReason;
        this.accessCode = accessCode;
        this.progress = progress;
        this.enrolled = enrolled;
    }

    /**
     * Leaves all fields null. Request uses this and then fills fields one at a time.
     */
    public MobileData() {

    }

    public Boolean getTermsAgreed() {
        return termsAgreed;
    }

    public void setTermsAgreed(Boolean termsAgreed) {
        this.termsAgreed = termsAgreed;
    }

    public Phone getPhone() {
        return phone;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    public String getUnEnrollmentReason() {
        return unEnrollmentReason;
    }

    public void setUnEnrollmentReason(String unEnrollmentReason) {
        this.unEnrollmentReason = unEnrollmentReason;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getConfirmAccessCode() {
        return confirmAccessCode;
    }

    public void setConfirmAccessCode(String confirmAccessCode) {
        this.confirmAccessCode = confirmAccessCode;
    }
    
    public Integer getProgress() {
		return progress;
	}

	public void setProgress(Integer progress) {
		this.progress = progress;
	}

	public Boolean getEnrolled() {
		return enrolled;
	}

	public void setEnrolled(Boolean enrolled) {
		this.enrolled = enrolled;
	}
}
