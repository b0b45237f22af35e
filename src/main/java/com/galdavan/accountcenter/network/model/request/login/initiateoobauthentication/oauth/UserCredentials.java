/*
 * Carries a user name and password as exposed fields under explicit JSON keys. Both are fixed at
 * construction and read back only through getters.
 */
package com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication.oauth;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

/**
 * User name and password sent to start out-of-band authentication.
 */
public class UserCredentials
{
    /**
     * The explicit keys keep the JSON names stable even if these fields are renamed.
     */
    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("password")
    private String password;

    public UserCredentials(String username, String password)
    {
        this.username = username;
        this.password = password;
    }

    public String getUsername()
    {
        return username;
    }

    public String getPassword()
    {
        return password;
    }
}
