/*
 * Routes a registration request to the first registration screen. The presenter reads the optional
 * destination and title from the route, falling back to the configured section title when no title
 * is given. It then replaces the current fragment with the account details screen, using the
 * route's own transition.
 */
package com.galdavan.accountcenter.ui.register;

import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.bus.WorkflowRouter;
import com.galdavan.accountcenter.ui.FeatureEnablingWorkflow;
import com.galdavan.accountcenter.ui.Workflow;
import com.galdavan.accountcenter.ui.WorkflowPresenter;

/**
 * Opens online registration, which needs no signed-in user. The route may name where to go once
 * registration is done (DESTINATION_KEY) and the action bar title (ACTION_BAR_TITLE_KEY); both are
 * handed to the account details screen as its arguments.
 */
public class RegistrationWorkflow extends FeatureEnablingWorkflow implements Workflow {

    @Override
    public WorkflowPresenter getPresenter() {
        return new WorkflowPresenter() {
            @Override
            public void present(RouteChangeRequest request) {
                // Null when the route names no destination. The later screens then end the flow at
                // SECURE_HOME.
                WorkflowRegistry destination = request.getProperty(WorkflowRouter.DESTINATION_KEY);
                String actionBarTitle = request.getPropertyOrDefault(WorkflowRouter.ACTION_BAR_TITLE_KEY,
                        configMapper.get("registerSectionTitle").toString(""));
                plugin.getFragmentController().changeFragments(
                        RegistrationAccountDetailsFragment.newInstance(destination, actionBarTitle),
                        request.getTransitionType());
            }
        };
    }

    @Override
    public String getOmnitureKey() {
        // Fixed key under which analytics report this workflow.
        return "Registration";
    }
}
