/*
 * Presents the link success screen whenever it is routed to, with no feature check of its own,
 * using the transition type carried by the request.
 */
package com.galdavan.accountcenter.ui.link;

import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.ui.FeatureEnablingWorkflow;
import com.galdavan.accountcenter.ui.Workflow;
import com.galdavan.accountcenter.ui.WorkflowPresenter;

/**
 * Shows that the accounts were linked, at the end of the link flow.
 */
public class LinkSuccessWorkflow extends FeatureEnablingWorkflow implements Workflow {

    @Override
    public WorkflowPresenter getPresenter() {
        return new WorkflowPresenter() {
            @Override
            public void present(RouteChangeRequest request) {
                // A new success fragment is created for each presentation; the request's
                // destination and properties are not read.
                plugin.getFragmentController().changeFragments(LinkAccountsSuccessFragment.newInstance(),
                        request.getTransitionType());
            }
        };
    }

    @Override
    public String getOmnitureKey() {
        return "LinkSuccess";
    }
}
