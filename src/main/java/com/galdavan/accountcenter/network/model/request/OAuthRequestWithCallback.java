/*
 * Adds a Retrofit callback to the OAuth request wrapper to fulfil NetworkRequestWithCallback.
 * getCallback returns the set callback, or a new TypedErrorHandlingCallback built from this
 * request and the constructor's error type when none is set. Both fields are transient, so they
 * stay out of the serialized body.
 */
package com.galdavan.accountcenter.network.model.request;

import ads.retrofit.Callback;

import com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback;
import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

/**
 * Request with a callback.
 */
public abstract class OAuthRequestWithCallback<Request extends BaseRequest, Response> extends
        OAuthRequest<Request> implements NetworkRequestWithCallback<Response> {

    protected transient Callback<Response> callback;

    private final transient Class<? extends BaseServiceError> errorType;

    public OAuthRequestWithCallback(Class<? extends BaseServiceError> errorType) {
        this.errorType = errorType;
    }

    @Override
    public Callback<Response> getCallback() {
        // No default is stored, so each call without a set callback returns a different handler
        // instance.
        if(callback == null) {
            return new TypedErrorHandlingCallback<Response>(this, errorType);
        }

        return callback;
    }

    public void setCallback(Callback<Response> callback) {
        this.callback = callback;
    }
}
