/*
 * The constructor passes only StatementContentError.class to the parent, so initialize supplies
 * the body and callback, and it leaves showsNetworkError unchanged.
 */
package com.galdavan.accountcenter.network.model.request.account.statementcontent;

import ads.retrofit.Callback;

import com.galdavan.accountcenter.network.model.request.OAuthRequestWithCallback;
import com.galdavan.accountcenter.network.model.response.error.StatementContentError;

/**
 * OAuth statement content request. Client name is passed as null; the bearer token identifies the
 * user.
 */
public class OAuthStatementContentRequest
        extends OAuthRequestWithCallback<Request, ads.retrofit.client.Response>
        implements StatementContentRequest {

    public OAuthStatementContentRequest() {
        super(StatementContentError.class);
    }

    @Override
    public StatementContentRequest initialize(String acctSystemId, String statementId, String contentType,
            Callback<ads.retrofit.client.Response> callback) {
        setCallback(callback);
        // Argument order matters: null fills the client name slot first, then the three values
        // follow in the order initialize received them.
        request = new Request(null, acctSystemId, statementId, contentType);
        // Returns this so that creating the request and initializing it can be chained.
        return this;
    }
}
