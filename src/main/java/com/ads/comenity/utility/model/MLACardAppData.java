/*
 * Top-level holder that Gson fills from a JSON object; the keys Features, Content and theme each
 * decode into their own nested model type. The accessors only read and write these three
 * references.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MLACardAppData {
    /**
     * Key case is mixed, with two uppercase keys and theme in lowercase, and Gson matches it
     * exactly.
     */
    @SerializedName("Features")
    @Expose
    private Features features;
    @SerializedName("Content")
    @Expose
    private Content content;
    @SerializedName("theme")
    @Expose
    private Theme theme;

    public Features getFeatures() {
        return features;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }
}
