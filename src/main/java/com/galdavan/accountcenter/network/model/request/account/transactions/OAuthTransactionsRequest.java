/*
 * Set up in two steps: the constructor fixes the empty body and TransactionsError as the error
 * type, and initialize adds the callback and whether failures show the network error dialog.
 */
package com.galdavan.accountcenter.network.model.request.account.transactions;

import ads.retrofit.Callback;

import com.galdavan.accountcenter.network.model.request.OAuthRequestWithCallback;
import com.galdavan.accountcenter.network.model.request.common.EmptyRequest;
import com.galdavan.accountcenter.network.model.response.account.transactions.TransactionsResponse;
import com.galdavan.accountcenter.network.model.response.error.TransactionsError;

/**
 * OAuth transactions request; the bearer token names the account, so the body is empty.
 */
public class OAuthTransactionsRequest extends OAuthRequestWithCallback<EmptyRequest, TransactionsResponse>
        implements TransactionsRequest {

    public OAuthTransactionsRequest() {
        super(TransactionsError.class);
        request = new EmptyRequest();
    }

    /**
     * Calling initialize again replaces both the callback and the flag; it returns this so the
     * call can be chained.
     */
    @Override
    public TransactionsRequest initialize(Callback<TransactionsResponse> callback, boolean showsNetworkError) {
        setCallback(callback);
        setShowsNetworkError(showsNetworkError);
        return this;
    }
}
