/*
 * Forwards SSOUnlinkRequest events from the bus to SSOUnlinkAPI.unlink, attaching session, client
 * and channel from BaseService. Failures are routed through a TypedErrorHandlingCallback typed to
 * SSOUnlinkError.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.squareup.otto.Subscribe;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback;
import com.galdavan.accountcenter.network.model.request.sso.SSOUnlinkRequest;
import com.galdavan.accountcenter.network.model.response.error.SSOUnlinkError;

import javax.inject.Inject;

public class SSOUnlinkService extends BaseService {

	@Inject
    protected SSOUnlinkAPI ssoUnlinkAPI;

	public SSOUnlinkService() {
        super();
        Injector.inject(this);
        // Registered only after injection, so unlink never runs with a null ssoUnlinkAPI.
        bus.register(this);
	}

    @Subscribe
    public void unlink(final SSOUnlinkRequest request) {
        ssoUnlinkAPI.unlink(request, getSessionId(), getClient(), getChannel(), new TypedErrorHandlingCallback<>(request,SSOUnlinkError.class));
    }
}
