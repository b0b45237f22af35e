/*
 * Has one exposed flag, set only through the constructor. It is a Boolean wrapper, so it may be
 * null, and default Gson settings leave a null out of the JSON.
 */
package com.galdavan.accountcenter.network.model.request.login.getaccountdata;

import ads.com.google.gson.annotations.Expose;

/**
 * Login section of the account-data request.
 */
public class Login {

    @Expose
    private Boolean forceMobileAppActivation;

    public Login(Boolean forceMobileAppActivation) {
        this.forceMobileAppActivation = forceMobileAppActivation;
    }
}
