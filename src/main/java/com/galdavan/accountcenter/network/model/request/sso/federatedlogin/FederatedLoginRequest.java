/*
 * Callers supply the device id, assertion and account scope through initialize, which returns the
 * request so it can be sent directly.
 */
package com.galdavan.accountcenter.network.model.request.sso.federatedlogin;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Signs in with a SAML assertion from the host application.
 */
public interface FederatedLoginRequest extends NetworkRequest {

    FederatedLoginRequest initialize(String deviceId, String samlAssertion, String accountScope);
}
