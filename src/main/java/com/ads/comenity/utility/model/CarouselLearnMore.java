/*
 * Gson model holding a top bar title, an image name, a button title and a link given as a
 * navigation type plus value. Only JSON keys matching the @SerializedName values are read, and any
 * others are ignored.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarouselLearnMore {

    @SerializedName("topBarTitle")
    @Expose
    private String topBarTitle;
    /**
     * Holds a name string only; no image data is kept here.
     */
    @SerializedName("learnMoreImageName")
    @Expose
    private String learnMoreImageName;
    /**
     * Defaults to 0 when the key is absent, as with the other int navigation types in this
     * package.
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

    public String getTopBarTitle() {
        return topBarTitle;
    }

    public void setTopBarTitle(String topBarTitle) {
        this.topBarTitle = topBarTitle;
    }

    public String getLearnMoreImageName() {
        return learnMoreImageName;
    }

    public void setLearnMoreImageName(String learnMoreImageName) {
        this.learnMoreImageName = learnMoreImageName;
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

}
