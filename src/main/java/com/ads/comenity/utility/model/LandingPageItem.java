/*
 * Holds one element of a landing page's LandingPageItems array, as Gson decodes it. Each element
 * carries two independent navigation type/value pairs, navigationType/navigationValue and
 * linkNavigationType/linkNavigationValue. It also has an image name, title, button and notes
 * strings. The accessors read and write the fields with no validation.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LandingPageItem {
    @SerializedName("imageName")
    @Expose
    private String imageName;
    /**
     * Both int type fields default to 0 when their key is missing from the JSON, and every String
     * field defaults to null.
     */
    @SerializedName("navigationType")
    @Expose
    private int navigationType;
    @SerializedName("navigationValue")
    @Expose
    private String navigationValue;
    @SerializedName("imageLinkTitle")
    @Expose
    private String imageLinkTitle;
    @SerializedName("linkButtonText")
    @Expose
    private String linkButtonText;
    /**
     * The link pair is decoded separately from the first pair, so an entry may carry one pair,
     * both or neither; nothing here checks that a type has a matching value.
     */
    @SerializedName("linkNavigationType")
    @Expose
    private int linkNavigationType;
    @SerializedName("linkNavigationValue")
    @Expose
    private String linkNavigationValue;
    @SerializedName("buttonLinkTitle")
    @Expose
    private String buttonLinkTitle;
    /**
     * notesText is stored exactly as received, including an empty string, and is null when its key
     * is absent.
     */
    @SerializedName("notesText")
    @Expose
    private String notesText;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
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

    public String getImageLinkTitle() {
        return imageLinkTitle;
    }

    public void setImageLinkTitle(String imageLinkTitle) {
        this.imageLinkTitle = imageLinkTitle;
    }

    public String getLinkButtonText() {
        return linkButtonText;
    }

    public void setLinkButtonText(String linkButtonText) {
        this.linkButtonText = linkButtonText;
    }

    public int getLinkNavigationType() {
        return linkNavigationType;
    }

    public void setLinkNavigationType(int linkNavigationType) {
        this.linkNavigationType = linkNavigationType;
    }

    public String getLinkNavigationValue() {
        return linkNavigationValue;
    }

    public void setLinkNavigationValue(String linkNavigationValue) {
        this.linkNavigationValue = linkNavigationValue;
    }

    public String getButtonLinkTitle() {
        return buttonLinkTitle;
    }

    public void setButtonLinkTitle(String buttonLinkTitle) {
        this.buttonLinkTitle = buttonLinkTitle;
    }

    public String getNotesText() {
        return notesText;
    }

    public void setNotesText(String notesText) {
        this.notesText = notesText;
    }
}
