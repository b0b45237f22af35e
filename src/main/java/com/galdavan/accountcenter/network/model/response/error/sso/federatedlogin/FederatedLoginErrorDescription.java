/*
 * Gson fills the one field from the parsed body, and no setter exists, so the getter returns null
 * whenever the "response" key is missing.
 */
package com.galdavan.accountcenter.network.model.response.error.sso.federatedlogin;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

/**
 * Body of a refused federated login: the return header, the out-of-band details and the access
 * token under "response".
 */
public class FederatedLoginErrorDescription {

    /**
     * The explicit key keeps the JSON name fixed even if the field is renamed.
     */
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }
}
