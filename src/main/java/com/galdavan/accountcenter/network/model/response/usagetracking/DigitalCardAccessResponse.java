/*
 * The imported Response is the shared usagetracking common body.
 */
package com.galdavan.accountcenter.network.model.response.usagetracking;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.usagetracking.common.Response;

/**
 * Reply of a recorded digital card access; the header is under "response".
 */
public class DigitalCardAccessResponse {

    @Expose
    private Response response;

    /**
     * Null if the reply had no "response" key.
     */
    public Response getResponse() {
        return response;
    }
}
