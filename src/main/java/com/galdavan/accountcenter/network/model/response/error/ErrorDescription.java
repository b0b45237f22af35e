package com.galdavan.accountcenter.network.model.response.error;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Return message for the all backend response.
 */
public class ErrorDescription implements Serializable {
    /**
     * Every field is optional, so any getter may return null when the backend leaves the key out.
     */
    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("returnMessage")
    @Expose
    private String returnMessage;
    @SerializedName("oobEmail")
    @Expose
    private String oobEmail;
    @SerializedName("oobEmailStatus")
    @Expose
    private String oobEmailStatus;
    @SerializedName("oobPhoneEndingIn")
    @Expose
    private String oobPhoneEndingIn;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * Typed as Object, so the parser fills it with whatever JSON shape arrives, for example a
     * string, number or map; callers must check the type before casting.
     */
    @SerializedName("uuid")
    @Expose
    private Object uuid;

    /**
     * Retrieve server return code
     *
     * @return
     */
    public String getReturnCode() {
        // The code is compared as a String, so numeric formatting such as leading zeros matters.
        return returnCode;
    }

    /**
     * Server return code
     *
     * @param returnCode
     */
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Return message
     *
     * @return
     */
    public String getReturnMessage() {
        return returnMessage;
    }

    /**
     * Set return message
     *
     * @param returnMessage
     */
    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    /**
     * Retrieve Email for mfa
     *
     * @return
     */
    public String getOobEmail() {
        return oobEmail;
    }

    /**
     * Email used for mfa
     *
     * @param oobEmail
     */
    public void setOobEmail(String oobEmail) {
        this.oobEmail = oobEmail;
    }

    /**
     * Retrieve Status of mfa Email
     *
     * @return
     */
    public String getOobEmailStatus() {
        return oobEmailStatus;
    }

    /**
     * MFA email status
     *
     * @param oobEmailStatus
     */
    public void setOobEmailStatus(String oobEmailStatus) {
        this.oobEmailStatus = oobEmailStatus;
    }

    /**
     * Retrieve the ending digits of the mfa phone number
     *
     * @return
     */
    public String getOobPhoneEndingIn() {
        // Holds only the trailing digits of the number as sent, kept as a String so leading zeros
        // are preserved.
        return oobPhoneEndingIn;
    }

    /**
     * Ending digits of the MFA phone number
     *
     * @param oobPhoneEndingIn
     */
    public void setOobPhoneEndingIn(String oobPhoneEndingIn) {
        this.oobPhoneEndingIn = oobPhoneEndingIn;
    }

    /**
     * Retrieve user name
     *
     * @return
     */
    public String getUsername() {
        return username;
    }

    /**
     * User name
     *
     * @param username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Retrieve uuid
     *
     * @return
     */
    public Object getUuid() {
        return uuid;
    }

    /**
     * Set uuid
     *
     * @param uuid
     */
    public void setUuid(Object uuid) {
        this.uuid = uuid;
    }

}
