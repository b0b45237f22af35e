/*
 * Immutable wrapper around one service error; wrapping the error instead of posting it keeps it
 * away from subscribers of BaseServiceError types.
 */
package com.galdavan.accountcenter.bus;

import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;

/**
 * Bus event asking the global listener to show a service error that no screen handled.
 */
public class HandleErrorRequest {

    private final BaseServiceError serviceError;

    public HandleErrorRequest(BaseServiceError serviceError) {
        this.serviceError = serviceError;
    }

    public BaseServiceError getServiceError() {
        return serviceError;
    }
}
