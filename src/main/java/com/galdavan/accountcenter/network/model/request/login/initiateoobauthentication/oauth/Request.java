/*
 * Holds the body of a request that starts out-of-band authentication, built either from typed
 * credentials or from account lookup details. Each field carries a Gson serialized name, and those
 * names become the JSON keys that are sent. The two constructors fill different fields. The
 * credentials path always sets single sign-on to true and leaves accountLookupInfo null. The
 * lookup path takes the flag from the caller and leaves credentials null. Setters can change any
 * field after construction.
 */
package com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication.oauth;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.AccountLookupInfo;

public class Request extends BaseRequest
{
    @Expose
    @SerializedName("tokenDeliveryMethod")
    private String tokenDeliveryMethod;

    @Expose
    @SerializedName("requestSource")
    private String requestSource;

    @Expose
    @SerializedName("singleSignOnLogin")
    private boolean singleSignOnLogin;

    @Expose
    @SerializedName("accountLookupInfo")
    private AccountLookupInfo accountLookupInfo;

    /**
     * Filled only by the username and password constructor or by setCredentials.
     */
    @Expose
    @SerializedName("credentials")
    private UserCredentials credentials;

    /**
     * Initialize the request.
     * @param username The username that the user entered.
     * @param password The password that the user entered.
     * @param tokenDeliveryMethod How the user wants the code delivered.
     * @param requestSource The source of the request
     */
    public Request(String username, String password, String tokenDeliveryMethod, String requestSource)
    {
        this.tokenDeliveryMethod = tokenDeliveryMethod;
        this.requestSource = requestSource;

        // Credential logins always start with this flag true; the caller cannot choose it on this
        // path, though setSingleSignOnLogin can change it later.
        singleSignOnLogin = true;

        credentials = new UserCredentials(username, password);
    }

    /**
     * Builds a request identified by account lookup details instead of a username and password;
     * credentials stays null until setCredentials is called.
     */
    public Request(AccountLookupInfo accountLookupInfo, String tokenDeliveryMethod, String requestSource, boolean singleSignOnLogin)
    {
        this.tokenDeliveryMethod = tokenDeliveryMethod;
        this.requestSource = requestSource;
        this.singleSignOnLogin = singleSignOnLogin;
        this.accountLookupInfo = accountLookupInfo;
    }

    public UserCredentials getCredentials()
    {
        return credentials;
    }

    public void setCredentials(UserCredentials value)
    {
        credentials = value;
    }

    public String getTokenDeliveryMethod()
    {
        return tokenDeliveryMethod;
    }

    public void setTokenDeliveryMethod(String value)
    {
        tokenDeliveryMethod = value;
    }

    public String getRequestSource()
    {
        return requestSource;
    }

    public void setRequestSource(String value)
    {
        requestSource = value;
    }

    public boolean getSingleSignOnLogin()
    {
        return singleSignOnLogin;
    }

    public void setSingleSignOnLogin(boolean value)
    {
        singleSignOnLogin = value;
    }

    public AccountLookupInfo getAccountLookupInfo()
    {
        return accountLookupInfo;
    }

    public void setAccountLookupInfo(AccountLookupInfo accountLookupInfo)
    {
        this.accountLookupInfo = accountLookupInfo;
    }
}
