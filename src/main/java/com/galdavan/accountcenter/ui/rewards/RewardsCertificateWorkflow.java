/*
 * After sign-in, pushes the certificate list using the request's transition. It passes on the
 * request's hideBackButton property, which is false when absent. The feature check needs both
 * configuration flags to be true.
 */
package com.galdavan.accountcenter.ui.rewards;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.ui.SecureWorkflow;

/**
 * The reward certificates list; offered only where rewards and certificate presentment are on.
 */
public class RewardsCertificateWorkflow extends SecureWorkflow {

    public RewardsCertificateWorkflow() {
        Injector.inject(this);
    }

    @Override
    public boolean isFeatureEnabled() {
        return configMapper.get("isRewardsEnabled").toBoolean() && configMapper.get("nativeEnableCertPresentment").toBoolean();
    }

    @Override
    protected void afterAuthentication(RouteChangeRequest request) {
        // When the route request does not carry the property, the back button stays shown.
        boolean hideBackButton = request.getPropertyOrDefault("hideBackButton", false);
        plugin.getFragmentController().changeFragments(RewardsListFragment.newInstance(hideBackButton), request.getTransitionType());
    }

    @Override
    public String getOmnitureKey() {
        return "RewardsCertificate";
    }
}
