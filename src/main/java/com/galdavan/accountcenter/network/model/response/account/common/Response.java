/*
 * Top-level response for the credit limit increase call, pairing a ClientReturnHeader with the
 * CreditLimitIncreaseResponse body. Both are @Expose, and either stays null when the response
 * lacks it.
 */
package com.galdavan.accountcenter.network.model.response.account.common;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;

public class Response {






    @Expose
    private ClientReturnHeader clientReturnHeader;
    @Expose
    private CreditLimitIncreaseResponse creditLimitIncreaseResponse;

    /**
     * @return The clientReturnHeader
     */
    public ClientReturnHeader getClientReturnHeader() {
        return clientReturnHeader;
    }

    /**
     * @param clientReturnHeader The ClientReturnHeader
     */
    public void setClientReturnHeader(ClientReturnHeader clientReturnHeader) {
        this.clientReturnHeader = clientReturnHeader;
    }

    /**
     * May return null when the response carried only the header, so check it before reading
     * limits.
     */
    public CreditLimitIncreaseResponse getCreditLimitIncreaseResponse() {
        return creditLimitIncreaseResponse;
    }

    public void setCreditLimitIncreaseResponse(CreditLimitIncreaseResponse creditLimitIncreaseResponse) {
        this.creditLimitIncreaseResponse = creditLimitIncreaseResponse;
    }
}
