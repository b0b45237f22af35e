/*
 * Pairs an account-center request with an optional caller-supplied Retrofit callback and an error
 * type. Mediation and client name go to the parent constructor. getCallback returns the stored
 * callback when one was set; otherwise it builds a TypedErrorHandlingCallback from this request
 * and the error type, so callers always receive a non-null callback.
 */
package com.galdavan.accountcenter.network.model.request;

import ads.retrofit.Callback;

import com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback;
import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

/**
 * Request with a callback.
 */
public abstract class AccountCenterRequestWithCallback<Request extends BaseRequest, Response> extends
        AccountCenterRequest<Request> {

    private transient Callback<Response> callback;

    /**
     * Transient like the callback, so neither field is written into the serialized request body.
     */
    private final transient Class<? extends BaseServiceError> errorType;

    public AccountCenterRequestWithCallback(Mediation mediation, String clientName,
            Class<? extends BaseServiceError> errorType) {
        super(mediation, clientName);
        this.errorType = errorType;
    }

    /**
     * A callback to execute when the network request completes; falls back to a
     * typed error handling callback when none was set.
     */
    public Callback<Response> getCallback() {
        // The default handler is not cached: a new one is created on each call while no callback
        // is set, and setCallback(null) brings the default back.
        if(callback == null) {
            return new TypedErrorHandlingCallback<Response>(this, errorType);
        } else {
            return callback;
        }
    }

    public void setCallback(Callback<Response> callback) {
        this.callback = callback;
    }
}
