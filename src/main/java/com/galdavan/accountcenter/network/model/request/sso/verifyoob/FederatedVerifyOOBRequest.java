/*
 * Callers pass the access token and scope to initialize, which returns the request for sending.
 */
package com.galdavan.accountcenter.network.model.request.sso.verifyoob;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Verifies the one-time code of a single sign-on login.
 */
public interface FederatedVerifyOOBRequest extends NetworkRequest {

    FederatedVerifyOOBRequest initialize(String accessToken, String scope);
}
