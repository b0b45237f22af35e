package com.galdavan.accountcenter.network.model.request.login.recordauthfeaturestate;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

/**
 * Records the state of an authentication feature on a platform. All three fields are fixed by the
 * constructor, and there are no setters.
 */
public class Request extends BaseRequest
{
    @Expose
    private String authenticationFeature;

    @Expose
    private String platform;

    @Expose
    private String state;

    /**
     * Initialize the request.
     * @param authenticationFeature Which feature is being used for authentication.
     * @param platform Which platform that the feature is being used on.
     * @param state The state of the feature.
     */
    public Request(String authenticationFeature, String platform, String state)
    {
        this.authenticationFeature = authenticationFeature;
        this.platform = platform;
        this.state = state;
    }

    public String getAuthenticationFeature()
    {
        return authenticationFeature;
    }

    public String getPlatform()
    {
        return platform;
    }

    public String getState()
    {
        return state;
    }

}
