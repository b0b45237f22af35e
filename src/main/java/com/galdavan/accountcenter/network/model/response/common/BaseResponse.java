/*
 * Holds only the header; subclasses add their payload. Serializable lets replies go where Java
 * serialization is needed, which works because ClientReturnHeader is serializable too.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Base of the service replies: every reply carries a client return header with its status and
 * code.
 */
public class BaseResponse implements Serializable {

    @Expose
    private ClientReturnHeader clientReturnHeader;

    public ClientReturnHeader getClientReturnHeader() {
        return clientReturnHeader;
    }

    /**
     * Plain setter; withClientReturnHeader does the same assignment but returns this for chaining.
     */
    public void setClientReturnHeader(ClientReturnHeader clientReturnHeader) {
        this.clientReturnHeader = clientReturnHeader;
    }

    /**
     * Fluent setter; it returns the base type, so callers cast back to the subclass.
     */
    public BaseResponse withClientReturnHeader(ClientReturnHeader clientReturnHeader) {
        this.clientReturnHeader = clientReturnHeader;
        return this;
    }
}
