/*
 * Holds a landing page that Gson decodes from JSON: title and message strings, a background image
 * name, a navigation type and value, and a list of LandingPageItem entries that Gson builds from
 * the JSON array, one per element. The accessors read and write the fields directly.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LandingItem {
    @SerializedName("topBarTitle")
    @Expose
    private String topBarTitle;
    @SerializedName("pageTopMessage")
    @Expose
    private String pageTopMessage;
    @SerializedName("backgroundImageName")
    @Expose
    private String backgroundImageName;
    /**
     * This JSON key starts with a capital L, unlike the Java field and the other keys. Gson
     * matches names by exact case, so changing the key's spelling breaks the mapping. The list
     * stays null, not empty, when the key is absent.
     */
    @SerializedName("LandingPageItems")
    @Expose
    private List<LandingPageItem> landingPageItems = null;
    @SerializedName("navigationType")
    @Expose
    private int navigationType;
    @SerializedName("navigationValue")
    @Expose
    private String navigationValue;

    public String getTopBarTitle() {
        return topBarTitle;
    }

    public void setTopBarTitle(String topBarTitle) {
        this.topBarTitle = topBarTitle;
    }

    public String getPageTopMessage() {
        return pageTopMessage;
    }

    public void setPageTopMessage(String pageTopMessage) {
        this.pageTopMessage = pageTopMessage;
    }

    public String getBackgroundImageName() {
        return backgroundImageName;
    }

    public void setBackgroundImageName(String backgroundImageName) {
        this.backgroundImageName = backgroundImageName;
    }

    public List<LandingPageItem> getLandingPageItems() {
        return landingPageItems;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up through
     * getLandingPageItems.
     */
    public void setLandingPageItems(List<LandingPageItem> landingPageItems) {
        this.landingPageItems = landingPageItems;
    }

    public int getNavigationType() {
        return navigationType;
    }

    public void setNavigationType(int navigationType) {
        this.navigationType = navigationType;
    }

    public String getNavigationValue() {
        return navigationValue;
    }

    public void setNavigationValue(String navigationValue) {
        this.navigationValue = navigationValue;
    }
}
