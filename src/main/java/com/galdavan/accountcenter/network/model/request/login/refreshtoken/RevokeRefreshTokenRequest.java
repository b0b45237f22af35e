/*
 * Holds one final refresh token set at construction. It implements no request interface, so it has
 * no error-display setting of its own.
 */
package com.galdavan.accountcenter.network.model.request.login.refreshtoken;

/**
 * Asks for a stored refresh token to be revoked.
 */
public class RevokeRefreshTokenRequest {

    private final String refreshToken;

    public RevokeRefreshTokenRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
