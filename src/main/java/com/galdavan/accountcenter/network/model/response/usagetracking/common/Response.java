/*
 * Holds the client return header sent back by the usage-tracking call, in the same shape as the
 * send-agreement response.
 */
package com.galdavan.accountcenter.network.model.response.usagetracking.common;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;

public class Response {

    @Expose
    private ClientReturnHeader clientReturnHeader;

    /**
     * 
     * @return
     *     The clientReturnHeader
     */
    public ClientReturnHeader getClientReturnHeader() {
        return clientReturnHeader;
    }

    /**
     * 
     * @param clientReturnHeader
     *     The ClientReturnHeader
     */
    public void setClientReturnHeader(ClientReturnHeader clientReturnHeader) {
        this.clientReturnHeader = clientReturnHeader;
    }

}
