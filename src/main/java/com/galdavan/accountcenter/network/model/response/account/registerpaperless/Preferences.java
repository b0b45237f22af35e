/*
 * Holds the preference settings returned by the registerpaperless call, mixing Boolean flags, text
 * selections, a device token, an IP address and a progress count. It is a passive container: Gson
 * builds it with the no-argument constructor and writes the private fields by reflection, while
 * the getters and setters only read and replace the stored references without any validation. Each
 * field is a wrapper type or String, so keys absent from the JSON stay null.
 */
package com.galdavan.accountcenter.network.model.response.account.registerpaperless;

import ads.com.google.gson.annotations.Expose;

/**
 * Class Preferences
 */
public class Preferences {

    @Expose
    private Boolean accountAssureEnrollment;
    /**
     * Stored as text rather than as a Boolean, so compare its values with equals, not ==, which
     * tests String identity.
     */
    @Expose
    private String commercialEmailConsent;
    /**
     * The device token and the IP address are held as opaque strings; nothing here checks their
     * format.
     */
    @Expose
    private String deviceIdentifierToken;
    @Expose
    private String ipAddress;
    /**
     * The three mobAcqModal flags are independent Booleans that may each be true, false or null,
     * so each needs a null check before it is unboxed.
     */
    @Expose
    private Boolean mobAcqModalCloseFlag;
    @Expose
    private Boolean mobAcqModalSessionFlag;
    @Expose
    private Boolean mobAcqModalViewFlag;
    /**
     * The selection is text, while paperlessFromRegistration and stayEnrolled are Booleans, so the
     * enrollment choice and its flags must be read in different ways.
     */
    @Expose
    private String paperlessEnrollmentSelection;
    @Expose
    private Boolean paperlessFromRegistration;
    /**
     * Gson reads a JSON number into this Integer and leaves it null when the key is absent.
     */
    @Expose
    private Integer progress;
    @Expose
    private String registerComputerOption;
    @Expose
    private Boolean stayEnrolled;

    /**
     * Create a new instance of Preferences
     */
    public Preferences() {
        super();
    }

    /**
     * @return accountAssureEnrollment
     */
    public Boolean getAccountAssureEnrollment() {
        return this.accountAssureEnrollment;
    }

    /**
     * @param accountAssureEnrollment
     */
    public void setAccountAssureEnrollment(Boolean accountAssureEnrollment) {
        this.accountAssureEnrollment = accountAssureEnrollment;
    }

    /**
     * @return commercialEmailConsent
     */
    public String getCommercialEmailConsent() {
        return this.commercialEmailConsent;
    }

    /**
     * @param commercialEmailConsent
     */
    public void setCommercialEmailConsent(String commercialEmailConsent) {
        this.commercialEmailConsent = commercialEmailConsent;
    }

    /**
     * @return deviceIdentifierToken
     */
    public String getDeviceIdentifierToken() {
        return this.deviceIdentifierToken;
    }

    /**
     * @param deviceIdentifierToken
     */
    public void setDeviceIdentifierToken(String deviceIdentifierToken) {
        this.deviceIdentifierToken = deviceIdentifierToken;
    }

    /**
     * @return ipAddress
     */
    public String getIpAddress() {
        return this.ipAddress;
    }

    /**
     * @param ipAddress
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * @return mobAcqModalCloseFlag
     */
    public Boolean getMobAcqModalCloseFlag() {
        return this.mobAcqModalCloseFlag;
    }

    /**
     * @param mobAcqModalCloseFlag
     */
    public void setMobAcqModalCloseFlag(Boolean mobAcqModalCloseFlag) {
        this.mobAcqModalCloseFlag = mobAcqModalCloseFlag;
    }

    /**
     * @return mobAcqModalSessionFlag
     */
    public Boolean getMobAcqModalSessionFlag() {
        return this.mobAcqModalSessionFlag;
    }

    /**
     * @param mobAcqModalSessionFlag
     */
    public void setMobAcqModalSessionFlag(Boolean mobAcqModalSessionFlag) {
        this.mobAcqModalSessionFlag = mobAcqModalSessionFlag;
    }

    /**
     * @return mobAcqModalViewFlag
     */
    public Boolean getMobAcqModalViewFlag() {
        return this.mobAcqModalViewFlag;
    }

    /**
     * @param mobAcqModalViewFlag
     */
    public void setMobAcqModalViewFlag(Boolean mobAcqModalViewFlag) {
        this.mobAcqModalViewFlag = mobAcqModalViewFlag;
    }

    /**
     * @return paperlessEnrollmentSelection
     */
    public String getPaperlessEnrollmentSelection() {
        return this.paperlessEnrollmentSelection;
    }

    /**
     * @param paperlessEnrollmentSelection
     */
    public void setPaperlessEnrollmentSelection(String paperlessEnrollmentSelection) {
        this.paperlessEnrollmentSelection = paperlessEnrollmentSelection;
    }

    /**
     * @return paperlessFromRegistration
     */
    public Boolean getPaperlessFromRegistration() {
        return this.paperlessFromRegistration;
    }

    /**
     * @param paperlessFromRegistration
     */
    public void setPaperlessFromRegistration(Boolean paperlessFromRegistration) {
        this.paperlessFromRegistration = paperlessFromRegistration;
    }

    /**
     * @return progress
     */
    public Integer getProgress() {
        return this.progress;
    }

    /**
     * @param progress
     */
    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    /**
     * @return registerComputerOption
     */
    public String getRegisterComputerOption() {
        return this.registerComputerOption;
    }

    /**
     * @param registerComputerOption
     */
    public void setRegisterComputerOption(String registerComputerOption) {
        this.registerComputerOption = registerComputerOption;
    }

    /**
     * @return stayEnrolled
     */
    public Boolean getStayEnrolled() {
        return this.stayEnrolled;
    }

    /**
     * @param stayEnrolled
     */
    public void setStayEnrolled(Boolean stayEnrolled) {
        // Passing null clears the value, and Gson leaves null fields out when serializing unless
        // serializeNulls is enabled.
        this.stayEnrolled = stayEnrolled;
    }

}
