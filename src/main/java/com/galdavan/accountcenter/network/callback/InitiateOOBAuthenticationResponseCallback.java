/*
 * A callback for the InitiateOOBAuthenticationRequest call. Failures go through the base flow,
 * except that a server-returned error shows an OK alert with the "oobSendCodeFailureText" config
 * message instead of posting a HandleErrorRequest. The constructor registers the callback on the
 * bus, relying on the bus injected during the superclass constructor.
 */
package com.galdavan.accountcenter.network.callback;

import ads.javax.inject.Inject;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;
import com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication.InitiateOOBAuthenticationRequest;
import com.galdavan.accountcenter.network.model.response.login.InitiateOOBAuthenticationResponse;
import com.galdavan.accountcenter.utility.Utility;

public class InitiateOOBAuthenticationResponseCallback
    extends ErrorHandlingCallback<InitiateOOBAuthenticationResponse> {

  @Inject protected ADSNACPlugin plugin;
  @Inject protected ConfigMapper configMapper;

  public InitiateOOBAuthenticationResponseCallback(InitiateOOBAuthenticationRequest request) {
    super(request);
    bus.register(this);
  }

  @Override protected ServiceErrorHandler getServiceErrorHandler(BaseServiceError serviceError) {
    return new ServiceErrorHandler(serviceError) {
      @Override public void handle() {
        // No alert appears when the error was already marked handled, or when there is no plugin
        // or fragment controller to supply the activity.
        if (!serviceError.isHandled() && plugin != null && plugin.getFragmentController() != null) {
          // Falls back to "" as the last argument when the top back-stack entry or its getName() is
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
