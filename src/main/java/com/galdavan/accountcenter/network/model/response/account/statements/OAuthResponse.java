/*
 * Getter-only mapping of the reply. The header and the list sit side by side at the top level, and
 * either stays null when the JSON omits it.
 */
package com.galdavan.accountcenter.network.model.response.account.statements;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;

import java.util.List;

/**
 * Body of the OAuth statements reply: the header and the statements.
 */
public class OAuthResponse {

    @Expose
    private ClientReturnHeader clientReturnHeader;
    @Expose
    private List<Statement> statements;

    public ClientReturnHeader getClientReturnHeader() {
        return clientReturnHeader;
    }

    public List<Statement> getStatements() {
        return statements;
    }
}
