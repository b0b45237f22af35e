/*
 * Top-level reply for the registerpaperless call: the common return header plus the nested
 * Preferences object, both filled by Gson through the no-argument constructor.
 */
package com.galdavan.accountcenter.network.model.response.account.registerpaperless;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;

/**
 * The class Response
 */
public class Response {
    @Expose
    private ClientReturnHeader clientReturnHeader;
    /**
     * This is null when the reply has no preferences key, so callers must check it before reading
     * any single preference.
     */
    @Expose
    private Preferences preferences;

    /**
     * Create a new instance of Response
     */
    public Response() {
        super();
    }

    /**
     * @return clientReturnHeader
     */
    public ClientReturnHeader getClientReturnHeader() {
        return this.clientReturnHeader;
    }

    /**
     * @param clientReturnHeader
     */
    public void setClientReturnHeader(ClientReturnHeader clientReturnHeader) {
        this.clientReturnHeader = clientReturnHeader;
    }

    /**
     * @return preferences
     */
    public Preferences getPreferences() {
        return this.preferences;
    }

    /**
     * @param preferences
     */
    public void setPreferences(Preferences preferences) {
        this.preferences = preferences;
    }

}
