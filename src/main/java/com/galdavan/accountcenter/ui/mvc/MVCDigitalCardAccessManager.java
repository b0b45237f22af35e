/*
 * Posts the digital card usage request on the bus and listens on the same bus for its answer. The
 * answer sets a flag on the plugin, so later calls post nothing.
 */
package com.galdavan.accountcenter.ui.mvc;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.usagetracking.DigitalCardAccessRequest;
import com.galdavan.accountcenter.network.model.response.usagetracking.DigitalCardAccessResponse;

/**
 * Reports that the digital card was shown, once per session: the flag on the plugin is set when
 * the service answers and cleared again at logout.
 */
public class MVCDigitalCardAccessManager {

    @Inject protected ADSNACPlugin plugin;
    @Inject protected Bus bus;
    @Inject protected RequestFactory requestFactory;

    public void logCardAccess() {
        // Injected on first use; the module creates this singleton before the plugin is set up.
        if (bus == null) {
            Injector.inject(this);
            // Registering is what lets onDigitalCardAccessResponse receive the answer; it happens
            // only once, because bus stays set afterwards.
            bus.register(this);
        }
        // Only a DigitalCardAccessResponse sets this flag; no error event is subscribed here, so
        // after a failed call the next logCardAccess posts the request again.
        if (!plugin.hasCalledUsageTrackingService()) {
            bus.post(requestFactory.create(DigitalCardAccessRequest.class));
        }
    }

    @Subscribe
    public void onDigitalCardAccessResponse(DigitalCardAccessResponse response) {
        plugin.setHasCalledUsageTrackingService(true);
    }
}
