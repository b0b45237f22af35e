/*
 * Unlike the initialize-based requests, this one takes its three strings in the constructor and
 * builds its body at once. It therefore needs no initialize step and implements only what
 * OAuthRequest provides.
 */
package com.galdavan.accountcenter.network.model.request.login.recordauthfeaturestate;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;

/**
 * Records the state of an authentication feature (for example the PIN) for the signed-in user.
 */
public class OAuthRecordFeatureStateRequest extends OAuthRequest<Request>
{
    public OAuthRecordFeatureStateRequest(String authenticationFeature, String platform, String state)
    {
        request = new Request(authenticationFeature, platform, state);
    }
}
