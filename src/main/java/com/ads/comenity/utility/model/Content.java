/*
 * Root Gson model for the app's content JSON, with one field per top-level section such as Home,
 * MenuItems, LandingItems, ContactUs, the update and decommission alerts and OptIn and OptOut. Its
 * keys are capitalized, unlike the camelCase keys inside the nested models, and Gson matches keys
 * case-sensitively. Any section absent from the JSON stays null, so a caller reading a nested
 * value has to check each level.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Content {
    /**
     * The key is Home in capitals; a lowercase home in the JSON would not match and this field
     * would stay null.
     */
    @SerializedName("Home")
    @Expose
    private Home home;
    /**
     * Both lists start null and stay null when their keys are missing, while an empty JSON array
     * gives an empty list instead.
     */
    @SerializedName("MenuItems")
    @Expose
    private List<MenuItem> menuItems = null;
    @SerializedName("LandingItems")
    @Expose
    private List<LandingItem> landingItems = null;
    /**
     * These are single objects, not lists, so a JSON array under one of these keys fails to parse.
     */
    @SerializedName("CarouselLearnMore")
    @Expose
    private CarouselLearnMore carouselLearnMore;
    @SerializedName("ContactUs")
    @Expose
    private ContactUs contactUs;
    @SerializedName("RebateCalculator")
    @Expose
    private RebateCalculator rebateCalculator;
    /**
     * ForceUpdate holds the three forceUpdate-prefixed alert texts, and OptionalUpdate is a
     * separate section read from its own key.
     */
    @SerializedName("OptionalUpdate")
    @Expose
    private OptionalUpdate optionalUpdate;
    @SerializedName("ForceUpdate")
    @Expose
    private ForceUpdate forceUpdate;
    @SerializedName("ConnectionFailure")
    @Expose
    private ConnectionFailure connectionFailure;
    /**
     * Holds an AppDecommission, whose navigation type and value sit alongside its alert texts.
     */
    @SerializedName("AppDecommission")
    @Expose
    private AppDecommission appDecommission;
    @SerializedName("AppOffline")
    @Expose
    private AppOffline appOffline;
    /**
     * OptIn and OptOut are separate sections, each null if its key is absent.
     */
    @SerializedName("OptIn")
    @Expose
    private OptIn optIn;
    @SerializedName("OptOut")
    @Expose
    private OptOut optOut;
    /**
     * The key is JailBroken with a capital B, and Gson matches it case-sensitively.
     */
    @SerializedName("JailBroken")
    @Expose
    private JailBroken jailBroken;

    public Home getHome() {
        return home;
    }

    public void setHome(Home home) {
        this.home = home;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    public List<LandingItem> getLandingItems() {
        return landingItems;
    }

    public void setLandingItems(List<LandingItem> landingItems) {
        this.landingItems = landingItems;
    }

    public CarouselLearnMore getCarouselLearnMore() {
        return carouselLearnMore;
    }

    public void setCarouselLearnMore(CarouselLearnMore carouselLearnMore) {
        this.carouselLearnMore = carouselLearnMore;
    }

    public ContactUs getContactUs() {
        return contactUs;
    }

    public void setContactUs(ContactUs contactUs) {
        this.contactUs = contactUs;
    }

    public RebateCalculator getRebateCalculator() {
        return rebateCalculator;
    }

    public void setRebateCalculator(RebateCalculator rebateCalculator) {
        this.rebateCalculator = rebateCalculator;
    }


    public OptionalUpdate getOptionalUpdate() {
        return optionalUpdate;
    }

    public void setOptionalUpdate(OptionalUpdate optionalUpdate) {
        this.optionalUpdate = optionalUpdate;
    }

    public ForceUpdate getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(ForceUpdate forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public ConnectionFailure getConnectionFailure() {
        return connectionFailure;
    }

    public void setConnectionFailure(ConnectionFailure connectionFailure) {
        this.connectionFailure = connectionFailure;
    }

    public AppDecommission getAppDecommission() {
        return appDecommission;
    }

    public void setAppDecommission(AppDecommission appDecommission) {
        this.appDecommission = appDecommission;
    }

    public AppOffline getAppOffline() {
        return appOffline;
    }

    public void setAppOffline(AppOffline appOffline) {
        this.appOffline = appOffline;
    }

    public OptIn getOptIn() {
        return optIn;
    }

    public void setOptIn(OptIn optIn) {
        this.optIn = optIn;
    }

    public OptOut getOptOut() {
        return optOut;
    }

    public void setOptOut(OptOut optOut) {
        this.optOut = optOut;
    }

    public JailBroken getJailBroken() {
        return jailBroken;
    }

    public void setJailBroken(JailBroken jailBroken) {
        this.jailBroken = jailBroken;
    }

}
