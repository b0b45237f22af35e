/*
 * Gson model of on/off feature flags read from JSON, each a primitive boolean bound to the key in
 * its @SerializedName. A key missing from the JSON leaves its flag false, so a flag turns on only
 * when the JSON sets it to true. Update flags come in separate iOS and Android pairs, and both
 * pairs are read whatever platform parses them.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Features {
    /**
     * Primitive booleans cannot be null, so an absent key and false look the same to callers.
     */
    @SerializedName("optIn")
    @Expose
    private boolean optIn;
    @SerializedName("rebateCalculator")
    @Expose
    private boolean rebateCalculator;
    /**
     * The iOS pair is parsed and exposed here too; the accessors capitalize it as IOS, while the
     * field and key keep iOS.
     */
    @SerializedName("iOSForceAppUpdate")
    @Expose
    private boolean iOSForceAppUpdate;
    @SerializedName("iOSOptionalAppUpdate")
    @Expose
    private boolean iOSOptionalAppUpdate;
    /**
     * Force and optional update are independent flags; both can be true at once, and nothing here
     * ranks one over the other.
     */
    @SerializedName("androidForceAppUpdate")
    @Expose
    private boolean androidForceAppUpdate;
    @SerializedName("androidOptionalAppUpdate")
    @Expose
    private boolean androidOptionalAppUpdate;
    /**
     * Holds only a flag; the decommission alert texts live in the AppDecommission model.
     */
    @SerializedName("appDecommission")
    @Expose
    private boolean appDecommission;
    @SerializedName("termsAndHelpLanding")
    @Expose
    private boolean termsAndHelpLanding;
    /**
     * The key is all lowercase contactus, unlike the camelCase keys around it; JSON written as
     * contactUs would not match and the flag would stay false.
     */
    @SerializedName("contactus")
    @Expose
    private boolean contactus;
    /**
     * The apply now, rewards, my card and terms and help landing flags are each read on their own,
     * and none depends on another.
     */
    @SerializedName("applyNowLanding")
    @Expose
    private boolean applyNowLanding;
    @SerializedName("rewardsLanding")
    @Expose
    private boolean rewardsLanding;
    @SerializedName("myCardLanding")
    @Expose
    private boolean myCardLanding;
    /**
     * nativeNacEnabled, debugEnabled and analyticsEnabled are stored the same way, and nothing in
     * this class ties debugEnabled to the LOG flag in MLALogger.
     */
    @SerializedName("nativeNacEnabled")
    @Expose
    private boolean nativeNacEnabled;
    @SerializedName("debugEnabled")
    @Expose
    private boolean debugEnabled;
    @SerializedName("analyticsEnabled")
    @Expose
    private boolean analyticsEnabled;

    public boolean isOptIn() {
        return optIn;
    }

    public void setOptIn(boolean optIn) {
        this.optIn = optIn;
    }

    public boolean isRebateCalculator() {
        return rebateCalculator;
    }

    public void setRebateCalculator(boolean rebateCalculator) {
        this.rebateCalculator = rebateCalculator;
    }

    public boolean isIOSForceAppUpdate() {
        return iOSForceAppUpdate;
    }

    public void setIOSForceAppUpdate(boolean iOSForceAppUpdate) {
        this.iOSForceAppUpdate = iOSForceAppUpdate;
    }

    public boolean isIOSOptionalAppUpdate() {
        return iOSOptionalAppUpdate;
    }

    public void setIOSOptionalAppUpdate(boolean iOSOptionalAppUpdate) {
        this.iOSOptionalAppUpdate = iOSOptionalAppUpdate;
    }

    public boolean isAndroidForceAppUpdate() {
        return androidForceAppUpdate;
    }

    public void setAndroidForceAppUpdate(boolean androidForceAppUpdate) {
        this.androidForceAppUpdate = androidForceAppUpdate;
    }

    public boolean isAndroidOptionalAppUpdate() {
        return androidOptionalAppUpdate;
    }

    public void setAndroidOptionalAppUpdate(boolean androidOptionalAppUpdate) {
        this.androidOptionalAppUpdate = androidOptionalAppUpdate;
    }

    public boolean isAppDecommission() {
        return appDecommission;
    }

    public void setAppDecommission(boolean appDecommission) {
        this.appDecommission = appDecommission;
    }

    public boolean isTermsAndHelpLanding() {
        return termsAndHelpLanding;
    }

    public void setTermsAndHelpLanding(boolean termsAndHelpLanding) {
        this.termsAndHelpLanding = termsAndHelpLanding;
    }

    public boolean isContactus() {
        return contactus;
    }

    public void setContactus(boolean contactus) {
        this.contactus = contactus;
    }

    public boolean isApplyNowLanding() {
        return applyNowLanding;
    }

    public void setApplyNowLanding(boolean applyNowLanding) {
        this.applyNowLanding = applyNowLanding;
    }

    public boolean isRewardsLanding() {
        return rewardsLanding;
    }

    public void setRewardsLanding(boolean rewardsLanding) {
        this.rewardsLanding = rewardsLanding;
    }

    public boolean isMyCardLanding() {
        return myCardLanding;
    }

    public void setMyCardLanding(boolean myCardLanding) {
        this.myCardLanding = myCardLanding;
    }

    public boolean isNativeNacEnabled() {
        return nativeNacEnabled;
    }

    public void setNativeNacEnabled(boolean nativeNacEnabled) {
        this.nativeNacEnabled = nativeNacEnabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public void setAnalyticsEnabled(boolean analyticsEnabled) {
        this.analyticsEnabled = analyticsEnabled;
    }
}
