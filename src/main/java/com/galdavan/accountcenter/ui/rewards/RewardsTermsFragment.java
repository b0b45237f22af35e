/*
 * Shows a terms page in a web view and lets the user send it by email as an agreement. newInstance
 * stores the URL and title as arguments, and onCreate reads them and derives a base URL.
 * onCreateView then calls setConfiguration, which adds a JavaScript bridge and loads the page.
 * When the first page finishes, a script passes the body HTML to the bridge, and the action bar's
 * right button sends that content in an agreement request. The success handler shows a
 * confirmation only for the expected return code and otherwise shows the same failure alert as the
 * error handler, while the left button posts a dismiss request.
 */
package com.galdavan.accountcenter.ui.rewards;

import ads.com.squareup.otto.Subscribe;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.DismissTermsAndConditionsRequest;
import com.galdavan.accountcenter.network.model.request.sendagreement.SendAgreementRequest;
import com.galdavan.accountcenter.network.model.response.error.SendAgreementError;
import com.galdavan.accountcenter.network.model.response.sendagreement.SendAgreementResponse;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.common.LoadHtmlListener;
import com.galdavan.accountcenter.ui.view.ADSWebView;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.utility.Utility;

import java.net.MalformedURLException;
import java.net.URL;

/**
 *
 * This screen displays Terms & Conditions
 *
 */
public class RewardsTermsFragment extends ADSNACFragment  {

	/**
	 * Log tag used by the page-load callbacks.
	 */
	private final String TAG = RewardsTermsFragment.class.getSimpleName();

	private ProgressBar progressBar;
	private ADSWebView webContent;
	private  RelativeLayout webviewContainer;
	public static final String TITLE_KEY = "TITLE";
	public static final String URL_KEY = "URL";

	private String title;
	private String pageURL;
	private String baseURL;
	protected LoadHtmlListener loadHtmlListener;

	/**
	 * Each flag lets one callback run only once per web view client; setConfiguration resets both.
	 */
	private boolean termsAndConditionsLoaded = false;
	private boolean termsAndConditionsLoadingStarted = false;
	String mvcEnrollmentReturnCode = "19100";		//Success code for MVC Enrollment
	
	
	/**
	 * Creates a new instance of Rewards Terms Screen
	 * @param URL - URL of the page to be displayed
	 * @param pageTitle - Title to be used for the action bar
	 * @return RewardsTermsFragment
	 */
	public static RewardsTermsFragment newInstance(String URL, String pageTitle) {
		RewardsTermsFragment fragment = new RewardsTermsFragment();
		Bundle b = new Bundle();
		b.putString(URL_KEY, URL);
		b.putString(TITLE_KEY, pageTitle);
		fragment.setArguments(b);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Without arguments, pageURL, title and baseURL stay null.
		if(args != null) {
			this.pageURL = args.getString(URL_KEY);
			this.title = args.getString(TITLE_KEY);

			try {
				URL url = new URL(pageURL);
				// Keeps only scheme and host, so a port and any path or query are dropped from the
				// base URL.
				baseURL = url.getProtocol()+"://"+url.getHost();
			} catch (MalformedURLException e) {
				// On a malformed URL, baseURL stays null and setConfiguration still goes on to
				// load pageURL.
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.ads_fragment_rewards_terms, container, false);

		// Makes the fragment view fill its parent with no top margin.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		params.topMargin = 0;
		view.setLayoutParams(params);

		
		webContent = (ADSWebView) view.findViewById(R.id.adsnac_rewardsterms_wv_content);
		webviewContainer = (RelativeLayout)view.findViewById(R.id.adsnac_rewardsterms_webview_container);
		progressBar = (ProgressBar) view.findViewById(R.id.adsnac_rewardsterms_progress);

		// Runs only after the views are found, because setConfiguration uses webviewContainer and
		// webContent.
		setConfiguration();

		return view;
	}
	/**
	 * Sets the title from the arguments and wires the left button to dismiss and the right button
	 * to send the agreement.
	 */
	public void configureActionBar() {
		setActionBarTitle(title);
		setLeftListener(new ActionBarView.LeftButtonOnClickListener() {

			@Override
			public void onClick(View v) {
				bus.post(new DismissTermsAndConditionsRequest());

			}
		});

		setRightListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The request carries the app id, the session id, the configured email title and
				// the HTML captured by the bridge created in setConfiguration.
				bus.post(requestFactory.create(SendAgreementRequest.class).initialize(
						Utility.getAppId(getActivity()),
						plugin.getApplicationConfiguration().getSessionId().getjSessionId(),
						configMapper.get("certificatePresentmentEmailTitle").toString(),
						loadHtmlListener.getContent()
						));

			}
		});
	}
	/**
	 * Configures the web view and loads the page.
	 */
	@Override
	@SuppressLint("AddJavascriptInterface")
	protected void setConfiguration() {
		super.setConfiguration();

		// Paints the container with the configured body background color.
		webviewContainer.setBackgroundColor(this.configMapper.get("bodyBackground").toColor());

		loadHtmlListener = new LoadHtmlListener(getActivity(),webContent,baseURL);
		// The name HTMLOUT must match window.HTMLOUT in the script run in onPageFinished.
		webContent.addJavascriptInterface(loadHtmlListener, "HTMLOUT");
		termsAndConditionsLoaded = false;
		termsAndConditionsLoadingStarted = false;
		webContent.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// The flags are reset only for a new web view, so only its first page start and finish are handled.
				// Later navigation neither hides the view nor extracts the HTML again.
				if (!termsAndConditionsLoadingStarted) {
					Log.d(TAG, "Loading Url::::::::::"+url);
					hideWebView();
					termsAndConditionsLoadingStarted = true;
					super.onPageStarted(view, url, favicon);
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if(!termsAndConditionsLoaded) {
					Log.i(TAG, "Finished Loading Url::::::::::"+url);
					// Hands the inner HTML of the first body element to the bridge's processHTML,
					// which makes the content available to the send button.
					view.loadUrl("javascript:window.HTMLOUT.processHTML(document.getElementsByTagName('body')[0].innerHTML);");
					showWebView();
					termsAndConditionsLoaded = true;
					super.onPageFinished(view, url);
				}
			}
		});

		// Loaded only after the client is set, so the first page start and finish reach the
		// handlers above.
		webContent.loadUrl(pageURL);
	}
	
	@Subscribe
	public void onSendAgreementSuccess(SendAgreementResponse response) {
		// The return code is compared as a string; any other code falls through to the failure
		// alert.
		if (response.getResponse().getClientReturnHeader().getReturnCode().equals(mvcEnrollmentReturnCode)) {
			// The message template gets the profile email in place of emailAddress; the last
			// argument is the top back stack entry's name, or an empty string when any link in
			// that chain is null.
			Utility.alertOK(getActivity(),
					Utility.replaceVariable("emailAddress", plugin.getAccount().getProfile().getEmail().getEmail(), configMapper.get("certificatePresentmentEmailTermsAndConditionsSuccessMessage").toString()), false,
					(plugin!=null &&
					plugin.getFragmentController()!=null &&
					plugin.getFragmentController().getTopBackStackEntry()!=null &&
					plugin.getFragmentController().getTopBackStackEntry().getName()!=null) ?
							plugin.getFragmentController().getTopBackStackEntry().getName() : "");
		}else {
			onSendAgreementError(null);
		}
	}

	@Subscribe
	public void onSendAgreementError(SendAgreementError error) {
		// Called with null when the agreement response has an unexpected return code
		if (error != null) {
			error.setHandled();
		}
		// Keeps the dialog in Utility.lastAlertDialog, which replaces any earlier reference.
		Utility.lastAlertDialog = Utility.alertOneButtonTitle(getActivity(), 
				configMapper.get("agreementDontAcceptWarningTitle").toString(), 
				configMapper.get("certificatePresentmentEmailTermsAndConditionsFailureMessage").toString(), 
				configMapper.get("errorGlobalCloseButtonLabel").toString(),
				null,
				(plugin!=null &&
				plugin.getFragmentController()!=null &&
				plugin.getFragmentController().getTopBackStackEntry()!=null &&
				plugin.getFragmentController().getTopBackStackEntry().getName()!=null) ?
						plugin.getFragmentController().getTopBackStackEntry().getName() : "");

	}

	
	/**
	 * Shows the progress bar in place of the web view while the first page loads.
	 */
	private void hideWebView () {
		webContent.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}
	private void showWebView() {
		webContent.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}
	
}
