/*
 * Wraps one AccountIdentifier created with the field and filled with the client name by the
 * constructor. Nothing else is set, and getAccountIdentifier returns that same object, so callers
 * can change it further.
 */
package com.galdavan.accountcenter.network.model.request.rewards.getrewardstransactions;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

/**
 * The body names only the client.
 */
public class Request extends BaseRequest {
    private AccountIdentifier accountIdentifier = new AccountIdentifier();

    public Request(String clientName) {
        accountIdentifier.setClientName(clientName);
    }

    public AccountIdentifier getAccountIdentifier() {
        return accountIdentifier;
    }
}
