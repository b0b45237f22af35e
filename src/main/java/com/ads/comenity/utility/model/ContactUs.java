/*
 * Gson model for a contact screen: a top bar title, a background image name and a list of
 * ContactUsItem entries taken from the contactUsItem JSON array.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactUs {
    @SerializedName("topBarTitle")
    @Expose
    private String topBarTitle;
    @SerializedName("backgroundImageName")
    @Expose
    private String backgroundImageName;
    /**
     * Null rather than empty when the key is missing; the getter returns this same list object, so
     * a caller's edits change it in place.
     */
    @SerializedName("contactUsItem")
    @Expose
    private List<ContactUsItem> contactUsItem = null;

    public String getTopBarTitle() {
        return topBarTitle;
    }

    public void setTopBarTitle(String topBarTitle) {
        this.topBarTitle = topBarTitle;
    }

    public String getBackgroundImageName() {
        return backgroundImageName;
    }

    public void setBackgroundImageName(String backgroundImageName) {
        this.backgroundImageName = backgroundImageName;
    }

    public List<ContactUsItem> getContactUsItem() {
        return contactUsItem;
    }

    public void setContactUsItem(List<ContactUsItem> contactUsItem) {
        this.contactUsItem = contactUsItem;
    }

}
