/*
 * Builds the verification request for the OAuth flow. Each initialize overload replaces the
 * inherited request field with a new Request whose client name is null, then returns this so calls
 * can be chained. getRequest casts that field back to this package's Request.
 */
package com.galdavan.accountcenter.network.model.request.login.verifyidentificationcode;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;

public class OAuthVerifyIdentificationCodeRequest extends OAuthRequest implements VerifyIdentificationCodeRequest
{
    @Override
    public VerifyIdentificationCodeRequest initialize(String deviceId, String userName, String option, String token)
    {
        request = new Request(null, deviceId, userName, option, token);
        return this;
    }

    @Override
    public VerifyIdentificationCodeRequest initialize(String deviceId, String userName, String password, String option, String token) {
        // Same as the four-argument overload, except that the password is also written into the
        // nested WebUser.
        request = new Request(null, deviceId, userName, password, option, token);
        return this;
    }

    @Override
    public Request getRequest()
    {
        // After either initialize call the cast always matches, because both store this package's
        // Request.
        return (Request)request;
    }

    @Override
    public boolean showsNetworkError()
    {
        return true;
    }
}
