/*
 * Implementations decide how the token persists.
 */
package com.galdavan.accountcenter.network.services.oauth;

/**
 * Where the OAuth access token of the signed-in user is kept.
 */
public interface AccessTokenStorage
{
    void setAccessToken(String newToken);

    /**
     * Returns a BearerTokenStore, not the String given to setAccessToken.
     */
    BearerTokenStore getAccessToken();

    boolean hasValue();
}
