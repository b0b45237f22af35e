package com.galdavan.accountcenter.network.model.request.login.logout;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Ends the user's session.
 */
public interface LogoutRequest extends NetworkRequest {
}
