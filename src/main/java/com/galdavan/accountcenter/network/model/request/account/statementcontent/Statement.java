/*
 * Mutable body part with two string fields, tid and statementRunDate, both null until set; @Expose
 * keeps them in the output when Gson skips unannotated fields.
 */
package com.galdavan.accountcenter.network.model.request.account.statementcontent;

import ads.com.google.gson.annotations.Expose;

/**
 * Names the statement whose content is asked for.
 */
public class Statement {

    @Expose
    private String tid;
    @Expose
    private String statementRunDate;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getStatementRunDate() {
        return statementRunDate;
    }

    public void setStatementRunDate(String statementRunDate) {
        this.statementRunDate = statementRunDate;
    }
}
