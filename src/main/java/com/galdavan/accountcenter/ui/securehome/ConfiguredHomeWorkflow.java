/*
 * Decides after sign-in where the configured home route lands. The card route is taken only when
 * the plugin reports both card flags on and the request is not marked offline. That route is
 * posted as a new route request on the bus, keeping the transition and custom data. Every other
 * case presents the secure home directly, without a new route.
 */
package com.galdavan.accountcenter.ui.securehome;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.ui.SecureWorkflow;

/**
 * The configured home. With the card redirect on (nativeRedirectToDigitalCard) it opens on the
 * digital card, marked FROM_CONFIGURED_HOME so that leaving the card lands on the secure home;
 * otherwise it shows the secure home.
 */
public class ConfiguredHomeWorkflow extends SecureWorkflow {

    public ConfiguredHomeWorkflow() {
        Injector.inject(this);
    }

    @Override
    protected void afterAuthentication(RouteChangeRequest request) {
        // Defaults to false when the request does not carry it. An offline request always gets the
        // secure home.
        boolean offline = request.getPropertyOrDefault("offline", false);
        if (plugin.isCardRedirectEnabled() && plugin.isCardEnabledInConfig() && !offline) {
            bus.post(new RouteChangeRequest(WorkflowRegistry.DIGITAL_CARD, request.getTransitionType(), request.getCustomData())
                    .withProperty("FROM_CONFIGURED_HOME", true));
        } else {
            // Presents with this same request rather than posting another route.
            new SecureHomeWorkflow.SecureHomeWorkflowPresenter().present(request);
        }
    }

    @Override
    public String getOmnitureKey() {
        return "ConfiguredHome";
    }
}
