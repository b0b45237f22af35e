/*
 * Checks whether single sign-on is on each time the link flow is routed to, then either shows the
 * link invitation or leaves the route to handleDisabledFeature.
 */
package com.galdavan.accountcenter.ui.link;

import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.ui.FeatureEnablingWorkflow;
import com.galdavan.accountcenter.ui.Workflow;
import com.galdavan.accountcenter.ui.WorkflowPresenter;

/**
 * Linking the host app's account with the card account, offered where single sign-on is on. It
 * starts with the link invitation.
 */
public class LinkAccountsWorkflow extends FeatureEnablingWorkflow implements Workflow {

    @Override
    public boolean isFeatureEnabled() {
        // Read from configuration on every call, so a change in configuration applies at the next
        // presentation.
        return configMapper.get("isSingleSignOnEnabled").toBoolean();
    }

    @Override
    public WorkflowPresenter getPresenter() {
        return new WorkflowPresenter() {
            @Override
            public void present(RouteChangeRequest request) {
                if (!isFeatureEnabled()) {
                    handleDisabledFeature();
                } else {
                    // The request's destination is recorded as the initial route before the promo
                    // screen replaces the current fragment, using the request's transition.
                    plugin.setInitialRoute(request.getDestination());
                    plugin.getFragmentController().changeFragments(LinkAccountsPromoFragment.newInstance(),
                            request.getTransitionType());
                }
            }
        };
    }

    @Override
    public String getOmnitureKey() {
        return "LinkAccounts";
    }
}
