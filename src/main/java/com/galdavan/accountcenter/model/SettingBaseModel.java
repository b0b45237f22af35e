/*
 * Plain mutable bean for one settings row; the fields are package-private, so classes in this
 * package, such as SettingCategoryModel, can also set them directly without the setters.
 */
package com.galdavan.accountcenter.model;

/**
 * Fields shared by every settings row: the config key name, the shown label and sub label, the
 * URL config key and whether the row is disabled. All start as null or false.
 */
public class SettingBaseModel {
    String name;
    String label;
    String subLabel;
    /**
     * This URL field is separate from the lowercase url field of SettingCategoryModel; the two are
     * set and read independently, so setting one leaves the other null.
     */
    String URL;
    boolean disabled;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSubLabel() {
        return subLabel;
    }

    public void setSubLabel(String subLabel) {
        this.subLabel = subLabel;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
