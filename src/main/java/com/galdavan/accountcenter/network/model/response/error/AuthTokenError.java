/*
 * Carries an exception caught while getting an auth token, along with whatever BaseServiceError
 * already holds.
 */
package com.galdavan.accountcenter.network.model.response.error;

import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;

public class AuthTokenError extends BaseServiceError {

    /**
     * Stays null until the setter is called.
     */
    private Exception authTokenGeneralException;

    public void setAuthTokenGeneralException(Exception authTokenGeneralException) {
        this.authTokenGeneralException = authTokenGeneralException;
    }

    public Exception getAuthTokenGeneralException() {
        return authTokenGeneralException;
    }

}
