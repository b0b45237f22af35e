/*
 * initialize returns the request itself, so a request can be configured and passed on in one
 * expression; contentType is taken as a plain string.
 */
package com.galdavan.accountcenter.network.model.request.account.statementcontent;

import ads.retrofit.Callback;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Asks for the content (PDF) of one statement; the raw response goes to the callback.
 */
public interface StatementContentRequest extends NetworkRequest {

    StatementContentRequest initialize(String acctSystemId, String statementId, String contentType,
            Callback<ads.retrofit.client.Response> callback);
}
