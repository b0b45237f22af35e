package com.galdavan.accountcenter.network.model.request.login.getaccountdata;

import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

/**
 * Wrapper around a login request to be sent to the getaccountdata service
 */
public class Request extends BaseRequest {

    /**
     * Initialized at declaration so the constructor can set the client name without a null check.
     */
    @SerializedName("accountIdentifier")
    private AccountIdentifier accountIdentifier = new AccountIdentifier();

    @SerializedName("login")
    private Login login;

    /**
     * Creates a new getaccountdata request
     * @param clientName The client name
     * @param forceMobileAppActivation Passed on to the login
     */
    public Request(String clientName,  final Boolean forceMobileAppActivation) {
        accountIdentifier.setClientName(clientName);
        this.login = new Login(forceMobileAppActivation);
    }

    public AccountIdentifier getAccountIdentifier() {
        return accountIdentifier;
    }

    public void setAccountIdentifier(AccountIdentifier accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    /**
     * Fluent setter; replaces the identifier, dropping the client name set in the constructor.
     */
    public Request withAccountIdentifier(AccountIdentifier accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
        return this;
    }

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    /**
     * Fluent setter; replaces the Login built from forceMobileAppActivation.
     */
    public Request withLogin(Login login) {
        this.login = login;
        return this;
    }
}
