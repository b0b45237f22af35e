/*
 * Holds a single topBarTitle string that Gson decodes from JSON; it is null when the key is
 * absent.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RebateCalculator {
    @SerializedName("topBarTitle")
    @Expose
    private String topBarTitle;

    public String getTopBarTitle() {
        return topBarTitle;
    }

    public void setTopBarTitle(String topBarTitle) {
        this.topBarTitle = topBarTitle;
    }
}
