/*
 * Shows a web page, passed in through the fragment arguments, in a WebView with back, forward and
 * refresh buttons, a progress dialog and a low-connectivity banner. onCreateView reads the
 * arguments, configures the WebView and either loads the URL or shows the banner. onResume
 * registers a connectivity receiver and onPause unregisters it, so those two calls must stay
 * paired; the receiver reloads the page once the device is back online. The inner WebViewClient
 * sends tel: links to the dialer, reopens PDF resources in an online viewer, toggles the progress
 * dialog and shows a connection-failure alert only for errors on the main page. The isPdf flag is
 * shared state: the client sets it after one PDF redirect, and back, forward and onPause clear it.
 */
package com.ads.comenity.landing.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ads.comenity.R;
import com.ads.comenity.utility.base.MLABaseFragment;
import com.ads.comenity.utility.log.MLALogger;
import com.ads.comenity.utility.model.Theme;
import com.ads.comenity.utility.theme.MLAAlertThemeManager;
import com.ads.comenity.utility.theme.MLADataManager;
import com.ads.comenity.utility.theme.MLAThemeManager;
import com.ads.comenity.utility.util.MLAUIUtility;
import com.ads.comenity.utility.util.MLAUtility;

public class MLAWebViewFragment extends MLABaseFragment implements View.OnClickListener {

    private String TAG = MLAWebViewFragment.class.getSimpleName();
    private TextView mBackBtn, mForwardBtn;
    private ImageView mRefreshBtn;
    /**
     * mURL is the resolved address from getDataFromBundle, which may have had account-center data
     * appended; the connectivity receiver falls back to it when the WebView has no current URL.
     */
    private String mTitle, mURL;
    private WebView mWebView;
    /**
     * Set once a PDF resource has been redirected to the viewer, so the redirected load does not
     * trigger a second redirect.
     */
    private boolean isPdf;
    /**
     * Captured in onCreateView and used later by the progress dialog, the geolocation dialog and
     * the finishing checks.
     */
    private Activity activity;
    private LinearLayout mBottomlayout, mLowConnectivityLayout;
    private Button mCancelButton;
    private TextView mNotificationText;


    /**
     * The bundle must hold the title and URL keys read by getDataFromBundle, since the URL is used
     * without a null check.
     */
    public static MLAWebViewFragment newInstance(Bundle bundle) {
        MLAWebViewFragment fragment = new MLAWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // getDataFromBundle must run before the load below, because that load uses mURL.
        activity = getActivity();
        View view = inflater.inflate(R.layout.mla_web_view_template, container, false);
        getDataFromBundle();
        mWebView = (WebView) view.findViewById(R.id.mla_web_view);
        mBackBtn = (TextView) view.findViewById(R.id.mla_web_button_back);
        mForwardBtn = (TextView) view.findViewById(R.id.mla_web_button_forward);
        mRefreshBtn = (ImageView) view.findViewById(R.id.mla_web_button_refresh);
        mBottomlayout = (LinearLayout) view.findViewById(R.id.web_view_bottom_layout);
        mLowConnectivityLayout = (LinearLayout) view.findViewById(R.id.mla_optional_update_root_layout);
        mCancelButton = (Button) view.findViewById(R.id.mla_button_notification_link);
        mNotificationText = (TextView) view.findViewById(R.id.mla_text_notification_title);

        // Either a swipe wider than the listener's threshold or the cancel button hides the
        // offline banner.
        mLowConnectivityLayout.setOnTouchListener(new MLAWebViewSwipeListner());

        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLowConnectivityLayout.setVisibility(View.GONE);
            }
        });

        mBackBtn.setOnClickListener(this);
        mForwardBtn.setOnClickListener(this);
        mRefreshBtn.setOnClickListener(this);

        MLAWebViewClient mlaWebViewClient = new MLAWebViewClient();
        mWebView.getSettings().setJavaScriptEnabled(true);

        // On API 21 and above, compatibility mode lets secure pages load some insecure
        // subresources instead of blocking all of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // With this mode, cached copies are used even when stale, and the network is hit only
            // when there is no cached copy.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);

        mWebView.setWebViewClient(mlaWebViewClient);
        mWebView.setWebChromeClient(new WebChromeClient() {
            //for geo location
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // A single listener serves both buttons: only the positive button grants access,
                // and retain is false, so the page is asked again on each request.
                DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
                    }
                };
                new AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.mla_web_location_prompt, origin))
                        .setPositiveButton(R.string.mla_web_location_allow, answer)
                        .setNegativeButton(R.string.mla_web_location_deny, answer)
                        .show();
            }
        });

        // When offline, nothing is loaded here; the connectivity receiver later loads mURL because
        // the WebView then has no URL of its own.
        if (MLAUtility.isOnline(getActivity())) {
            MLAUIUtility.showProgressDialog(activity);
            mWebView.loadUrl(mURL);
        } else {
            mLowConnectivityLayout.setVisibility(View.VISIBLE);
            MLAAlertThemeManager.getInstance().setOfflineCapabilityTheme(
                    (AppCompatActivity) getActivity(), mLowConnectivityLayout,
                    mNotificationText,
                    mCancelButton);
        }
        // Runs in both branches, so the theme and button states are applied even when the page was
        // not loaded.
        setUIComponent();
        return view;
    }

    /**
     * Reads data from fragment arguments (Data Bundle)
     */
    public void getDataFromBundle() {
        // The page URL is rewritten through MLAUtility.appendAccountCenterWebUrl only when it
        // contains the card-services prefix followed by the current retailer string resource; any
        // other URL is used unchanged.
        Bundle bundle = getArguments();
        mTitle = bundle.getString("KEY_NAV_BAR_TITLE");
        String url = bundle.getString("KEY_WEB_VIEW_URL");
        if (url.contains("https://cardservices.example/" + getActivity().getString(R.string.mla_nac_current_retailer))) {
            mURL = MLAUtility.appendAccountCenterWebUrl(getActivity(), url);
        } else {
            mURL = url;
        }

        // The cast requires the host activity to be an AppCompatActivity.
        MLAThemeManager.getInstance().setToolBarTitle((AppCompatActivity) getActivity(), mTitle);
    }

    /**
     * Opens tel: links in the dialer; other urls are left to the WebView.
     * @param url url
     * @return boolean
     */
    private boolean handleUrlOverLoading(String url) {

        // The match is a substring match, not a prefix check. Returning true stops the WebView
        // from loading the link itself after the dialer intent is started; returning false lets it
        // load normally.
        if (url != null && url.contains("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(url));
            getActivity().startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Utility Method to check connection based on device version.
     * @param webView WebView
     * @param resourceRequest ResourceRequest
     * @return boolean
     */
    private boolean isConnectionFailureError(WebView webView, WebResourceRequest resourceRequest, WebResourceError webResourceError) {
        // True if no original URL exists yet, meaning the first page has not committed, or if, on
        // API 21 and above, the failing request URL equals the original URL ignoring case. For
        // example, when page A is open, a failed image on A returns false and a failure of A
        // itself returns true; the third argument is not read.
        if ((webView.getOriginalUrl() == null && getActivity() != null) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && resourceRequest.getUrl().toString() != null && resourceRequest.getUrl().toString().equalsIgnoreCase(webView.getOriginalUrl()) && getActivity() != null)) {
            return true;
        }
        return false;
    }

    /**
     * Used to check specific connection on ssl error.
     * @param webView WebView
     * @param sslError SslError
     * @return boolean
     */
    private boolean isConnectionFailureError(WebView webView, SslError sslError, WebResourceError webResourceError) {
        // Same rule as the request-based variant above, but it compares the URL carried by the SSL
        // error.
        if ((webView.getOriginalUrl() == null && getActivity() != null) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && sslError.getUrl().toString() != null && sslError.getUrl().toString().equalsIgnoreCase(webView.getOriginalUrl()) && getActivity() != null)) {
            return true;
        }
        return false;
    }

    /**
     * Override WebView client event to handle event
     */
    public class MLAWebViewClient extends WebViewClient {

        /**
         * The deprecated string overload and the request overload both send the URL through
         * handleUrlOverLoading, so tel: handling works on old and new API levels.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return handleUrlOverLoading(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrlOverLoading(request.getUrl().toString());
        }

        /**
         * Runs for every resource the page loads, and the check is a case-sensitive suffix check.
         * The redirected viewer URL embeds the PDF address and also ends in "pdf", so without the
         * isPdf flag it would be redirected again.
         */
        @Override
        public void onLoadResource(WebView view, String url) {
            //open pdf resources through the Google Drive viewer
            if (!isPdf && url.endsWith("pdf")) {
                Log.e("onLoadResource", url);
                isPdf = true;
                String pdfUrl;
                // If the URL already has the viewer prefix it is loaded as it is, so the prefix is
                // never doubled.
                if (url.contains("https://drive.google.com/viewerng/viewer?embedded=true&url=")) {
                    pdfUrl = url;
                } else {
                    pdfUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + url;
                }
                Log.e("pdfUrl", pdfUrl);
                mWebView.loadUrl(pdfUrl);
            }
        }

        /**
         * Always returns the default response, so requests are not intercepted.
         */
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                request.hasGesture();
            }
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * The buttons are refreshed at both page start and page finish, because the history and
         * whether back or forward is possible change across a navigation.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            MLALogger.d(TAG, url);
            super.onPageStarted(view, url, favicon);
            setNavigationTextColor();
            MLAUIUtility.showProgressDialog(activity);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The dialog is hidden only while the activity is still alive; a page that finishes
            // after the activity is finishing leaves it alone.
            if (activity != null && !activity.isFinishing()) {
                MLAUIUtility.hideProgressDialog();
            }
            setNavigationTextColor();
        }

        /**
         * Shows the connection failure alert when the main page fails to load, also the first one,
         * before the web view has an original URL.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (failingUrl != null && (view.getOriginalUrl() == null || failingUrl.equalsIgnoreCase(view.getOriginalUrl())) && getActivity() != null && !getActivity().isFinishing()) {
                MLAAlertThemeManager.getInstance().showConnectionFailureAlert((AppCompatActivity) getActivity());
            }
        }

        /**
         * Forwards resource errors to the older onReceivedError variant.
         */
        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Checks the request against the main page first, then hands its code, description and
            // URL to the legacy callback, which compares the failing URL with the original URL
            // again before showing the alert.
            if (isConnectionFailureError(view, request, null) && getActivity() != null && !getActivity().isFinishing()) {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

        /**
         * HTTP status errors, for example a 404 returned for the main page itself, show the same
         * connection-failure alert; status errors on subresources do not.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (isConnectionFailureError(view, request, null) && getActivity() != null && !getActivity().isFinishing()) {
                MLAAlertThemeManager.getInstance().showConnectionFailureAlert((AppCompatActivity) getActivity());
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // The default handling cancels the load; the primary error code is logged and the
            // alert is shown only when the failure is on the main page.
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            MLALogger.e(TAG, "URL: " + sslError.getUrl() + "  SSL Primary Error : " + sslError.getPrimaryError());
            if (isConnectionFailureError(webView, sslError, null) && getActivity() != null && !getActivity().isFinishing()) {
                MLAAlertThemeManager.getInstance().showConnectionFailureAlert((AppCompatActivity) getActivity());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mla_web_button_back:
                if (mWebView.canGoBack()) {
                    // isPdf is cleared before moving through history so that a PDF reached on the
                    // next page can be redirected again.
                    isPdf = false;
                    mWebView.goBack();
                }
                break;

            case R.id.mla_web_button_forward:
                if (mWebView.canGoForward()) {
                    isPdf = false;
                    mWebView.goForward();
                }
                break;

            case R.id.mla_web_button_refresh:
                // When offline, refresh hides any progress dialog that is showing and shows the
                // themed banner instead of reloading.
                if (MLAUtility.isOnline(getActivity())) {
                    MLAUIUtility.showProgressDialog(getActivity());
                    mWebView.reload();
                } else {
                    MLAUIUtility.hideProgressDialog();
                    mLowConnectivityLayout.setVisibility(View.VISIBLE);
                    MLAAlertThemeManager.getInstance().setOfflineCapabilityTheme(
                            (AppCompatActivity) getActivity(), mLowConnectivityLayout,
                            mNotificationText,
                            mCancelButton);
                }
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        isPdf = false;
        // The receiver must be unregistered here because onResume registers it on every resume;
        // unregistering a receiver that is not registered throws an IllegalArgumentException.
        getActivity().unregisterReceiver(networkReceiver);
    }

    /**
     * Applies the theme to the bottom bar and navigation buttons.
     */
    private void setUIComponent() {
        MLAThemeManager.getInstance().setThemeForWebViewFragment(getActivity(), mBottomlayout, mBackBtn, mForwardBtn, mRefreshBtn);
        // Passes callBackInterface to the optional-update prompt, which is shown once the view is
        // built.
        MLAAlertThemeManager.getInstance().showOptionalUpdate((AppCompatActivity) getActivity(), callBackInterface);
        setNavigationTextColor();
    }

    /**
     * Dims the back and forward buttons when they cannot navigate.
     */
    private void setNavigationTextColor() {
        // The theme is read before the isAdded check, so the data manager's model must already be
        // populated whenever a page event fires.
        Theme theme = MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme();
        // WebView callbacks can arrive after the fragment is detached, and the buttons are updated
        // only while it is added.
        if (isAdded()) {
            if (mWebView.canGoBack()) {
                mBackBtn.setTextColor(MLAThemeManager.parseColor(theme.getNavigationBarTitleColor()));
                mBackBtn.setAlpha(1.0f);
            } else {
                mBackBtn.setTextColor(MLAThemeManager.parseColor(theme.getNavigationBarTitleColor()));
                // Both states use the same title color; only the alpha differs, 1.0 when
                // navigation is possible and 0.7 when it is not.
                mBackBtn.setAlpha(0.7f);
            }
            if (mWebView.canGoForward()) {
                mForwardBtn.setTextColor(MLAThemeManager.parseColor(theme.getNavigationBarTitleColor()));
                mForwardBtn.setAlpha(1.0f);
            } else {
                mForwardBtn.setTextColor(MLAThemeManager.parseColor(theme.getNavigationBarTitleColor()));
                mForwardBtn.setAlpha(0.7f);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // CONNECTIVITY_ACTION is sticky, so the receiver gets the current state as soon as it is
        // registered.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(networkReceiver, filter);
    }

    /**
     * Check the Internet connection and take Action.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The first sticky broadcast after registering is ignored unless the offline banner is
            // showing. A fragment that resumes online with the banner hidden does not reload,
            // while one opened offline loads its page as soon as any online broadcast arrives.
            if (MLAUtility.isOnline(context) && (!isInitialStickyBroadcast() || mLowConnectivityLayout.getVisibility() == View.VISIBLE)) {
                MLAUIUtility.showProgressDialog(activity);
                mLowConnectivityLayout.setVisibility(View.INVISIBLE);
                // Reloads the page the user was on if the WebView has a URL; otherwise it loads
                // the original mURL, as after an offline start.
                if (mWebView.getUrl() != null && !mWebView.getUrl().isEmpty()) {
                    mWebView.loadUrl(mWebView.getUrl());
                } else {
                    mWebView.loadUrl(mURL);
                }
            }
        }
    };

    /**
     * Detects a horizontal swipe on the offline banner and hides the banner in either direction.
     */
    class MLAWebViewSwipeListner implements View.OnTouchListener {
        private float downX;
        private float upX;
        /**
         * The threshold is in pixels, because MotionEvent.getX reports pixels.
         */
        static final int MIN_DISTANCE = 100;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getX();
                    // Returning true on ACTION_DOWN is needed for the view to receive the matching
                    // ACTION_UP.
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    upX = event.getX();
                    // For example, down at x=300 and up at x=150 gives 150, more than 100, so the
                    // banner is hidden; down at 300 and up at 250 gives 50, so the touch is not
                    // consumed. A distance of exactly 100 also does not count.
                    float deltaX = downX - upX;

                    // swipe horizontal?
                    if (Math.abs(deltaX) > MIN_DISTANCE) {
                        // left or right
                        if (deltaX < 0) {
                            mLowConnectivityLayout.setVisibility(View.GONE);
                            return true;
                        }
                        if (deltaX > 0) {
                            mLowConnectivityLayout.setVisibility(View.GONE);
                            return true;
                        }
                    } else {
                        return false;
                    }
                    break;
                }
            }
            return false;
        }
    }
}
