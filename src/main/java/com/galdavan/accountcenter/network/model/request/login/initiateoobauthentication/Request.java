/*
 * Builds an out-of-band authentication body from two parts: an AccountIdentifier with the client
 * name set, and a Login with the username, delivery method and request source. No password is
 * taken.
 */
package com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication;

import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

public class Request extends BaseRequest {
    /**
     * Both fields are keyed by SerializedName only and carry no Expose annotation.
     */
    @SerializedName("accountIdentifier")
    private AccountIdentifier accountIdentifier = new AccountIdentifier();

    @SerializedName("login")
    private Login login;

    /**
     * Fills in the identifier created by the field initializer instead of making a new one; field
     * initializers run before this constructor body.
     */
    public Request(String clientName, String userName, String tokenDeliveryMethod, String requestSource) {
        accountIdentifier.setClientName(clientName);
        this.login = new Login(userName, tokenDeliveryMethod, requestSource);
    }

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }
}
