/*
 * Mutable wrapper around one list. The setter stores the caller's list itself, so later changes to
 * that list show here.
 */
package com.galdavan.accountcenter.network.model.response.account.statements;

import ads.com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The statements of a statements response.
 */
public class StatementList {

    @Expose
    private List<Statement> statements;

    public List<Statement> getStatements() {
        return statements;
    }

    public void setStatements(List<Statement> statements) {
        this.statements = statements;
    }
}
