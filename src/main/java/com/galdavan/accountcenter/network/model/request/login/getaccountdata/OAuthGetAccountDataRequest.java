/*
 * Fixes its body at construction, so initialize only attaches the callback and the error-display
 * choice before the request is sent. Every instance therefore sends the same body, and only the
 * callback and flag differ.
 */
package com.galdavan.accountcenter.network.model.request.login.getaccountdata;

import ads.retrofit.Callback;

import com.galdavan.accountcenter.network.model.request.OAuthRequestWithCallback;
import com.galdavan.accountcenter.network.model.response.error.GetAccountDataError;
import com.galdavan.accountcenter.network.model.response.login.GetAccountDataResponse;

/**
 * OAuth account-data request. The body is built at construction without a client name; the bearer
 * token names the account.
 */
public class OAuthGetAccountDataRequest extends OAuthRequestWithCallback<Request, GetAccountDataResponse>
        implements GetAccountDataRequest {

    public OAuthGetAccountDataRequest() {
        super(GetAccountDataError.class);
        // The second argument is a fixed false, and with the null client name this body is the
        // same for every instance.
        request = new Request(null, false);
    }

    @Override
    public GetAccountDataRequest initialize(Callback<GetAccountDataResponse> callback, boolean showsNetworkErrors) {
        setCallback(callback);
        setShowsNetworkError(showsNetworkErrors);
        return this;
    }
}
