/*
 * Holds the credit limit increase reply as Gson fills it from JSON: a ClientReturnHeader and a
 * CreditLimitIncrease body, each read and replaced through a plain getter and setter with no
 * checks.
 */
package com.galdavan.accountcenter.network.model.response.creditlimitincrease;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;

/**
 * Contains CreditLimitIncrease class
 * Represents the Credit Limit increase Response
 */

public class Response {

    @SerializedName("clientReturnHeader")
    @Expose
    private ClientReturnHeader clientReturnHeader;
    /**
     * The JSON key is creditLimitIncreaseResponse, and if the reply leaves it out this field stays
     * null, so callers must check it before reading any limit.
     */
    @SerializedName("creditLimitIncreaseResponse")
    @Expose
    private CreditLimitIncrease creditLimitIncreaseResponse;

    /**
     * Provides the ClientReturnHeader
     * @return ClientReturnHeader
     */
    public ClientReturnHeader getClientReturnHeader() {
        return clientReturnHeader;
    }

    /**
     * Set a clientReturnHeader object
     * @param clientReturnHeader A Client Header
     */
    public void setClientReturnHeader(ClientReturnHeader clientReturnHeader) {
        this.clientReturnHeader = clientReturnHeader;
    }


    public CreditLimitIncrease getCreditLimitIncreaseResponse() {
        return creditLimitIncreaseResponse;
    }

    public void setCreditLimitIncreaseResponse(CreditLimitIncrease creditLimitIncreaseResponse) {
        this.creditLimitIncreaseResponse = creditLimitIncreaseResponse;
    }

}
