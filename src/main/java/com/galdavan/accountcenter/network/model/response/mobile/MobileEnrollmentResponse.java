/*
 * Response is unqualified here, so it resolves to the class of that name in this mobile package.
 */
package com.galdavan.accountcenter.network.model.response.mobile;

import ads.com.google.gson.annotations.Expose;

/**
 * Reply of a digital card enrollment; the header and mobile data are under "response".
 */
public class MobileEnrollmentResponse {

    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }
}
