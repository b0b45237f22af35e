/*
 * Maps the OAuth transactions reply as two top-level fields with getters only. Transaction comes
 * from the common package, while statements use a type of their own package. Absent fields stay
 * null.
 */
package com.galdavan.accountcenter.network.model.response.account.transactions;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;
import com.galdavan.accountcenter.network.model.response.common.Transaction;

import java.util.List;

/**
 * Body of the OAuth transactions reply: the header and the transactions.
 */
public class OAuthResponse {

    @Expose
    private ClientReturnHeader clientReturnHeader;
    @Expose
    private List<Transaction> transactions;

    public ClientReturnHeader getClientReturnHeader() {
        return clientReturnHeader;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }
}
