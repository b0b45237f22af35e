/*
 * Holds one menu entry that Gson decodes from JSON: an image name and URL, an integer image code,
 * a navigation type and value, an item title and a link title. The accessors read and write the
 * fields directly. They are declared in a different order from the fields, which has no effect on
 * decoding.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuItem {
    @SerializedName("itemImageName")
    @Expose
    private String itemImageName;
    /**
     * The JSON key is itemImageURL, with URL in capitals, unlike imageUrl in HomePageItem, so the
     * two types do not read the same JSON key for their image URL.
     */
    @SerializedName("itemImageURL")
    @Expose
    private String itemImageURL;
    /**
     * imageCode and navigationType are 0 when absent; the strings are null.
     */
    @SerializedName("imageCode")
    @Expose
    private int imageCode;
    @SerializedName("navigationType")
    @Expose
    private int navigationType;
    @SerializedName("navigationValue")
    @Expose
    private String navigationValue;
    @SerializedName("itemTitle")
    @Expose
    private String itemTitle;
    @SerializedName("linkTitle")
    @Expose
    private String linkTitle;

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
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

    public String getItemImageName() {
        return itemImageName;
    }

    public void setItemImageName(String itemImageName) {
        this.itemImageName = itemImageName;
    }

    public String getItemImageURL() {
        return itemImageURL;
    }

    public void setItemImageURL(String itemImageURL) {
        this.itemImageURL = itemImageURL;
    }

    public int getImageCode() {
        return imageCode;
    }

    public void setImageCode(int imageCode) {
        this.imageCode = imageCode;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }
}
