/*
 * Holds the three strings that make up one device token; they are set once in the constructor and
 * only read afterwards.
 */
package com.galdavan.accountcenter.configuration.settings;

import ads.com.google.gson.annotations.Expose;

/**
 * The token that marks this device as registered for an account, kept through the Configurator.
 * It is sent as a cookie to the mediation login and as device token parameters to the OAuth
 * token endpoint.
 */
public class DeviceToken {
    @Expose
    private String accountUrlName;
    @Expose
    private String cookieName;
    @Expose
    private String cookieValue;

    /**
     * Arguments come in the order account URL name, cookie name, cookie value; none is checked for
     * null.
     */
    public DeviceToken(String accountUrlName, String cookieName, String cookieValue) {
        this.accountUrlName = accountUrlName;
        this.cookieName = cookieName;
        this.cookieValue = cookieValue;
    }

    public String getAccountUrlName() {
        return accountUrlName;
    }

    public String getCookieName() {
        return cookieName;
    }

    public String getCookieValue() {
        return cookieValue;
    }
}
