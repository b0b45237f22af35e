/*
 * Holds the parsed reply to the confirmviewinglegalinserts call: a common return header and the
 * user flags, which this reply carries as plain text rather than as a structured object. Gson
 * creates it through the no-argument constructor and sets both private fields by reflection.
 */
package com.galdavan.accountcenter.network.model.response.account.confirmviewinglegalinserts;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;

public class Response {
    @Expose
    private ClientReturnHeader clientReturnHeader;
    /**
     * Kept as a String, so Gson reads a JSON number or boolean here as its text, and callers must
     * parse any structure in it themselves.
     */
    @Expose
    private String userFlags;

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
     * @return userFlags
     */
    public String getUserFlags() {
        return this.userFlags;
    }

    /**
     * @param userFlags
     */
    public void setUserFlags(String userFlags) {
        this.userFlags = userFlags;
    }

}
