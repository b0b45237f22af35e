/*
 * Secure workflow that opens the statements list from the afterAuthentication hook of
 * SecureWorkflow.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.ui.SecureWorkflow;

/**
 * Shows the account's statements once the user is authenticated.
 */
public class StatementSummaryWorkflow extends SecureWorkflow {

    public StatementSummaryWorkflow() {
        Injector.inject(this);
    }

    @Override
    protected void afterAuthentication(RouteChangeRequest routeRequest) {
        // Routes without the hideBackButton property keep the back button.
        boolean hideBackButton = routeRequest.getPropertyOrDefault("hideBackButton", false);
        plugin.getFragmentController().changeFragments(StatementsFragment.newInstance(hideBackButton), routeRequest.getTransitionType());
    }

    @Override
    public String getOmnitureKey() {
        return "StatementSummary";
    }
}
