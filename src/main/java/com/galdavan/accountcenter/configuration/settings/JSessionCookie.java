/*
 * Wraps one session id string for use as a cookie.
 */
package com.galdavan.accountcenter.configuration.settings;

import ads.com.google.gson.annotations.Expose;

/**
 * The session id of a signed-in user. Its string form is the value of the cookie header that the
 * mediation services take.
 */
public class JSessionCookie {
    @Expose
    private String jSessionId;

    public JSessionCookie(String jSessionId) {
        this.jSessionId = jSessionId;
    }

    public String getjSessionId() {
        return jSessionId;
    }

    /**
     * toString is not a debug form: it yields the whole cookie pair, so id abc gives
     * JSESSIONID=abc, and a null id gives JSESSIONID=null.
     */
    @Override
    public String toString() {
        return "JSESSIONID=" + jSessionId;
    }
}
