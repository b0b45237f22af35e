/*
 * Three mutable strings with plain setters. Code and status also have with-variants that return
 * this, so a header can be built in one expression; the message has no with-variant.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Outcome of a service call: the status ("S", "W" or "E"), the return code and its message.
 */
public class ClientReturnHeader implements Serializable {

    @Expose
    private String returnCode;
    @Expose
    private String returnMessage;
    @Expose
    private String returnStatus;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Example: new ClientReturnHeader().withReturnStatus("E").withReturnCode(code) builds an error
     * header in one chain.
     */
    public ClientReturnHeader withReturnCode(String returnCode) {
        this.returnCode = returnCode;
        return this;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public ClientReturnHeader withReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
        return this;
    }
}
