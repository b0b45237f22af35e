/*
 * Gson maps the "response" key onto the field by its name, and callers read it through the getter.
 */
package com.galdavan.accountcenter.network.model.response.login;

import ads.com.google.gson.annotations.Expose;

/**
 * Extend-session reply; the header is under "response".
 */
public class ExtendSessionResponse {

    @Expose
    private com.galdavan.accountcenter.network.model.response.login.extendsession.Response response;

    public com.galdavan.accountcenter.network.model.response.login.extendsession.Response getResponse() {
        return response;
    }

    /**
     * Stores the body and returns this, so a reply can be built by hand in one chained expression.
     */
    public ExtendSessionResponse withResponse(com.galdavan.accountcenter.network.model.response.login.extendsession.Response response) {
        this.response = response;
        return this;
    }
}
