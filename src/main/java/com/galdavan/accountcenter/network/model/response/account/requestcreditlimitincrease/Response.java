/*
 * Top-level reply for the credit limit increase request, pairing the common return header with a
 * CreditLimitIncreaseResponse. Gson creates it through the no-argument constructor and fills both
 * fields by matching JSON keys to field names under its default naming.
 */
package com.galdavan.accountcenter.network.model.response.account.requestcreditlimitincrease;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;

/**
 * The class Response
 */
public class Response {
    @Expose
    private ClientReturnHeader clientReturnHeader;
    /**
     * The nested body holds the limits and the status; this field is null if the reply leaves it
     * out, so check it before calling its getters.
     */
    @Expose
    private CreditLimitIncreaseResponse creditLimitIncreaseResponse;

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
     * @return creditLimitIncreaseResponse
     */
    public CreditLimitIncreaseResponse getCreditLimitIncreaseResponse() {
        return this.creditLimitIncreaseResponse;
    }

    /**
     * @param creditLimitIncreaseResponse
     */
    public void setCreditLimitIncreaseResponse(CreditLimitIncreaseResponse creditLimitIncreaseResponse) {
        this.creditLimitIncreaseResponse = creditLimitIncreaseResponse;
    }

}
