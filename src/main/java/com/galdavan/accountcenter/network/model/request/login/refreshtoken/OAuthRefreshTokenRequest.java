/*
 * Holds a refresh token and a device id, both final and set in the constructor. The code that
 * builds the token form reads them through the getters. The class implements NetworkRequest
 * directly and carries no JSON body.
 */
package com.galdavan.accountcenter.network.model.request.login.refreshtoken;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Signs in with a stored refresh token (PIN sign-in). The values go out as form fields of the
 * token request. Network errors are shown.
 */
public class OAuthRefreshTokenRequest implements NetworkRequest {

    private final String refreshToken;
    private final String deviceId;

    public OAuthRefreshTokenRequest(String refreshToken, String deviceId) {
        this.refreshToken = refreshToken;
        this.deviceId = deviceId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public boolean showsNetworkError() {
        return true;
    }
}
