/*
 * Workflow that shows the PIN opt-in toggle screen. When afterAuthentication is called, it
 * presents PinOptToggleFragment, passes along whether the route came from the settings page, and
 * picks the slide direction from that flag and a config value.
 */
package com.galdavan.accountcenter.ui.pinauthentication;

import ads.javax.inject.Inject;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.ui.SecureWorkflow;
import com.galdavan.accountcenter.ui.WorkflowPresenter;

public class PinAuthenticationWorkflow extends SecureWorkflow {

	@Inject
	protected ADSNACPlugin plugin;

	static final String horizontal = "horizontal";

	public PinAuthenticationWorkflow() {
		Injector.inject(this);
	}

	@Override
	protected void afterAuthentication(final RouteChangeRequest routeRequest) {
		new WorkflowPresenter() {
			@Override
			public void present(final RouteChangeRequest routeRequest) {
				String transitionName = configMapper.get("alternativeAuthenticationOptInPageNavigation").toString();

				boolean fromSettingsPage = routeRequest.getPropertyOrDefault("FROM_SETTINGS_PAGE", false);

				// A horizontal slide is used when the route comes from settings or the config
				// value equals horizontal ignoring case; otherwise the slide is vertical reverse.
				// For example, with fromSettingsPage false, the value HORIZONTAL slides
				// horizontally and a null value slides vertically.
				TransitionType transition = !fromSettingsPage
						&& (transitionName == null || !transitionName.equalsIgnoreCase(horizontal)) ?
						TransitionType.SLIDE_VERTICAL_IN_VERTICAL_OUT_REVERSE : TransitionType.SLIDE_HORIZONTAL;

				plugin.getFragmentController().changeFragments(PinOptToggleFragment.newInstance(fromSettingsPage), transition);
			}
		}.present(routeRequest);
	}

	@Override
	public String getOmnitureKey() {
		return "PinAuthentication";
	}
}
