/*
 * Opens the credit limit increase request screen in afterAuthentication, passing on whether the
 * user came from settings. It builds a presenter and invokes it immediately with the same route
 * request.
 */
package com.galdavan.accountcenter.ui.creditlimitincrease;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.ui.SecureWorkflow;
import com.galdavan.accountcenter.ui.WorkflowPresenter;

/**
 * This workflow class manages the navigation within Credit Limit Increase feature.
 */
public class CreditLimitIncreaseWorkflow extends SecureWorkflow {

    public CreditLimitIncreaseWorkflow() {
        // Injects inherited fields, including the plugin that the presenter uses.
        Injector.inject(this);
    }

    @Override
    protected void afterAuthentication(RouteChangeRequest request) {
        final WorkflowPresenter workflowPresenter = new WorkflowPresenter() {
            @Override
            public void present(RouteChangeRequest request) {
                // When the route request lacks this property, the user is treated as not coming
                // from settings.
                boolean isFromSettingsScreen = request.getPropertyOrDefault("FROM_SETTINGS_PAGE", false);
                CreditLimitIncreaseWorkflow.this.plugin.getFragmentController().changeFragments(RequestCreditLimitIncreaseFragment.newInstance(isFromSettingsScreen), TransitionType.SLIDE_HORIZONTAL);
            }
        };
        workflowPresenter.present(request);
    }

    /**
     * No Omniture key for this workflow
     */
    @Override
    public String getOmnitureKey() {
        return null;
    }
}
