/*
 * Wraps one BaseServiceError for the bus; every subscriber gets the same object, so a setHandled
 * call by one subscriber is visible to whatever handles the error afterwards.
 */
package com.galdavan.accountcenter.network.errorhandler;

/**
 * Bus event carrying the service error of every failed request, posted before the error is
 * handled.
 */
public class NetworkErrorResponse {

    private final BaseServiceError serviceError;

    public NetworkErrorResponse(BaseServiceError serviceError) {
        this.serviceError = serviceError;
    }

    public BaseServiceError getServiceError() {
        return serviceError;
    }
}
