/*
 * Builds the statement-content request body, which Gson serializes under the keys
 * "accountIdentifier" and "statement". Only client name and account id are set on the identifier,
 * and no access token is set here.
 */
package com.galdavan.accountcenter.network.model.request.account.statementcontent;

import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.utility.Utility;

public class Request extends BaseRequest
{
    @SerializedName("accountIdentifier")
    private AccountIdentifier accountIdentifier = new AccountIdentifier();

    @SerializedName("statement")
    private Statement statement;

    public Request(String clientId, String accountId, String tid, String statementDate) {
        super();

        // The clientId argument is stored as the identifier's client name.
        accountIdentifier.setClientName(clientId);
        accountIdentifier.setAccountId(accountId);

        statement = new Statement();
        statement.setTid(tid);
        // The raw statementDate string is passed through Utility.getYearMonthDate, and its result
        // is stored as the run date, so the output format is decided in that method.
        statement.setStatementRunDate(Utility.getYearMonthDate(statementDate));
    }

    public AccountIdentifier getAccountIdentifier() {
        return accountIdentifier;
    }

    public void setAccountIdentifier(AccountIdentifier accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public Statement getStatement() {
        return statement;
    }

    public void setStatement(Statement statement) {
        this.statement = statement;
    }
}
