/*
 * Models one statement entry read from a JSON reply. Statements order by comparing their
 * statementDate strings in reverse, which is the order Account.setStatements produces when it
 * sorts.
 */
package com.galdavan.accountcenter.network.model.response.account.statements;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Represents a Statement
 *
 *
 */
public class Statement implements Serializable, Comparable<Statement> {

    @Expose
    private Boolean hasContent;
    @Expose
    private Integer id;
    /**
     * Kept as raw text, and ordering compares it character by character, so the order matches date
     * order only when every value uses one layout.
     */
    @Expose
    private String statementDate;
    @Expose
    private String statementRunDate;
    @Expose
    private String tid;
    @Expose
    private Boolean yearEndStatement;

    public Boolean getHasContent() {
        return hasContent;
    }

    public void setHasContent(Boolean hasContent) {
        this.hasContent = hasContent;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStatementDate() {
        return statementDate;
    }

    public void setStatementDate(String statementDate) {
        this.statementDate = statementDate;
    }

    public String getStatementRunDate() {
        return statementRunDate;
    }

    public void setStatementRunDate(String statementRunDate) {
        this.statementRunDate = statementRunDate;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public Boolean getYearEndStatement() {
        return yearEndStatement;
    }

    public void setYearEndStatement(Boolean yearEndStatement) {
        this.yearEndStatement = yearEndStatement;
    }

    @Override
    public int compareTo(Statement another) {
        // The operands are swapped to reverse the natural order. With this "A" and another "B",
        // "B".compareTo("A") is positive, so this sorts after another, and a list A, C, B becomes
        // C, B, A. A null date on either side throws NullPointerException.
        return another.getStatementDate().compareTo(this.getStatementDate());
    }
}
