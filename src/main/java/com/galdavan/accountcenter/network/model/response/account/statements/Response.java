/*
 * Pairs a ClientReturnHeader with a StatementList as one deserialized statements reply; both
 * fields carry Expose, so Gson reads them even when it is built to skip unannotated fields.
 */
package com.galdavan.accountcenter.network.model.response.account.statements;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;

/**
 * Represents a statements response. It encapsulates a list of Statement.
 *
 */
public class Response{

    @Expose
    private ClientReturnHeader clientReturnHeader;
    /**
     * Stays null when the reply has no matching member, because the class gives it no default
     * value.
     */
    @Expose
    private StatementList statementList;

    public ClientReturnHeader getClientReturnHeader() {
        return clientReturnHeader;
    }

    public void setClientReturnHeader(ClientReturnHeader clientReturnHeader) {
        this.clientReturnHeader = clientReturnHeader;
    }

    public StatementList getStatementList() {
        return statementList;
    }

    public void setStatementList(StatementList statementList) {
        this.statementList = statementList;
    }
}
