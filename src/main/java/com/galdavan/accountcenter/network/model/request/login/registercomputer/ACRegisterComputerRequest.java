/*
 * Builds a register-computer request. The constructor turns on network-error display, and
 * initialize fills the body from the stored client name, the user agent and the chosen option,
 * returning this for chaining.
 */
package com.galdavan.accountcenter.network.model.request.login.registercomputer;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.common.RegisterComputerOption;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public class ACRegisterComputerRequest
    extends AccountCenterRequest<Request>
    implements RegisterComputerRequest {

  public ACRegisterComputerRequest(final Mediation aMediation, final String aClientName) {
    super(aMediation, aClientName);

    setShowsNetworkError(true);
  }

  @Override
  public RegisterComputerRequest initialize(final String aUserAgent, final RegisterComputerOption aRegisterComputer) {
    // Each call builds a fresh Request, so the most recent initialize call decides what is sent.
    request = new Request(clientName, aUserAgent, aRegisterComputer);

    return this;
  }

}
