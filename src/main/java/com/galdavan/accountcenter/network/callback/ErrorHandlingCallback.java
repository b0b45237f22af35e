/*
 * A Retrofit callback that turns a call's outcome into event-bus posts. A successful body is
 * posted as it is. A failure is digested into a service error tied to the originating request and
 * then routed by kind. Subclasses change how a server-returned error is shown by overriding
 * getServiceErrorHandler. The constructor injects the object before anything else, so the injected
 * fields are already set when subclass constructors run.
 */
package com.galdavan.accountcenter.network.callback;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;
import ads.retrofit.Callback;
import ads.retrofit.RetrofitError;
import ads.retrofit.client.Response;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.HandleErrorRequest;
import com.galdavan.accountcenter.bus.HideProgressStepperEvent;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;
import com.galdavan.accountcenter.network.errorhandler.ErrorDigester;
import com.galdavan.accountcenter.network.errorhandler.NetworkErrorPresenter;
import com.galdavan.accountcenter.network.errorhandler.NetworkErrorResponse;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.request.login.logout.LogoutRequest;
import com.galdavan.accountcenter.utility.Utility;

public class ErrorHandlingCallback<T> implements Callback<T> {

  @Inject protected Bus bus;
  @Inject protected ErrorDigester errorDigester;
  @Inject protected NetworkErrorPresenter networkErrorPresenter;
  @Inject protected ADSNACPlugin plugin;
  @Inject protected ConfigMapper configMapper;
  @Inject protected RequestFactory requestFactory;

  protected NetworkRequest originatingRequest;

  public ErrorHandlingCallback(NetworkRequest originatingRequest) {
    Injector.inject(this);
    this.originatingRequest = originatingRequest;
  }

  @Override
  public void success(T t, Response response) {
    // The payload object itself is the event, so subscribers pick it out by its type T.
    bus.post(t);
  }

  @Override
  public void failure(RetrofitError retrofitError) {
    // The screen is unblocked first so that the UI is released on every failure path.
    plugin.getFragmentController().unblockScreen();
    BaseServiceError serviceError = digestError(retrofitError);
    serviceError.setOriginatingRequest(originatingRequest);
    serviceError.setShowError(originatingRequest.showsNetworkError());
    NetworkErrorResponse errorResponse = new NetworkErrorResponse(serviceError);
    // A NetworkErrorResponse is posted on every failure before the branching below, and the raw
    // RetrofitError is posted last, also on every path.
    bus.post(errorResponse);
    // A null response means no HTTP reply arrived. The checks run in order, so a kill-switch error
    // is matched before a pinning or unauthorized one.
    if (retrofitError.getResponse() == null) {
      if (Utility.isKillSwitchError(retrofitError)) {
        // do nothing
      } else if (Utility.isCertPinError(retrofitError)) {
        Utility.handleCertPinningError(bus, retrofitError);
      } else if (Utility.isUnauthorizedError(retrofitError)) {
        Utility.handleUnauthorizedError(plugin, configMapper);
        bus.post(requestFactory.create(LogoutRequest.class));
        // Make sure the progress stepper is hidden after the logout
        bus.post(new HideProgressStepperEvent());
      } else if (originatingRequest.showsNetworkError()) {
        serviceError.setIsNetworkError(true);
        // The error is marked handled before the presenter receives a handler, so overridden
        // handlers that test isHandled() skip their own alert on this path.
        serviceError.setHandled();
        networkErrorPresenter.presentErrorForRequest(originatingRequest,
            getServiceErrorHandler(serviceError));
      }
    } else if (Utility.isKillSwitchError(retrofitError)) {
      // no service error display for killswitch error
    } else {
      // When the server did reply, the error is handled at once through the handler, which
      // subclasses may override. The base handler only posts a HandleErrorRequest.
      ServiceErrorHandler serviceErrorHandler = getServiceErrorHandler(serviceError);
      serviceErrorHandler.handle();
    }
    bus.post(retrofitError);
  }

  protected BaseServiceError digestError(RetrofitError retrofitError) {
    return errorDigester.digestError(retrofitError);
  }

  protected ServiceErrorHandler getServiceErrorHandler(BaseServiceError serviceError) {
    return new ServiceErrorHandler(serviceError) {
      @Override public void handle() {
        ErrorHandlingCallback.this.bus.post(new HandleErrorRequest(serviceError));
      }
    };
  }
}
