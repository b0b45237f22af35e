/*
 * Carries the body of a logout request, naming the client through an AccountIdentifier created
 * with each instance.
 */
package com.galdavan.accountcenter.network.model.request.login.logout;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

public class Request extends BaseRequest
{
    private AccountIdentifier accountIdentifier = new AccountIdentifier();

    public Request(String clientName)
    {
        accountIdentifier.setClientName(clientName);
    }

    public AccountIdentifier getAccountIdentifier()
    {
        return accountIdentifier;
    }

    public void setAccountIdentifier(AccountIdentifier accountIdentifier)
    {
        this.accountIdentifier = accountIdentifier;
    }

    /**
     * Replaces the whole identifier, dropping the client name set by the constructor, and returns
     * this request for chaining.
     */
    public Request withAccountIdentifier(AccountIdentifier accountIdentifier)
    {
        this.accountIdentifier = accountIdentifier;
        return this;
    }
}
