/*
 * Builds a mobile-enrollment request that shows network errors. One initialize overload builds the
 * body from a number, a primary flag, a type and a Phone. The other uses a number, carrier,
 * description, service and status codes, opt-out settings and a client UUID. Both include the
 * stored client name.
 */
package com.galdavan.accountcenter.network.model.request.mobile;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.response.common.Phone;

public class ACMobileEnrollmentRequest
    extends AccountCenterRequest<Request>
    implements MobileEnrollmentRequest {

  public ACMobileEnrollmentRequest(final Mediation aMediation, final String aClientName) {
    super(aMediation, aClientName);

    setShowsNetworkError(true);
  }

  @Override
  public MobileEnrollmentRequest initialize(final String aNumber,
                                            final Boolean aIsPrimary, final String aType,
                                            final Phone aPhone) {

    // Here the client name comes fourth, after number, primary flag and type, while the other
    // overload passes it first. The argument order must match the Request constructor being
    // called.
    request = new Request(aNumber, aIsPrimary, aType, clientName, aPhone);

    return this;
  }

  @Override
  public MobileEnrollmentRequest initialize(final String aNumber, final String aCarrier, final String aDescription,
                                            final String aServiceTypeCode, final String aStatusTypeCode, final int aVoiceAlertOptOut,
                                            final boolean aTextMessageOptOut, final String aClientUUID) {

    // Voice opt-out is passed as an int and text opt-out as a boolean, each handed to Request
    // without conversion.
    request = new Request(clientName, aNumber, aCarrier, aDescription, aServiceTypeCode, aStatusTypeCode, aVoiceAlertOptOut, aTextMessageOptOut, aClientUUID);

    return this;
  }

}
