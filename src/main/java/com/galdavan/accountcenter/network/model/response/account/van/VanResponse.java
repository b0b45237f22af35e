/*
 * Getter-only: the field comes from deserialization, and getResponse returns null when the reply
 * lacks it.
 */
package com.galdavan.accountcenter.network.model.response.account.van;

import ads.com.google.gson.annotations.Expose;

/**
 * Virtual account number reply; the header and the virtual card are under "response".
 */
public class VanResponse {

    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }
}
