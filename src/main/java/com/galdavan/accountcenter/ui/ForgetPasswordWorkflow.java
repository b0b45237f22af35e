/*
 * A workflow whose presenter swaps in a ForgotUsernameFragment through the plugin's fragment
 * controller, using the transition type carried by the route request. It reports "ForgotUsername"
 * as its Omniture key.
 */
package com.galdavan.accountcenter.ui;

import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.ui.signin.ForgotUsernameFragment;

public class ForgetPasswordWorkflow extends FeatureEnablingWorkflow implements Workflow {

    @Override
    public WorkflowPresenter getPresenter() {
        return new WorkflowPresenter() {
            @Override
            public void present(final RouteChangeRequest request) {
                // Each present call builds a new fragment, reading the section title from the
                // config mapper at that moment and passing false as the first argument.
                ForgotUsernameFragment fragment = ForgotUsernameFragment.newInstance(false, configMapper.get("signInHelpSectionTitle").toString());
                plugin.getFragmentController().changeFragments(
                        fragment,
                        request.getTransitionType());
            }
        };
    }

    @Override
    public String getOmnitureKey() {
        return "ForgotUsername";
    }
}
