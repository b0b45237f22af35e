/*
 * Defines the logout request, whose body is built entirely from the client name in the
 * constructor, so no initialize step is needed before use.
 */
package com.galdavan.accountcenter.network.model.request.login.logout;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public class ACLogoutRequest extends AccountCenterRequest<Request>
    implements LogoutRequest {

  public ACLogoutRequest(final Mediation aMediation, final String aClientName) {
    super(aMediation, aClientName);

    request = new Request(aClientName);
  }

}
