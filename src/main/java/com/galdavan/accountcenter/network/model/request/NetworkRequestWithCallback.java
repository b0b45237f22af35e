/*
 * Adds getCallback to NetworkRequest; Response is the type the callback receives on success.
 */
package com.galdavan.accountcenter.network.model.request;

import ads.retrofit.Callback;

/**
 * A request that carries the callback its reply goes to.
 */
public interface NetworkRequestWithCallback<Response> extends NetworkRequest {

    Callback<Response> getCallback();
}
