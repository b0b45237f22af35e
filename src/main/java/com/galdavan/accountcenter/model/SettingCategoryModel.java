/*
 * Adds a child list and a url to the base row's fields.
 */
package com.galdavan.accountcenter.model;

import java.util.ArrayList;

/**
 * A settings category: its child rows, or, when it has none, the web page URL it opens.
 */
public class SettingCategoryModel extends SettingBaseModel {
    /**
     * Starts as an empty list, not null; setItems replaces the list itself, so passing null there
     * makes getItems return null.
     */
    ArrayList<SettingBaseModel> items = new ArrayList<>();
    String url;

    public ArrayList<SettingBaseModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<SettingBaseModel> items) {
        this.items = items;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
