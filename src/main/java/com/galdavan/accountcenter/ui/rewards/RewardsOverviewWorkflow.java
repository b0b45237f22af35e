/*
 * After sign-in, pushes the rewards overview using the request's transition. It passes on the
 * request's hideBackButton property, which is false when absent. The feature is offered whenever
 * isRewardsEnabled is true, without the certificate flag that the certificate workflow also needs.
 */
package com.galdavan.accountcenter.ui.rewards;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.ui.SecureWorkflow;

/**
 * The rewards overview (summary, activity and details); offered only where rewards are on.
 */
public class RewardsOverviewWorkflow extends SecureWorkflow {

    public RewardsOverviewWorkflow() {
        Injector.inject(this);
    }

    @Override
    public boolean isFeatureEnabled() {
        return configMapper.get("isRewardsEnabled").toBoolean();
    }

    @Override
    protected void afterAuthentication(RouteChangeRequest request) {
        // When the route request does not carry the property, the back button stays shown.
        boolean hideBackButton = request.getPropertyOrDefault("hideBackButton", false);
        plugin.getFragmentController().changeFragments(RewardsOverviewFragment.newInstance(hideBackButton), request.getTransitionType());
    }

    @Override
    public String getOmnitureKey() {
        return "RewardsOverview";
    }
}
