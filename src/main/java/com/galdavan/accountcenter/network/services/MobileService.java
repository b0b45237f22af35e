/*
 * Bus subscriber that forwards each posted ACMobileEnrollmentRequest to the enrollment endpoint
 * with the current session cookie, client and channel. Replies and failures are left to a
 * TypedErrorHandlingCallback tied to MobileServiceError.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.squareup.otto.Subscribe;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback;
import com.galdavan.accountcenter.network.model.request.mobile.ACMobileEnrollmentRequest;
import com.galdavan.accountcenter.network.model.response.error.MobileServiceError;

import javax.inject.Inject;

public class MobileService extends BaseService {

  @Inject
  protected MobileAPI mobileAPI;

  public MobileService() {
    // Injection comes before registration so mobileAPI is set before the bus can call enroll.
    Injector.inject(this);

    bus.register(this);

  }

  @Subscribe
  public void enroll(ACMobileEnrollmentRequest request) {
    mobileAPI.enroll(request, getSessionId(), getClient(), getChannel(), new TypedErrorHandlingCallback<>(
            request, MobileServiceError.class));
  }

}
