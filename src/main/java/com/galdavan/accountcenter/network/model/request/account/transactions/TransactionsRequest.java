/*
 * Callers pass the callback for the parsed TransactionsResponse and whether a failure shows the
 * network error dialog; initialize returns the request for chaining.
 */
package com.galdavan.accountcenter.network.model.request.account.transactions;

import ads.retrofit.Callback;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.response.account.transactions.TransactionsResponse;

/**
 * Asks for the transactions of the signed-in account.
 */
public interface TransactionsRequest extends NetworkRequest {

    TransactionsRequest initialize(Callback<TransactionsResponse> callback, boolean showsNetworkError);
}
