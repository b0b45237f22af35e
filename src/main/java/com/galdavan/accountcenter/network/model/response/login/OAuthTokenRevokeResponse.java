package com.galdavan.accountcenter.network.model.response.login;

/**
 * Reply of a token revocation. The app reads none of its details.
 */
public class OAuthTokenRevokeResponse {
}
