/*
 * Carries the non-OAuth body for a paperless enrollment change: the client name in an
 * AccountIdentifier and the selection inside a Login.
 */
package com.galdavan.accountcenter.network.model.request.login.registerpaperless;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

public class Request extends BaseRequest
{
    private AccountIdentifier accountIdentifier = new AccountIdentifier();

    private Login login;

    /**
     * The login field has no setter, so the enrollment chosen here stays fixed; only the account
     * identifier can be swapped.
     */
    public Request(String clientName, EnrollmentType enrollmentType)
    {
        accountIdentifier.setClientName(clientName);

        login = new Login(enrollmentType);
    }

    public AccountIdentifier getAccountIdentifier()
    {
        return accountIdentifier;
    }

    public void setAccountIdentifier(AccountIdentifier accountIdentifier)
    {
        this.accountIdentifier = accountIdentifier;
    }

    public Request withAccountIdentifier(AccountIdentifier accountIdentifier)
    {
        this.accountIdentifier = accountIdentifier;
        return this;
    }
}
