/*
 * Builds the forgot-username body from two parts. The first is an AccountIdentifier whose client
 * name is the subscriber id. The second is a Login holding the username or account number, the
 * identification and the zip. Both fields are exposed for serialization and can be replaced
 * through their setters.
 */
package com.galdavan.accountcenter.network.model.request.login.forgotusername;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.request.common.IdentificationType;

public class Request extends BaseRequest {

	@Expose
	private AccountIdentifier accountIdentifier;
	@Expose
	private Login login;

    public Request(String subscriberId, String userNameOrAccountNumber, IdentificationType identificationType, String identificationSubType, String zip) {
        // Uses the no-argument constructor and then setClientName, so the subscriber id lands in
        // the client name rather than going through the one-argument constructor that the
        // extend-session request uses.
        accountIdentifier = new AccountIdentifier();
        accountIdentifier.setClientName(subscriberId);
        
        login = new Login(userNameOrAccountNumber,identificationType,identificationSubType,zip);
    }

    /**
     *
     * @return
     *     The login
     */
    public Login getLogin() {
        return login;
    }

    /**
     *
     * @param login
     *     The login
     */
    public void setLogin(Login login) {
        this.login = login;
    }

	public AccountIdentifier getAccountIdentifier() {
		return accountIdentifier;
	}

	public void setAccountIdentifier(AccountIdentifier accountIdentifier) {
		this.accountIdentifier = accountIdentifier;
	}
 
}
