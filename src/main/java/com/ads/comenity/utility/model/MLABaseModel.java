/*
 * Gson target for the top level of the config JSON. Its four plain fields sit beside one nested
 * MLACardAppData object, which Gson builds recursively from its own key.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Root Gson model of the app config file: where the file lives on the config server (platform, type, folder
 * name), its version, and the MLACardAppData payload.
 */
public class MLABaseModel {
    @SerializedName("platform")
    @Expose
    private String platform;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("folderName")
    @Expose
    private String folderName;
    /**
     * Read as a double, like the versionCode of the version file it is compared with.
     */
    @SerializedName("versionCode")
    @Expose
    private double versionCode;
    /**
     * If the MLACardAppData key is absent, getMLACardAppData returns null.
     */
    @SerializedName("MLACardAppData")
    @Expose
    private MLACardAppData mLACardAppData;

    public String getPlatform() {
        return platform;
    }

    public String getType() {
        return type;
    }

    public String getFolderName() {
        return folderName;
    }

    /**
     * When the versionCode key is absent, Gson leaves the primitive at its default of 0.0.
     */
    public double getVersionCode() {
        return versionCode;
    }

    public MLACardAppData getMLACardAppData() {
        return mLACardAppData;
    }
}
