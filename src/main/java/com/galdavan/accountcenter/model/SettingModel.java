/*
 * Adds an info text and two flags, alertMessage and requiresPassword, to the fields of
 * SettingBaseModel; they stay null and false until set.
 */
package com.galdavan.accountcenter.model;

public class SettingModel extends SettingBaseModel {
    String info;
    boolean alertMessage;
    boolean requiresPassword;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(boolean alertMessage) {
        this.alertMessage = alertMessage;
    }

    public boolean isRequiresPassword() {
        return requiresPassword;
    }

    public void setRequiresPassword(boolean requiresPassword) {
        this.requiresPassword = requiresPassword;
    }
}
