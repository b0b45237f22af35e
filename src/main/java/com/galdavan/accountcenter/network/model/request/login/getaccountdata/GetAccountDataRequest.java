/*
 * Sets up a request for the signed-in account's data.
 */
package com.galdavan.accountcenter.network.model.request.login.getaccountdata;

import ads.retrofit.Callback;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.response.login.GetAccountDataResponse;

/**
 * Asks for the data of the signed-in account.
 */
public interface GetAccountDataRequest extends NetworkRequest {

    /**
     * Takes the Retrofit callback that receives a GetAccountDataResponse and whether failures show
     * the network error; no account values are passed.
     */
    GetAccountDataRequest initialize(Callback<GetAccountDataResponse> callback, boolean showsNetworkErrors);
}
