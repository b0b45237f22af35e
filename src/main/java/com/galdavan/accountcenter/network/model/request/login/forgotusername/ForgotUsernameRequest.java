/*
 * Sets up a request that finds a user name from what the user knows.
 */
package com.galdavan.accountcenter.network.model.request.login.forgotusername;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.request.common.IdentificationType;

/**
 * Looks up the user name of an account.
 */
public interface ForgotUsernameRequest extends NetworkRequest {

    /**
     * The identification kind comes in as the IdentificationType enum, while its subtype and the
     * zip stay plain strings. Returns the request so it can be sent at once.
     */
    ForgotUsernameRequest initialize(String userNameOrAccountNumber, IdentificationType identificationType,
            String identificationSubType, String zip);
}
