/*
 * Defines the workflow that shows the SSO sign-in screen. Its presenter records the requested
 * destination as the plugin's initial route, pops any SSOSignInFragment already on the stack and
 * shows a fresh one. Once authentication completes, the workflow hands the request to the secure
 * home presenter.
 */
package com.galdavan.accountcenter.ui.ssosignin;

import ads.javax.inject.Inject;

import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.ui.SecureWorkflow;
import com.galdavan.accountcenter.ui.WorkflowPresenter;
import com.galdavan.accountcenter.ui.securehome.SecureHomeWorkflow;

public class SSOSignInWorkflow  extends SecureWorkflow
{
	private static final String TAG = SSOSignInWorkflow.class.getSimpleName();
	@Inject protected ADSNACPlugin plugin;

	public SSOSignInWorkflow(){
		// Injects itself on construction, so plugin is set before the presenter uses it.
		Injector.inject(this);
	}

	@Override
	public String getOmnitureKey()
	{
		return "SSOSignIn";
	}
	
	@Override
	public WorkflowPresenter getPresenter() {
		return new WorkflowPresenter(){
			@Override
			public void present(RouteChangeRequest routeChangeRequest) {
				plugin.setInitialRoute(routeChangeRequest.getDestination());
				plugin.getFragmentController()
					.backInclusiveAsynchronous(SSOSignInFragment.class.getSimpleName());
				// When the plugin is embedded, the new fragment hides its back button.
				plugin.getFragmentController().changeFragments(SSOSignInFragment.newInstance(plugin.isEmbedded()),
						TransitionType.SLIDE_HORIZONTAL);
			}
		};
	}

	@Override
	protected void afterAuthentication(RouteChangeRequest routeChangeRequest) {
		Log.d(TAG, "afterAuthentication: ");
		SecureHomeWorkflow.SecureHomeWorkflowPresenter presenter = new SecureHomeWorkflow.SecureHomeWorkflowPresenter();
        presenter.present(routeChangeRequest);
	}
	

}
