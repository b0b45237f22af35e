/*
 * Holds a request body that Gson serializes under the key "request", plus a transient
 * network-error flag. The flag is off by default, is reported through showsNetworkError for the
 * NetworkRequest contract, and is changed with setShowsNetworkError.
 */
package com.galdavan.accountcenter.network.model.request;

import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

/**
 * Request wrapping a serialized "request" element.
 */
public abstract class OAuthRequest<Request extends BaseRequest> implements NetworkRequest {

    @SerializedName("request")
    protected Request request;

    protected transient boolean showNetworkError = false;

    public Request getRequest() {
        return request;
    }

    @Override
    public boolean showsNetworkError() {
        return showNetworkError;
    }

    public void setShowsNetworkError(boolean showError) {
        showNetworkError = showError;
    }
}
