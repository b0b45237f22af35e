/*
 * Builds the transactions request; the body is fixed at construction and the callback receives a
 * TransactionsResponse.
 */
package com.galdavan.accountcenter.network.model.request.account.transactions;

import ads.retrofit.Callback;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequestWithCallback;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.response.account.transactions.TransactionsResponse;
import com.galdavan.accountcenter.network.model.response.error.TransactionsError;

public class ACTransactionsRequest
        extends AccountCenterRequestWithCallback<com.galdavan.accountcenter.network.model.request.account.common.Request, TransactionsResponse>
        implements TransactionsRequest {

    public ACTransactionsRequest(Mediation mediation, String clientName) {
        // TransactionsError is the error type given to the base.
        super(mediation, clientName, TransactionsError.class);
        // This body holds only the client name; initialize does not touch it.
        request = new com.galdavan.accountcenter.network.model.request.account.common.Request(clientName);
    }

    /**
     * Sets the callback and the network-error flag per call, then returns this so calls can be
     * chained.
     */
    @Override
    public TransactionsRequest initialize(Callback<TransactionsResponse> callback, boolean showsNetworkError) {
        setCallback(callback);
        setShowsNetworkError(showsNetworkError);
        return this;
    }
}
