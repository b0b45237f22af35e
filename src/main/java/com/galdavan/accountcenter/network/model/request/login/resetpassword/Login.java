/*
 * Wraps a WebUser under the JSON key webUser for a password-reset call. The constructor fills the
 * WebUser created with the field: username, current password, new password, reset token and a
 * fixed reset-source code.
 */
package com.galdavan.accountcenter.network.model.request.login.resetpassword;

import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.WebUser;

public class Login {

    @SerializedName("webUser")
    private WebUser webUser = new WebUser();

    public Login(String userName, String passWord, String newPassword, String token)
    {
        webUser.setUsername(userName);
        webUser.setPassword(passWord);
        webUser.setNewPassword(newPassword);
        // The reset source is always the literal "R" on this path, and the constructor gives
        // callers no way to change it.
        webUser.setPasswordResetSource("R");
        webUser.setResetPasswordToken(token);

    }

    public WebUser getWebUser() {
        return webUser;
    }

    public void setWebUser(WebUser webUser) {
        this.webUser = webUser;
    }

    /**
     * Fluent form of setWebUser that replaces the whole WebUser and returns this for chaining.
     * Values the constructor put on the old WebUser are lost.
     */
    public Login withWebUser(WebUser webUser) {
        this.webUser = webUser;
        return this;
    }
}
