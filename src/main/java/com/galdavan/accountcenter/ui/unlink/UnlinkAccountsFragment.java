/*
 * Shows the unlink-accounts screen and drives the unlink over the event bus. Tapping the button
 * opens a confirmation dialog, and accepting posts an OAuthUnlinkRequest. The two @Subscribe
 * handlers react to an SSOUnlinkResponse by logging out and announcing the UNLINKED state, or to
 * an SSOUnlinkError with a failure alert. Title, body and button text are read from configMapper
 * on each onResume, falling back to string resources or the layout's label. The inherited bus,
 * configMapper, plugin and mAnalytics, plus the injected requestFactory, must be set before these
 * paths run.
 */
package com.galdavan.accountcenter.ui.unlink;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.login.logout.LogoutRequest;
import com.galdavan.accountcenter.network.model.request.sso.unlink.OAuthUnlinkRequest;
import com.galdavan.accountcenter.network.model.request.sso.unlink.UnlinkRequest;
import com.galdavan.accountcenter.network.model.response.error.SSOUnlinkError;
import com.galdavan.accountcenter.network.model.response.sso.SSOUnlinkResponse;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.client.api.SsoHost;

@AnalyticsPage("NAC:Secure:UnlinkAccount")
public class UnlinkAccountsFragment extends ADSNACFragment {
	private static final String TAG = UnlinkAccountsFragment.class.getSimpleName();

	private ActionBarView actionBar;
	private ADSButtonStickyView unlinkButton;

	private WebView bodyContent;

	@Inject
	protected RequestFactory requestFactory;

	/**
	 * The flag goes through a base-class helper; initializeActionBar later passes the inherited
	 * hideBackButton field to the action bar.
	 */
	public static UnlinkAccountsFragment newInstance(boolean hideBackButton) {
		UnlinkAccountsFragment fragment = new UnlinkAccountsFragment();
		fragment.addHideBackButtonArgument(hideBackButton);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// The inflated layout is kept in the inherited view field, and the views looked up in it
		// here must exist before onResume calls setContent.
		view = inflater.inflate(R.layout.ads_fragment_unlink_account, container, false);

		// Initialize views
		initializeActionBar();
		bodyContent = (WebView) view.findViewById(R.id.adsnac_unlink_body_content);
		unlinkButton = (ADSButtonStickyView) view.findViewById(R.id.adsnac_unlink_button);
		unlinkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View unlinkButton) {
				// Each dialog text defaults to an empty string when its config key has no value.
				// The last argument is the top back-stack entry's name, or an empty string when
				// anything along that chain is null.
				Utility.alertTwoButtonsTitle(getActivity(), configMapper
						.get("unlinkConfirmAlertTitle").toString(""),
						configMapper.get("unlinkConfirmAlertMessage").toString(""),
						configMapper.get("unlinkConfirmAlertRejectButtonTitle").toString(""),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Rejecting clicks the action bar's left button, so the screen is
								// left through the listener that initializeActionBar installed.
								actionBar.getLeftButton().performClick();
							}
						},
						configMapper.get("unlinkConfirmAlertAcceptButtonTitle").toString(""),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Log.d(TAG, "Posting Unlink Request");
								UnlinkRequest request = new OAuthUnlinkRequest();
								// The subscribers below listen on the same bus for
								// SSOUnlinkResponse and SSOUnlinkError.
								request.initialize();
								bus.post(request);
							}
						},
						(plugin != null
								&& plugin.getFragmentController() != null
								&& plugin.getFragmentController().getTopBackStackEntry() != null
								&& plugin.getFragmentController().getTopBackStackEntry().getName() != null) ?
								plugin.getFragmentController().getTopBackStackEntry().getName() : "");
			}
		});

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Content is reapplied on every resume, so config values are read again each time the
		// screen comes back.
		setContent();
	}

	private void initializeActionBar() {
		actionBar = getSharedActionBar();
		actionBar.show();
		actionBar.setUpLeftListenerForDismissal(getActivity(), hideBackButton);
	}

	private void setContent() {
		String configTitle = configMapper.get("unlinkTitle").toString();
		// A null or empty config title falls back to the string resource.
		actionBar.setTitle(Utility.isNullOrEmpty(configTitle) ? getString(R.string.adsnac_unlink_title) : configTitle);

		String configContent = configMapper.get("unlinkBodyText").toString();
		// The HTML is passed as is, not as a data URL, so a '#' or '%' in the text does not cut
		// or garble it.
		bodyContent.loadDataWithBaseURL(null, Utility.isNullOrEmpty(configContent) ? getString(R.string.adsnac_unlink_body_content) : configContent, "text/html", "UTF-8", null);

		String configButton = configMapper.get("unlinkConfirmButtonTitle").toString();
		// With no configured label the button keeps whatever label the layout gave it.
		if (!Utility.isNullOrEmpty(configButton)) {
			unlinkButton.setLabel(configButton);
		}
	}

	/* OTTO */
	
	@Subscribe
	public void onSSOUnlinkSuccess(SSOUnlinkResponse response) {
		// Analytics is tracked first. Then a logout request built by the injected requestFactory
		// is posted, and only after it the UNLINKED link state.
		mAnalytics.trackAction("nac.Unlink", "Unlink Success");

		// Log out
		bus.post(requestFactory.create(LogoutRequest.class));

		// Signal unlink success
		bus.post(SsoHost.LinkState.UNLINKED);
	}

	@Subscribe
	public void onSSOUnlinkError(SSOUnlinkError error) {
		mAnalytics.trackAction("nac.UnlinkError", "Unlink Failure");
		error.setHandled();
		
		String title = configMapper.get("unlinkFailureTitle").toString();
        // The title comes from config and the message from the error itself; the resulting dialog
        // is stored in the static Utility.lastAlertDialog field.
        String message = error.getMessage();
		
		// The last argument is the top back stack entry's getName() value, or "" when anything along
		// that chain is null.
		Utility.lastAlertDialog = Utility.alertOneButtonTitle(
				this.getActivity(), 
                title,
                message,
                "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK leaves the screen the same way as rejecting the confirmation does.
                        actionBar.getLeftButton().performClick();
                    }
                },
                (plugin != null
						&& plugin.getFragmentController() != null
						&& plugin.getFragmentController().getTopBackStackEntry() != null
						&& plugin.getFragmentController().getTopBackStackEntry().getName() != null) ?
						plugin.getFragmentController().getTopBackStackEntry().getName() : ""
					);
	}

}
