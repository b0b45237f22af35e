/*
 * Shows an in-app browser page with its own top bar (title, close) and bottom bar (back, forward,
 * refresh), plus an offline banner. onCreateView hides the action bar, reads the title and URL
 * from the arguments, wires the buttons and web settings, then loads the URL if online or shows
 * the banner if not. MLAWebViewClient shows and hides the progress dialog, dims the history
 * buttons, sends phone links to the dialer, opens PDFs in an online document viewer and raises
 * connection alerts. networkReceiver is registered from onResume to onPause and reloads the page
 * once connectivity returns. mURL, isPdf and the banner's visibility are shared between these
 * paths.
 */
package com.ads.comenity.landing.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class MLAInnerWebViewFragment extends MLABaseFragment implements View.OnClickListener {

    private WebView mWebView;
    private TextView mBackBtn, mForwardBtn, mCloseBtn, mTitleTextView;
    private String mURL;
    private String TAG = MLAInnerWebViewFragment.class.getSimpleName();
    private String mTitle;
    private ImageView mRefreshBtn;
    private RelativeLayout mTopBarLayout;
    private LinearLayout mBottomlayout;
    /**
     * Cached in onCreateView and used by the client callbacks to show the progress dialog and to
     * check whether the host is finishing.
     */
    private Activity activity;
    private LinearLayout mLowConnectivityLayout;
    private Button mCancelButton;
    private TextView mNotificationText;
    /**
     * Set when a PDF has been redirected to the document viewer so the redirect happens only once.
     * Back and forward clear it so the next PDF is redirected again.
     */
    private boolean isPdf;

    public static MLAInnerWebViewFragment newInstance(Bundle bundle) {

        MLAInnerWebViewFragment mlaInnerWebViewFragment = new MLAInnerWebViewFragment();
        mlaInnerWebViewFragment.setArguments(bundle);
        return mlaInnerWebViewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        activity = getActivity();


        // The action bar is hidden while this page shows its own top bar. The close button shows
        // it again.
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        }

        View rootView = layoutInflater.inflate(R.layout.mla_web_view_activity_layout, viewGroup, false);

        // Must run before the load further down and before setUIComponent, since it sets mURL and
        // mTitle.
        getDataFromBundle();

        mWebView = (WebView) rootView.findViewById(R.id.mla_web_view);
        mBackBtn = (TextView) rootView.findViewById(R.id.mla_web_button_back);
        mForwardBtn = (TextView) rootView.findViewById(R.id.mla_web_button_forward);
        mRefreshBtn = (ImageView) rootView.findViewById(R.id.mla_web_button_refresh);
        mBottomlayout = (LinearLayout) rootView.findViewById(R.id.webview_bottom_layout);
        mLowConnectivityLayout = (LinearLayout) rootView.findViewById(R.id.mla_optional_update_root_layout);
        mCancelButton = (Button) rootView.findViewById(R.id.mla_button_notification_link);
        mNotificationText = (TextView) rootView.findViewById(R.id.mla_text_notification_title);
        mCloseBtn = (TextView) rootView.findViewById(R.id.mla_web_button_close);
        mTitleTextView = (TextView) rootView.findViewById(R.id.toobar_title);
        mTopBarLayout = (RelativeLayout) rootView.findViewById(R.id.top_nav_bar);

        // Lets a horizontal swipe dismiss the offline banner, as the cancel button does below.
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
        mCloseBtn.setOnClickListener(this);
        // JavaScript, DOM storage, app cache and database storage are all enabled for the pages
        // shown here.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed content setting only exists from Lollipop, hence the version check.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it is stale, and goes to the
            // network only when nothing is cached.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // Set before any loadUrl so the first page's start, finish and error callbacks reach this
        // client.
        mWebView.setWebViewClient(new MLAWebViewClient());

        // When offline nothing is loaded. The web view then has no URL, so networkReceiver falls
        // back to mURL once the device is back online.
        if (MLAUtility.isOnline(getActivity())) {

            MLAUIUtility.showProgressDialog(activity);
            mWebView.loadUrl(mURL);
        } else {

            mLowConnectivityLayout.setVisibility(View.VISIBLE);
            //show no network error alert
            MLAAlertThemeManager.getInstance().setOfflineCapabilityTheme(getActivity(), mLowConnectivityLayout, mNotificationText, mCancelButton);

        }


        setUIComponent();

        return rootView;
    }

    /**
     * Records x on touch down and compares it on touch up. Horizontal travel of more than
     * MIN_DISTANCE in either direction hides the banner. For example, down at 300 and up at 150
     * gives deltaX 150, which hides it, while down at 300 and up at 250 gives 50, which returns
     * false.
     */
    class MLAWebViewSwipeListner implements View.OnTouchListener {
        /**
         * Measured in the same pixel units as MotionEvent.getX.
         */
        static final int MIN_DISTANCE = 100;
        private float downX, upX;

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getX();
                    // Consuming ACTION_DOWN is what makes the view deliver the matching ACTION_UP
                    // to this listener.
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    upX = event.getX();
                    float deltaX = downX - upX;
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
                        return false; // We don't consume the event
                    }
                    return false;
                }

            }

            return false;
        }

    }

    /**
     * Expects arguments holding both keys. If the URL is missing, contains throws on null.
     */
    public void getDataFromBundle() {
        Bundle bundle = getArguments();
        mTitle = bundle.getString("KEY_NAV_BAR_TITLE");
        String url = bundle.getString("KEY_WEB_VIEW_URL");
        // URLs under the account-center address for the current retailer get extra data added by
        // appendAccountCenterWebUrl, and any other URL is used as given.
        if (url.contains("https://cardservices.example/" + getActivity().getString(R.string.mla_nac_current_retailer))) {
            mURL = MLAUtility.appendAccountCenterWebUrl(getActivity(), url);
        } else {
            mURL = url;
        }
    }

    class MLAWebViewClient extends WebViewClient {

        /**
         * This older overload is used on API levels below 24, and the request-based one below is
         * used from API 24. Both share handleUrlOverLoading.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return handleUrlOverLoading(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrlOverLoading(request.getUrl().toString());
        }

        @Override
        public void onLoadResource(WebView view, final String url) {

            //Load pdf through the online document viewer
            if (!isPdf && url.endsWith("pdf")) {
                isPdf = true;
                String pdfURL;

                if (url.contains("https://drive.google.com/viewerng/viewer?embedded=true&url=")) {
                    pdfURL = url;
                } else {
                    pdfURL = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + url;
                }
                mWebView.loadUrl(pdfURL);
            }
        }

        @TargetApi(21)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                request.hasGesture();
            }

            // Returning the default response means no request is replaced here.
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            MLALogger.d(TAG, url);
            super.onPageStarted(view, url, favicon);
            // Button alpha is refreshed on each page start and finish, as history changes with
            // navigation.
            setNavigationTextColor();
            MLAUIUtility.showProgressDialog(activity);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Hides the progress dialog only while the host is alive, since this callback can
            // arrive after the activity starts finishing.
            if (activity != null && !activity.isFinishing()) {
                MLAUIUtility.hideProgressDialog();
            }
            setNavigationTextColor();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only a failure of the page the web view started with, or of the first page before it
            // has an original URL, shows the alert; failed sub resources are ignored.
            if (failingUrl != null && (view.getOriginalUrl() == null || failingUrl.equalsIgnoreCase(view.getOriginalUrl()))) {

                if (getActivity() != null && !getActivity().isFinishing()) {
                    MLAAlertThemeManager.getInstance().showConnectionFailureAlert((AppCompatActivity) getActivity());
                }
            }
        }

        /**
         * Delivers the API 23 error form to the legacy overload above, which checks the failing
         * URL against the original URL again before alerting.
         */
        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (isConnectionFailureError(view, request, null)) {

                if (getActivity() != null && !getActivity().isFinishing()) {
                    onReceivedError(view, error.getErrorCode(), error.getDescription()
                            .toString(), request.getUrl()
                            .toString());
                }
            }
        }

        /**
         * HTTP error responses raise the alert only when isConnectionFailureError accepts the
         * request, so errors on sub resources are ignored.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (isConnectionFailureError(view, request, null)) {

                if (getActivity() != null && !getActivity().isFinishing()) {
                    MLAAlertThemeManager.getInstance().showConnectionFailureAlert((AppCompatActivity) getActivity());
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            // The default WebViewClient handling cancels the load, so the page with a certificate
            // error is not shown.
            super.onReceivedSslError(view, handler, error);
            MLALogger.e(TAG, "URL : " + error.getUrl() + "  SSL Primary Error : " + error.getPrimaryError());
            if (isConnectionFailureError(view, error, null)) {

                if (getActivity() != null && !getActivity().isFinishing()) {
                    MLAAlertThemeManager.getInstance().showConnectionFailureAlert((AppCompatActivity) getActivity());
                }
            }
        }

    }

    /**
     * Any URL containing "tel:" opens the dialer with that URI and returns true, so the web view
     * does not load it. Any other URL returns false and loads in the web view.
     */
    private boolean handleUrlOverLoading(String url) {
        if (url != null && url.contains("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(url));
            getActivity().startActivity(intent);

            return true;
        } else {
            return false;
        }
    }

    private boolean isConnectionFailureError(WebView view, WebResourceRequest req, WebResourceError err) {
        return (view.getOriginalUrl() == null && getActivity() != null) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && req.getUrl()
                .toString() != null && req.getUrl()
                .toString()
                .equalsIgnoreCase(view.getOriginalUrl()) && getActivity() != null);
    }

    /**
     * Same rule as above, applied to the URL carried by an SSL error.
     */
    private boolean isConnectionFailureError(WebView view, SslError req, WebResourceError err) {
        return (view.getOriginalUrl() == null && getActivity() != null) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && req.getUrl()
                .toString() != null && req.getUrl()
                .toString()
                .equalsIgnoreCase(view.getOriginalUrl()) && getActivity() != null);
    }

    /**
     * Handles the four bar buttons registered in onCreateView. The banner's cancel button has its
     * own listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mla_web_button_back:
                //Back
                if (mWebView.canGoBack()) {
                    isPdf = false;
                    mWebView.goBack();
                }
                break;
            case R.id.mla_web_button_forward:
                //Forward
                if (mWebView.canGoForward()) {
                    isPdf = false;
                    mWebView.goForward();
                }
                break;
            case R.id.mla_web_button_close:
                // Restores the action bar hidden in onCreateView before leaving through the
                // activity's back handling.
                if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                }
                getActivity().onBackPressed();
                break;
            case R.id.mla_web_button_refresh:
                //Refresh
                if (MLAUtility.isOnline(getActivity())) {
                    MLAUIUtility.showProgressDialog(getActivity());
                    mWebView.reload();
                } else {
                    MLAUIUtility.hideProgressDialog();
                    mLowConnectivityLayout.setVisibility(View.VISIBLE);
                    //show no network error alert
                    MLAAlertThemeManager.getInstance().setOfflineCapabilityTheme(getActivity(), mLowConnectivityLayout, mNotificationText, mCancelButton);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Sets the title, themes both bars and the history buttons, offers an optional update, and
     * then sets the initial button state.
     */
    private void setUIComponent() {
        mTitleTextView.setText(mTitle);


        MLAThemeManager.getInstance().setThemeForInnerWebViewFragment(getActivity(), mBottomlayout, mBackBtn, mForwardBtn, mTopBarLayout, mTitleTextView, mCloseBtn, mRefreshBtn);
        MLAAlertThemeManager.getInstance().showOptionalUpdate((AppCompatActivity) getActivity(), callBackInterface);
        setNavigationTextColor();
    }

    /**
     * Both history buttons keep the theme's title colour. Alpha is 1 when that history step is
     * possible and 0.7 otherwise, so they look disabled. The isAdded check skips the update for
     * client callbacks that arrive when the fragment is no longer attached.
     */
    private void setNavigationTextColor() {
        Theme theme = MLADataManager.getMLABaseDataModel().getMLACardAppData().getTheme();

        if (isAdded()) {
            if (mWebView.canGoBack()) {
                mBackBtn.setTextColor(MLAThemeManager.parseColor(theme.getNavigationBarTitleColor()));
                mBackBtn.setAlpha(1f);
            } else {
                mBackBtn.setTextColor(MLAThemeManager.parseColor(theme.getNavigationBarTitleColor()));
                mBackBtn.setAlpha(0.7f);
            }
            if (mWebView.canGoForward()) {
                mForwardBtn.setTextColor(MLAThemeManager.parseColor(theme.getNavigationBarTitleColor()));
                mForwardBtn.setAlpha(1f);
            } else {
                mForwardBtn.setTextColor(MLAThemeManager.parseColor(theme.getNavigationBarTitleColor()));
                mForwardBtn.setAlpha(0.7f);
            }
        }
    }


    /**
     * Fires when connectivity changes. Once online it hides the banner and reloads the current
     * page, or mURL if nothing has loaded yet. The connectivity handed over on registering (the
     * initial sticky broadcast) only counts while the offline banner shows.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MLAUtility.isOnline(context) && (!isInitialStickyBroadcast() || mLowConnectivityLayout.getVisibility() == View.VISIBLE)) {
                mLowConnectivityLayout.setVisibility(View.GONE);
                MLAUIUtility.showProgressDialog(activity);
                // Reloading the current URL keeps the user on the page they reached. mURL is used
                // only when nothing has loaded yet, such as when the page opened offline.
                if (mWebView.getUrl() != null && !mWebView.getUrl().isEmpty()) {
                    mWebView.loadUrl(mWebView.getUrl());
                } else {
                    mWebView.loadUrl(mURL);
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered in onResume and unregistered in onPause, so it is registered once while the
        // page is in front.
        getActivity().registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so broadcasts stop while the page is not in
        // front.
        getActivity().unregisterReceiver(networkReceiver);
    }

    //Web View Reload
    public void reload(String url) {
        mURL = url;
        mTitle = "";

        mWebView.loadUrl(mURL);

        mTitleTextView.setText(mTitle);
    }

}
