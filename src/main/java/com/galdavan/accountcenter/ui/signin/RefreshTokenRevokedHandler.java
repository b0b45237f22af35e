package com.galdavan.accountcenter.ui.signin;

/**
 * Bus event signalling that the stored refresh token was revoked, so PIN sign-in is closed.
 */
public class RefreshTokenRevokedHandler {
}
