/*
 * Bridges the event bus and the rewards certificate list. requestRewardsCertificates posts a
 * request object built by the request factory, and the reply or the error comes back as a bus
 * event to the subscribed handlers below. A reply replaces the kept list with the subset chosen by
 * RewardsCertificateClassifier, sets the received flag and then posts
 * RewardsCertificateDataUpdatedEvent, so listeners should read the getters after that event. An
 * error leaves the list and the flag as they were and only posts RewardsCertificateDataErrorEvent.
 * The constructor registers the instance on the bus, so the handlers only run once an instance
 * exists.
 */
package com.galdavan.accountcenter.rewards;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.rewards.getrewardscertificate.GetRewardsCertificateRequest;
import com.galdavan.accountcenter.network.model.response.rewards.common.RewardsCertificate;
import com.galdavan.accountcenter.network.model.response.error.GetRewardsCertificateError;
import com.galdavan.accountcenter.network.model.response.rewards.GetRewardsCertificateResponse;
import com.galdavan.accountcenter.ui.rewards.RewardsCertificateClassifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the rewards certificates and keeps the available ones of the latest reply. Listeners
 * learn of a new list through RewardsCertificateDataUpdatedEvent and of a failure through
 * RewardsCertificateDataErrorEvent.
 */
public class RewardsCertificatesManager {

    @Inject
    Bus bus;

    @Inject
    RequestFactory requestFactory;

    /**
     * Each reply assigns a new list rather than changing this one, so a caller still holding an
     * earlier reference keeps the earlier certificates.
     */
    private List<RewardsCertificate> availableRewardsCertificates = new ArrayList<>();
    /**
     * Never reset once true; a later error does not clear it.
     */
    private boolean receivedResponse;

    public RewardsCertificatesManager() {
        // Injection must come first because bus is null until injected and register would fail.
        Injector.inject(this);
        bus.register(this);
    }

    public void requestRewardsCertificates() {
        bus.post(requestFactory.create(GetRewardsCertificateRequest.class));
    }

    /**
     * Empty until a reply has arrived.
     */
    public List<RewardsCertificate> getAvailableRewardsCertificates() {
        return availableRewardsCertificates;
    }

    public boolean hasReceivedResponse() {
        return receivedResponse;
    }

    @Subscribe
    public void onRewardsCertificatesResponse(GetRewardsCertificateResponse response) {
        // A reply with no body or no mosaic rewards still counts as received; certificates then
        // stays null and is handed to the classifier as null.
        List<RewardsCertificate> certificates = null;
        if (response.getResponse() != null && response.getResponse().getMosaicRewards() != null) {
            certificates = response.getResponse().getMosaicRewards().getRewardsCertificateList();
        }
        // Only the certificates that can still be used: not redeemed and not expired.
        availableRewardsCertificates = new RewardsCertificateClassifier(certificates).getAvailable();
        receivedResponse = true;
        bus.post(new RewardsCertificateDataUpdatedEvent());
    }

    @Subscribe
    public void onRewardsCertificatesError(GetRewardsCertificateError error) {
        bus.post(new RewardsCertificateDataErrorEvent());
    }
}
