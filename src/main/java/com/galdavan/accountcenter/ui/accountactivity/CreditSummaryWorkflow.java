/*
 * Opens the credit summary screen after authentication: afterAuthentication reads the optional
 * hideBackButton route property, which defaults to false, and has the plugin's fragment controller
 * show a new CreditSummaryFragment with the request's transition type.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.ui.SecureWorkflow;

public class CreditSummaryWorkflow extends SecureWorkflow {

    public CreditSummaryWorkflow() {
        Injector.inject(this);
        
    }

    @Override
    public void afterAuthentication(RouteChangeRequest routeRequest) {
    	boolean hideBackButton = routeRequest.getPropertyOrDefault("hideBackButton",false);
        plugin.getFragmentController().changeFragments(CreditSummaryFragment.newInstance(hideBackButton), routeRequest.getTransitionType());
    }
    
    @Override
    public String getOmnitureKey() {
    	return "CreditSummary";
    }
    
}
