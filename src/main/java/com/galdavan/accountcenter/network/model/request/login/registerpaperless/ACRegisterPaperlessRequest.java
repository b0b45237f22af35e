/*
 * Builds a paperless-enrollment request that shows network errors, with initialize filling the
 * body from the enrollment type alone.
 */
package com.galdavan.accountcenter.network.model.request.login.registerpaperless;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public class ACRegisterPaperlessRequest
    extends AccountCenterRequest<Request>
    implements RegisterPaperlessRequest {

  public ACRegisterPaperlessRequest(final Mediation aMediation, final String aClientName) {
    super(aMediation, aClientName);

    setShowsNetworkError(true);
  }

  @Override
  public RegisterPaperlessRequest initialize(final EnrollmentType aEnrollmentType) {
    // Unlike the sibling requests, the client name is not passed here, and the first Request
    // argument is given as null.
    request = new Request(null, aEnrollmentType);

    return this;
  }
}
