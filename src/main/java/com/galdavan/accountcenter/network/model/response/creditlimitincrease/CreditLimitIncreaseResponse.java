/*
 * Getter-only wrapper; the nested Response is this package's own class and is null if the reply
 * has no response key.
 */
package com.galdavan.accountcenter.network.model.response.creditlimitincrease;

import ads.com.google.gson.annotations.Expose;

/**
 * Credit limit increase reply; the header and the decision are under "response".
 */
public class CreditLimitIncreaseResponse {

    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }
}
