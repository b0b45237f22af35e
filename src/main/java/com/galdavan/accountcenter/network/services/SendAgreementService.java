/*
 * Forwards ACSendAgreementRequest events from the bus to the sendagreement endpoint, with session,
 * client and channel from BaseService and errors typed as SendAgreementError.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.squareup.otto.Subscribe;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback;
import com.galdavan.accountcenter.network.model.request.sendagreement.ACSendAgreementRequest;
import com.galdavan.accountcenter.network.model.response.error.SendAgreementError;

import javax.inject.Inject;

public class SendAgreementService extends BaseService {

    @Inject
    protected SendAgreementAPI sendAgreementAPI;

    public SendAgreementService() {
        super();
        Injector.inject(this);
        bus.register(this);
    }

    @Subscribe
    public void sendAgreement(final ACSendAgreementRequest request) {
        // Passing a callback selects the asynchronous overload, so this bus handler returns
        // without waiting for the network.
        sendAgreementAPI.sendagreement(request, getSessionId(), getClient(), getChannel(), new TypedErrorHandlingCallback(request,
            SendAgreementError.class));
    }
}
