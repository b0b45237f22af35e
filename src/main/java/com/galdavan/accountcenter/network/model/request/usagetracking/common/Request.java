/*
 * Usage-tracking request whose only own content is an AccountIdentifier. The constructor sets only
 * that identifier's client name; its other fields keep whatever AccountIdentifier starts with.
 */
package com.galdavan.accountcenter.network.model.request.usagetracking.common;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

public class Request extends BaseRequest {

    private AccountIdentifier accountIdentifier = new AccountIdentifier();

    public Request (String clientName){
        accountIdentifier.setClientName(clientName);
    }

    public AccountIdentifier getAccountIdentifier() {
        return accountIdentifier;
    }

    /**
     * Replacing the identifier discards the client name set by the constructor unless the new
     * object carries one.
     */
    public void setAccountIdentifier(AccountIdentifier accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }
}
