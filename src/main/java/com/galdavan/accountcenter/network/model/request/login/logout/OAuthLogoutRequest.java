/*
 * Has no state, so any instance can serve every sign-out; its only behavior is the fixed
 * error-display answer.
 */
package com.galdavan.accountcenter.network.model.request.login.logout;

/**
 * OAuth sign-out: the stored access token is revoked. It carries no values of its own, and a
 * failure never shows the network error.
 */
public class OAuthLogoutRequest implements LogoutRequest {

    @Override
    public boolean showsNetworkError() {
        return false;
    }
}
