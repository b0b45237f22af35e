/*
 * Builds a verify-identification-code request that shows network errors. Its two initialize
 * overloads differ only in whether a primary-device value is sent, and getRequest exposes the body
 * they build.
 */
package com.galdavan.accountcenter.network.model.request.login.verifyidentificationcode;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public class ACVerifyIdentificationCodeRequest
    extends AccountCenterRequest<Request>
    implements VerifyIdentificationCodeRequest {

  public ACVerifyIdentificationCodeRequest(final Mediation aMediation, final String aClientName) {
    super(aMediation, aClientName);

    setShowsNetworkError(true);
  }

  @Override
  public VerifyIdentificationCodeRequest initialize(final String aId, final String aDeviceId,
                                                    final String aDeviceName, final String aIsPrimaryDevice, final String aUserAgent) {

    // The primary-device value arrives as a String and is passed as is. In both overloads the
    // first Request argument is null, and the client name is not used.
    request = new Request(null, aId, aDeviceId, aDeviceName, aIsPrimaryDevice, aUserAgent);

    return this;
  }

  @Override
  public VerifyIdentificationCodeRequest initialize(final String aId, final String aDeviceId,
                                                    final String aDeviceName, final String aUserAgent) {
    request = new Request(null, aId, aDeviceId, aDeviceName, aUserAgent);

    return this;
  }

  @Override
  public Request getRequest() { return request; }
}
