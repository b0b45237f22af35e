/*
 * Forwards single sign-on link and federated login events from the bus to SingleSignOnAPI. The
 * Authorization value comes from each request object itself; client and channel come from
 * BaseService. Errors are typed per call as SingleSignOnLinkError or
 * SingleSignOnFederatedLoginError.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.squareup.otto.Subscribe;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback;
import com.galdavan.accountcenter.network.model.request.sso.SingleSignOnFederatedLoginRequest;
import com.galdavan.accountcenter.network.model.request.sso.SingleSignOnLinkRequest;
import com.galdavan.accountcenter.network.model.response.error.SingleSignOnFederatedLoginError;
import com.galdavan.accountcenter.network.model.response.error.SingleSignOnLinkError;

import javax.inject.Inject;

public class SingleSignOnService extends BaseService {

    @Inject
    protected SingleSignOnAPI singleSignOnAPI;

    public SingleSignOnService() {
        super();
        Injector.inject(this);
        bus.register(this);
    }

    @Subscribe
    public void link(final SingleSignOnLinkRequest request) {
      // Link sends both the stored session cookie and the request's own authorization, while
      // federatedLogin below sends only the authorization.
      singleSignOnAPI.link(request, getSessionId(), request.getAuthorization(), getClient(), getChannel(), new TypedErrorHandlingCallback<>(request,SingleSignOnLinkError.class));
    }

    @Subscribe
    public void federatedLogin(final SingleSignOnFederatedLoginRequest request) {
      singleSignOnAPI.federatedLogin(request, request.getAuthorization(), getClient(), getChannel(), new TypedErrorHandlingCallback<>(request, SingleSignOnFederatedLoginError.class));
    }
}
