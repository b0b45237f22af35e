/*
 * Holds one home-page entry that Gson decodes from JSON: an image name and URL, an integer image
 * code, a navigation type and value pair, and three display strings. Each field maps through
 * @SerializedName to a JSON key spelled the same as the field, and the getters and setters only
 * read and write those fields, with no checks or conversion.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomePageItem {
    @SerializedName("imageName")
    @Expose
    private String imageName;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    /**
     * If a key is absent, the two int fields keep their default of 0 and the String fields stay
     * null, so a missing code cannot be told apart from an explicit 0.
     */
    @SerializedName("imageCode")
    @Expose
    private int imageCode;
    /**
     * navigationType and navigationValue travel as a pair. The type is a plain int, so its meaning
     * depends on the code that reads it; nothing here checks that the value fits the type.
     */
    @SerializedName("navigationType")
    @Expose
    private int navigationType;
    @SerializedName("navigationValue")
    @Expose
    private String navigationValue;
    @SerializedName("buttonTitle")
    @Expose
    private String buttonTitle;
    @SerializedName("labelText")
    @Expose
    private String labelText;
    @SerializedName("buttonLinkTitle")
    @Expose
    private String buttonLinkTitle;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageCode() {
        return imageCode;
    }

    public void setImageCode(int imageCode) {
        this.imageCode = imageCode;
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

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }
    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }
    public String getButtonLinkTitle() {
        return buttonLinkTitle;
    }

    public void setButtonLinkTitle(String buttonLinkTitle) {
        this.buttonLinkTitle = buttonLinkTitle;
    }
}
