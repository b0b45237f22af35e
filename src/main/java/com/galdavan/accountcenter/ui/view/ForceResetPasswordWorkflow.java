/*
 * Opens the forced password reset screen for the current user. It passes along whatever username
 * it can find and the transition type from the route request.
 */
package com.galdavan.accountcenter.ui.view;

import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.ui.FeatureEnablingWorkflow;
import com.galdavan.accountcenter.ui.Workflow;
import com.galdavan.accountcenter.ui.WorkflowPresenter;
import com.galdavan.accountcenter.ui.signin.ForceResetPasswordFragment;

/**
 * Shows the forced password reset. The secured route sends the user here right after signing in,
 * so this workflow does not run the sign-in check again (that check would send the user back here).
 */
public class ForceResetPasswordWorkflow extends FeatureEnablingWorkflow implements Workflow {

    @Override
    public WorkflowPresenter getPresenter() {
        return new WorkflowPresenter() {
            @Override
            public void present(RouteChangeRequest request) {
                // The configured username comes first, and the signed-in account's web user is the
                // fallback. Each step is null-checked, so the fragment may receive null.
                String username = plugin.getApplicationConfiguration() != null
                        ? plugin.getApplicationConfiguration().getUserName() : null;
                if (username == null && plugin.getAccount() != null && plugin.getAccount().getWebUser() != null) {
                    username = plugin.getAccount().getWebUser().getUsername();
                }
                plugin.getFragmentController().changeFragments(ForceResetPasswordFragment.newInstance(username),
                        request.getTransitionType());
            }
        };
    }

    @Override
    public String getOmnitureKey() {
        // Fixed key under which this screen is reported to analytics.
        return "ForceResetPassword";
    }
}
