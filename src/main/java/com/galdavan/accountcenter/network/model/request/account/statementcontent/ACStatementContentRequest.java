/*
 * Fetches one statement's content and hands the raw Retrofit Response to a callback instead of a
 * parsed model.
 */
package com.galdavan.accountcenter.network.model.request.account.statementcontent;

import ads.retrofit.Callback;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequestWithCallback;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.response.error.StatementContentError;

public class ACStatementContentRequest
        extends AccountCenterRequestWithCallback<com.galdavan.accountcenter.network.model.request.account.statementcontent.Request, ads.retrofit.client.Response>
        implements StatementContentRequest {

    /**
     * StatementContentError is the error type handed to the base request.
     */
    public ACStatementContentRequest(Mediation mediation, String clientName) {
        super(mediation, clientName, StatementContentError.class);
    }

    /**
     * Must run before the request is used: the constructor leaves the body unset. Each call stores
     * the callback and replaces the body. Returns this for chaining.
     */
    @Override
    public StatementContentRequest initialize(String acctSystemId, String statementId, String contentType, Callback<ads.retrofit.client.Response> callback) {
        setCallback(callback);
        request = new com.galdavan.accountcenter.network.model.request.account.statementcontent.Request(clientName,
                acctSystemId, statementId, contentType);
        return this;
    }

    /**
     * Returns false in every case, whatever the base class would otherwise report.
     */
    @Override
    public boolean showsNetworkError() {
        return false;
    }
}
