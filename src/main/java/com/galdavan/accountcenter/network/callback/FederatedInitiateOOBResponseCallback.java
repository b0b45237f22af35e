/*
 * A callback for a federated out-of-band code request. It keeps the base success and failure flow
 * but replaces how a server-returned error is shown: instead of posting a HandleErrorRequest, it
 * shows an OK alert with the configured "oobSendCodeFailureText" message. It also registers itself
 * on the bus, which relies on the bus injected during the superclass constructor.
 */
package com.galdavan.accountcenter.network.callback;

import ads.javax.inject.Inject;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;
import com.galdavan.accountcenter.network.model.request.sso.initiateoob.FederatedInitiateOOBRequest;
import com.galdavan.accountcenter.network.model.response.login.InitiateOOBAuthenticationResponse;
import com.galdavan.accountcenter.utility.Utility;

public class FederatedInitiateOOBResponseCallback
    extends ErrorHandlingCallback<InitiateOOBAuthenticationResponse> {

  @Inject protected ADSNACPlugin plugin;
  @Inject protected ConfigMapper configMapper;

  public FederatedInitiateOOBResponseCallback(FederatedInitiateOOBRequest request) {
    super(request);
    bus.register(this);
  }

  @Override protected ServiceErrorHandler getServiceErrorHandler(BaseServiceError serviceError) {
    return new ServiceErrorHandler(serviceError) {
      @Override public void handle() {
        // The alert is skipped once the error is marked handled, as failure does on its
        // no-response network-error path. It is also skipped when no plugin or fragment controller
        // is available.
        if (!serviceError.isHandled() && plugin != null && plugin.getFragmentController() != null) {
          // The last argument falls back to "" when there is no top back-stack entry or its getName() is
          // null.
          Utility.alertOK(plugin.getFragmentController().getActivity(),
              configMapper.get("oobSendCodeFailureText").toString(),
              false, plugin != null && plugin.getFragmentController() != null &&
              plugin.getFragmentController().getTopBackStackEntry() != null &&
              plugin.getFragmentController().getTopBackStackEntry().getName() != null
              ? plugin.getFragmentController().getTopBackStackEntry().getName() : "");

        }
      }
    };
  }
}
