/*
 * Gson model for the home screen: a top bar title, image names for a web view refresh image, a
 * brand logo and a background, a scrolling image height type, a navigation value and a list of
 * HomePageItem entries. Strings are names or values taken as given, with no checks here.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Home {
    @SerializedName("topBarTitle")
    @Expose
    private String topBarTitle;
    @SerializedName("webViewRefreshImage")
    @Expose
    private String webViewRefreshImage;
    @SerializedName("brandLogoImageName")
    @Expose
    private String brandLogoImageName;
    @SerializedName("backgroundImageName")
    @Expose
    private String backgroundImageName;
    /**
     * An int code with no range check; a missing key reads as 0.
     */
    @SerializedName("scrollingHomeImageHeightType")
    @Expose
    private int scrollingHomeImageHeightType;
    /**
     * Only a value is held here, without the navigation type that sits beside it in
     * AppDecommission and CarouselLearnMore.
     */
    @SerializedName("navigationValue")
    @Expose
    private String navigationValue;
    /**
     * The key HomePageItems is capitalized, unlike this object's other camelCase keys; the list is
     * null when the key is missing and empty for an empty array.
     */
    @SerializedName("HomePageItems")
    @Expose
    private List<HomePageItem> homePageItems = null;

    public String getNavigationValue() {
        return navigationValue;
    }

    public void setNavigationValue(String navigationValue) {
        this.navigationValue = navigationValue;
    }


    public String getTopBarTitle() {
        return topBarTitle;
    }

    public void setTopBarTitle(String topBarTitle) {
        this.topBarTitle = topBarTitle;
    }

    public String getWebViewRefreshImage() {
        return webViewRefreshImage;
    }

    public void setWebViewRefreshImage(String webViewRefreshImage) {
        this.webViewRefreshImage = webViewRefreshImage;
    }

    public String getBrandLogoImageName() {
        return brandLogoImageName;
    }

    public void setBrandLogoImageName(String brandLogoImageName) {
        this.brandLogoImageName = brandLogoImageName;
    }

    public String getBackgroundImageName() {
        return backgroundImageName;
    }

    public void setBackgroundImageName(String backgroundImageName) {
        this.backgroundImageName = backgroundImageName;
    }

    public int getScrollingHomeImageHeightType() {
        return scrollingHomeImageHeightType;
    }

    public void setScrollingHomeImageHeightType(int scrollingHomeImageHeightType) {
        this.scrollingHomeImageHeightType = scrollingHomeImageHeightType;
    }

    public List<HomePageItem> getHomePageItems() {
        return homePageItems;
    }

    public void setHomePageItems(List<HomePageItem> homePageItems) {
        this.homePageItems = homePageItems;
    }

}
