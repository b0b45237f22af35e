/*
 * Gates the unlink screen on the isSingleSignOnEnabled config flag and, once the user is
 * authenticated, slides in an UnlinkAccountsFragment.
 */
package com.galdavan.accountcenter.ui.unlink;

import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.ui.SecureWorkflow;

public class UnlinkAccountsWorkflow extends SecureWorkflow {

	@Override
	public boolean isFeatureEnabled() {
		return this.configMapper.get("isSingleSignOnEnabled").toBoolean();
	}
	
	@Override
	protected void afterAuthentication(RouteChangeRequest routeChangeRequest) {
		// A route without the hideBackButton property keeps the back button shown.
		boolean hideBackButton = routeChangeRequest.getPropertyOrDefault("hideBackButton", false);
		plugin.getFragmentController().changeFragments(UnlinkAccountsFragment.newInstance(hideBackButton), TransitionType.SLIDE_HORIZONTAL);
	}
	
	@Override
	public String getOmnitureKey() {
		return "UnlinkAccounts";
	}
	
}
