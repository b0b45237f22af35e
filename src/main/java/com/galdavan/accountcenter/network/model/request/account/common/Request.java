/*
 * Base request body whose account identifier starts as a fresh instance with only the client name
 * filled in. Callers or subclasses fill the other identifier fields or replace the whole
 * identifier.
 */
package com.galdavan.accountcenter.network.model.request.account.common;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

public class Request extends BaseRequest
{

    protected AccountIdentifier accountIdentifier = new AccountIdentifier();

    public Request(String clientName) {
        this.accountIdentifier.setClientName(clientName);
    }

    public AccountIdentifier getAccountIdentifier() {
        return accountIdentifier;
    }

    /**
     * Replacing the identifier drops the client name set in the constructor unless the new one
     * carries it.
     */
    public void setAccountIdentifier(AccountIdentifier accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

}
