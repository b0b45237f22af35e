/*
 * Carries the insurance eligibility and enrolment status of an account as four Expose-marked
 * strings filled by Gson, with plain accessors and no logic.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AccountAssureInsuranceData implements Serializable {

    /**
     * A String rather than a Boolean, so any yes-or-no meaning must be read by comparing text, and
     * an absent member leaves it null.
     */
    @Expose
    private String eligibilityFlag;

    @Expose
    private String eligibleReason;

    @Expose
    private String enrolledStatus;

    /**
     * Null whenever the reply omits it, because the class applies no default.
     */
    @Expose
    private String pendingEnrollmentAction;

    public String getEligibilityFlag() {
        return eligibilityFlag;
    }

    public void setEligibilityFlag(String eligibilityFlag) {
        this.eligibilityFlag = eligibilityFlag;
    }

    public String getEligibleReason() {
        return eligibleReason;
    }

    public void setEligibleReason(String eligibleReason) {
        this.eligibleReason = eligibleReason;
    }

    public String getEnrolledStatus() {
        return enrolledStatus;
    }

    public void setEnrolledStatus(String enrolledStatus) {
        this.enrolledStatus = enrolledStatus;
    }

    public String getPendingEnrollmentAction() {
        return pendingEnrollmentAction;
    }

    public void setPendingEnrollmentAction(String pendingEnrollmentAction) {
        this.pendingEnrollmentAction = pendingEnrollmentAction;
    }

}
