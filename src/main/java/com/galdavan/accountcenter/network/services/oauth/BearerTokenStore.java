package com.galdavan.accountcenter.network.services.oauth;

/**
 * Container for a String to be used as an OAuth bearer token.
 */
public class BearerTokenStore
{
    private final String accessToken;

    public BearerTokenStore(String accessToken)
    {
        this.accessToken = accessToken;
    }

    public String getValue()
    {
        return accessToken;
    }

    public String getBearer()
    {
        // Value for an Authorization header; a token "abc" yields "Bearer abc".
        return "Bearer " + accessToken;
    }
}
