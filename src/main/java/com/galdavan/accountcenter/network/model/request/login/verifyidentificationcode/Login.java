/*
 * Nested login part of the identification-code verification body. The constructor builds a fresh
 * WebUser holding only the username and a PreferencesTO holding the register-computer option, and
 * keeps the out-of-band token as a plain string. Request builds one of these and may then add a
 * password to its WebUser.
 */
package com.galdavan.accountcenter.network.model.request.login.verifyidentificationcode;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.request.common.PreferencesTO;
import com.galdavan.accountcenter.network.model.request.common.WebUser;

public class Login {

    @Expose
    private WebUser webUser;

    @Expose
    private PreferencesTO preferencesTO;

    @Expose
    private String outOfBandToken;

    /**
     * No argument is checked, so null values pass straight through into the body.
     */
    public Login(String userName, String option, String token) {
        webUser = new WebUser();
        webUser.setUsername(userName);

        preferencesTO = new PreferencesTO();
        preferencesTO.setRegisterComputerOption(option);

        this.outOfBandToken = token;
    }

    public WebUser getWebUser() {
        return webUser;
    }

    public void setWebUser(WebUser webUser) {
        this.webUser = webUser;
    }

    public PreferencesTO getPreferencesTO() {
        return preferencesTO;
    }

    public void setPreferencesTO(PreferencesTO preferencesTO) {
        this.preferencesTO = preferencesTO;
    }

    public String getOutOfBandToken() {
        return outOfBandToken;
    }

    public void setOutOfBandToken(String outOfBandToken) {
        this.outOfBandToken = outOfBandToken;
    }
}
