/*
 * One-field body that cannot change after construction: the assertion is set only in the
 * constructor and is serialized under the samlAssertion key. A null assertion is stored as given.
 */
package com.galdavan.accountcenter.network.model.request.sso.link.oauth;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

/**
 * Link body: the host's SAML assertion for the signed-in user.
 */
public class Request extends BaseRequest {

    @Expose
    @SerializedName("samlAssertion")
    private String samlAssertion;

    public Request(String samlAssertion) {
        this.samlAssertion = samlAssertion;
    }

    public String getSamlAssertion() {
        return samlAssertion;
    }
}
