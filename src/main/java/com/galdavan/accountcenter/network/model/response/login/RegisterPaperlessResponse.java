/*
 * The imported Response comes from the account registerpaperless package, not from this login
 * package.
 */
package com.galdavan.accountcenter.network.model.response.login;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.account.registerpaperless.Response;

/**
 * Reply of a paperless enrollment; the header and the preferences are under "response".
 */
public class RegisterPaperlessResponse {

    @Expose
    private Response response;

    /**
     * Null if the reply had no "response" key.
     */
    public Response getResponse() {
        return response;
    }
}
