package com.galdavan.accountcenter.network.services.oauth;

import ads.javax.inject.Inject;

/**
 * Holds the OAuth access token only while the app process remains on. (i.e. killing the app
 * invalidates the access token)
 */
public class InMemoryTokenStorage implements AccessTokenStorage
{
    private BearerTokenStore accessToken;

    @Inject
    public InMemoryTokenStorage()
    {
        // Starts with an empty token so getAccessToken never returns null, while hasValue reports
        // false until a real token is set.
        accessToken = new BearerTokenStore("");
    }

    @Override
    public void setAccessToken(String newToken)
    {
        accessToken = new BearerTokenStore(newToken);
    }

    @Override
    public BearerTokenStore getAccessToken()
    {
        return accessToken;
    }

    @Override
    public boolean hasValue()
    {
        // A null token and an empty token both count as having no token.
        return accessToken.getValue() != null && accessToken.getValue().length() > 0;
    }

}
