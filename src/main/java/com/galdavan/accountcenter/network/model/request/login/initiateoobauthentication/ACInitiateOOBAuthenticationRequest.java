/*
 * Prepares an out-of-band authentication request. The constructor registers
 * ValidateAccountError.class with the superclass and turns network-error display on. The first
 * initialize overload then builds the body and attaches the callback, and the body is assigned
 * only in that overload.
 */
package com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication;

import ads.retrofit.Callback;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequestWithCallback;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.AccountLookupInfo;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.response.error.ValidateAccountError;
import com.galdavan.accountcenter.network.model.response.login.InitiateOOBAuthenticationResponse;

public class ACInitiateOOBAuthenticationRequest
    extends AccountCenterRequestWithCallback<Request, InitiateOOBAuthenticationResponse>
    implements InitiateOOBAuthenticationRequest {

  public ACInitiateOOBAuthenticationRequest(final Mediation aMediation, final String aClientName) {
    super(aMediation, aClientName, ValidateAccountError.class);

    // Set here instead of in initialize, so display is on for every instance whichever overload
    // the caller uses.
    setShowsNetworkError(true);
  }

  @Override
  public InitiateOOBAuthenticationRequest initialize(final String userId,
                                                     final String deliveryMethod, final String context,
                                                     final String endpoint,
                                                     final Callback<InitiateOOBAuthenticationResponse> aCallback) {
    // The body combines the client name stored at construction with the user id, context and
    // endpoint. Building a new Request on each call replaces any earlier body, so one instance can
    // be reinitialized.
    request = new Request(clientName, userId, context, endpoint);

    // The callback is attached after the body is built, and this is returned so the call can be
    // chained.
    setCallback(aCallback);

    return this;
  }

  @Override
  public InitiateOOBAuthenticationRequest initialize(final
      AccountLookupInfo aAccountLookupInfo, final String resetType,
      final String userId, final boolean launchedForPasswordRecovery,
      final Callback<InitiateOOBAuthenticationResponse> aCallback) {

    return this;
  }
}
