/*
 * Pairs a ClientReturnHeader with a TransactionList as one deserialized transactions reply; Gson
 * fills both Expose-marked fields and leaves either null when its member is absent.
 */
package com.galdavan.accountcenter.network.model.response.account.transactions;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;

public class Response{

  @Expose
    private ClientReturnHeader clientReturnHeader;
    /**
     * Null until it is set or deserialized, because nothing here builds an empty default.
     */
    @Expose
    private TransactionList transactionList;

    public ClientReturnHeader getClientReturnHeader() {
        return clientReturnHeader;
    }

    public void setClientReturnHeader(ClientReturnHeader clientReturnHeader) {
        this.clientReturnHeader = clientReturnHeader;
    }

    public TransactionList getTransactionList() {
        return transactionList;
    }

    public void setTransactionList(TransactionList transactionList) {
        this.transactionList = transactionList;
    }

}
