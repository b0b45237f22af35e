/*
 * Builds a get-account-data request whose body is created once in the constructor from the client
 * name, so callers only attach a callback and the network-error choice through initialize.
 */
package com.galdavan.accountcenter.network.model.request.login.getaccountdata;

import ads.retrofit.Callback;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequestWithCallback;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.response.error.GetAccountDataError;
import com.galdavan.accountcenter.network.model.response.login.GetAccountDataResponse;

public class ACGetAccountDataRequest
    extends AccountCenterRequestWithCallback<Request, GetAccountDataResponse>
    implements GetAccountDataRequest {

  public ACGetAccountDataRequest(final Mediation aMediation, final String aClientName) {
    super(aMediation, aClientName, GetAccountDataError.class);

    // The body is fixed here rather than in initialize, with false as its second argument, so its
    // contents depend only on the client name given at construction.
    request = new Request(aClientName, false);
  }

  @Override
  public GetAccountDataRequest initialize(final Callback<GetAccountDataResponse> aCallback,
      final boolean showsNetworkErrors) {
    // Both settings are stored on this instance, and returning this lets the caller chain straight
    // into sending.
    setCallback(aCallback);
    setShowsNetworkError(showsNetworkErrors);

    return this;
  }
}
