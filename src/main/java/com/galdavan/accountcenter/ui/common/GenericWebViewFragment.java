/*
 * Shows a web page, or a raw HTML string, inside the fragment's web view, with an optional action
 * bar and an optional back/forward/refresh bar. The static factories put every setting into the
 * arguments bundle, onCreate reads them back into fields, and onCreateView finds the views and
 * then calls setConfiguration, which chooses how the content is loaded. An http URL is either
 * loaded directly through ADSNACWebViewClient, or loaded into a hidden second web view whose body
 * HTML is passed to LoadHtmlListener and loaded back into the visible view. Every page start and
 * finish switches between the web view and the progress bar, and finished pages also refresh the
 * navigation buttons.
 */
package com.galdavan.accountcenter.ui.common;

import ads.javax.inject.Inject;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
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
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ADSWebView;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.WebViewNavigationView;
import com.galdavan.accountcenter.ui.view.interfaces.WebViewNavButton;
import com.galdavan.accountcenter.ui.view.interfaces.WebViewNavigationPressed;
import com.galdavan.accountcenter.utility.FragmentUtility;
import com.galdavan.accountcenter.utility.Utility;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A generic, reusable fragment that displays a web page or html content.
 */
public class GenericWebViewFragment extends ADSNACFragment {
    /**
     * Bundle keys shared by the factories and onCreate; onCreate reads only keys written under
     * these same names.
     */
    public static final String PAGE_NAME = "PAGE_NAME";

    private final String TAG = GenericWebViewFragment.class.getSimpleName();

    public static final String URL_KEY = "URL";

    public static final String TITLE_KEY = "TITLE";

    protected static final String ENABLE_NAVIGATION = "ENABLE_NAVIGATION";

    protected static final String STRIP_CONTENT = "STRIP_CONTENT";

    protected static final String ENABLE_ACTION_BAR = "ENABLE_ACTION_BAR";

    protected static final String ID_KEY = "ID";

    protected Context context;

    protected ADSWebView webContent;

    protected RelativeLayout wrapper;

    /**
     * Created only for http URLs in setConfiguration and exposed to JavaScript as "HTMLOUT" on the
     * hidden web view.
     */
    protected LoadHtmlListener loadHtmlListener;

    protected String pageURL;

    /**
     * Scheme plus "://" plus host of pageURL, built in onCreate; port, path and query are dropped.
     * It stays null when pageURL does not parse as a URL.
     */
    protected String baseURL;

    protected String title;

    /**
     * These defaults hold only if there are no arguments; with arguments, a missing boolean key
     * reads as false.
     */
    protected boolean enableNavigation = false;

    protected boolean stripHtmlContent = false;

    protected boolean enableActionBar = true;

    protected WebViewNavigationView navigationView;

    protected ProgressBar progressBar;

    protected WebViewClient mWebViewClient;

    /**
     * CSS class that LoadHtmlListener wraps around stripped content; an empty or null value means
     * no wrapper.
     */
    protected String pageId;

    protected String pageName;

    @Inject
    FragmentUtility fragmentUtility;

    /**
     * Factory method for GenericWebViewFragment:newinstance with definition for arguements
     *
     * @param url      complete url path for the page
     * @param title    name to be displayed at the action bar
     * @param pageName page name used for analytics
     * @return new instance of GenericWebViewFragment with arguments
     */
    public static GenericWebViewFragment newInstance(String url, String title,
                                                     String pageName) {
        // Navigation bar off, body stripping on, action bar on.
        return newInstance(url, title, pageName, false, true, true);
    }

    /**
     * Factory method for GenericWebViewFragment:newinstance with definition for arguements
     *
     * @param url               complete url path for the page
     * @param title             name to be displayed at the action bar
     * @param pageName          page name used for analytics
     * @param enableActionBar   Boolean to enable action bar.
     *
     * @return new instance of GenericWebViewFragment with arguments
     */
    public static GenericWebViewFragment newInstance(String url, String title,
                                                     String pageName,
                                                     Boolean enableActionBar) {
        // Same as the three-argument factory, but the caller chooses whether the action bar is
        // shown.
        return newInstance(url, title, pageName, false, true, enableActionBar);
    }

    /**
     * Factory method for GenericWebViewFragment:newinstance with definition for arguements
     *
     * @param url               complete url path for the page
     * @param title             name to be displayed at the action bar
     * @param pageName          page name used for analytics
     * @param enableNavigation  Boolean to enable the back, forward and refresh navigation bar.
     * @param stripContent      Boolean to strip html elements other than body.
     * @param enableActionBar   Boolean to enable action bar.
     *
     * @return new instance of GenericWebViewFragment with arguments
     */
    public static GenericWebViewFragment newInstance(String url, String title,
                                                     String pageName,
                                                     Boolean enableNavigation,
                                                     Boolean stripContent,
                                                     Boolean enableActionBar) {
        // The Boolean parameters are unboxed by putBoolean, so a null value throws.
        GenericWebViewFragment genericWebViewFragment = new GenericWebViewFragment();
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        args.putString(TITLE_KEY, title);
        args.putString(PAGE_NAME, pageName);
        args.putBoolean(ENABLE_NAVIGATION, enableNavigation);
        args.putBoolean(STRIP_CONTENT, stripContent);
        args.putBoolean(ENABLE_ACTION_BAR, enableActionBar);
        genericWebViewFragment.setArguments(args);
        return genericWebViewFragment;
    }

    /**
     * Factory method for GenericWebViewFragment:newinstance with definition for arguements
     *
     * @param url      url for the page
     * @param title    title for the action bar
     * @param pageName page name used for analytics
     * @param id       css class wrapped around the stripped content
     * @return GenericWebViewFragment the new instance of the fragment with argurments
     */
    public static GenericWebViewFragment newInstance(String url, String title,
                                                     String pageName,
                                                     String id) {
        // ENABLE_NAVIGATION is never written here, so onCreate reads it as false; stripping is
        // always on, so the page goes through the hidden web view and is wrapped in a div with
        // class id.
        GenericWebViewFragment genericWebViewFragment = new GenericWebViewFragment();
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        args.putString(TITLE_KEY, title);
        args.putString(ID_KEY, id);
        args.putString(PAGE_NAME, pageName);
        args.putBoolean(STRIP_CONTENT, true);
        args.putBoolean(ENABLE_ACTION_BAR, true);
        genericWebViewFragment.setArguments(args);
        return genericWebViewFragment;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            pageURL = args.getString(URL_KEY);
            title = args.getString(TITLE_KEY);
            enableNavigation = args.getBoolean(ENABLE_NAVIGATION);
            stripHtmlContent = args.getBoolean(STRIP_CONTENT);
            enableActionBar = args.getBoolean(ENABLE_ACTION_BAR);
            pageId = args.getString(ID_KEY);
            pageName = args.getString(PAGE_NAME);

            // Only baseURL depends on this parse; a malformed URL is logged and the fragment still
            // loads, with baseURL left null.
            try {
                URL url = new URL(pageURL);
                baseURL = url.getProtocol() + "://" + url.getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        context = getActivity();
        // The screen is tracked only when a non-empty page name was supplied.
        if (pageName != null && !pageName.equals("")) {
            mAnalytics.trackState(pageName);
        }
        this.view = inflater.inflate(R.layout.ads_fragment_generic_webview, container, false);
        FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);
        mParams.topMargin = 0;
        view.setLayoutParams(mParams);
        webContent = (ADSWebView) view.findViewById(R.id.adsnac_genericwebview_wv_content);
        wrapper = (RelativeLayout) view.findViewById(R.id.adsnac_genericwebview_rl_wrapper);
        navigationView = (WebViewNavigationView) view.findViewById(R.id.adsnac_genericwebview_webnav_navigation);
        progressBar = (ProgressBar) view.findViewById(R.id.adsnac_genericwebview_progress);

        // With navigation on, the navigation view is made visible and the web view gets a 48dp
        // bottom margin. Otherwise the margin is set to 0 so the web view takes the full height.
        if (enableNavigation) {
            navigationView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) webContent.getLayoutParams();
            layoutParams.bottomMargin = Utility.dpToPx(48);
            webContent.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) webContent.getLayoutParams();
            layoutParams.bottomMargin = 0;
            webContent.setLayoutParams(layoutParams);
        }
        // Order matters: setConfiguration uses context, wrapper and webContent assigned above, and
        // setClickListeners needs navigationView.
        setConfiguration();
        setClickListeners();
        // The action bar is hidden first; onAnimationEnded then shows it again only when
        // enableActionBar is true.
        hideActionBar();
        onAnimationEnded();

        // Without an action bar there is no back button listener
        if (!enableActionBar) {
            setLeftListener(null);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets up the action bar when it is enabled. The left button steps back through web history
     * first and leaves the fragment only when there is no history left. The back-navigation action
     * is tracked only in that leaving case, as "<pageName>:Back".
     */
    @Override
    protected void onAnimationEnded() {
        if (enableActionBar) {
            showActionBar();
            setActionBarTitle(title);
            setActionBarTransparent(false);
            setLeftListener(new ActionBarView.LeftButtonOnClickListener() {

                @Override
                public void onClick(View view) {
                    if (webContent.canGoBack()) {
                        webContent.goBack();
                    } else {
                        goBack();
                        if (GenericWebViewFragment.this.pageName != null &&
                                !GenericWebViewFragment.this.pageName.equals("")) {
                            mAnalytics.trackAction("nac.navElementSelected",
                                    GenericWebViewFragment.this.pageName + ":Back");
                        }
                    }
                    // Runs on both paths, so any open keyboard closes whether the page or the
                    // fragment went back.
                    fragmentUtility.hideKeyboard(view);
                }
            });
            setRightListener(null);
        } else {
            hideActionBar();
        }
    }

    @Override
    public void onAnimationStarted() {
    }

    /**
     * Sends each button on the navigation bar to its handler; unknown buttons are ignored.
     */
    private void setClickListeners() {

        navigationView.setWebViewNavigationPressedListener(new WebViewNavigationPressed() {

            @Override
            public void onWebViewNavigationPressed(WebViewNavButton button) {
                switch (button) {
                    case BACK:
                        handleBackButton();
                        break;
                    case FORWARD:
                        handleForwardButton();
                        break;
                    case REFRESH:
                        handleRefreshButton();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    private void handleRefreshButton() {
        webContent.reload();
    }

    /**
     * Changes button states right after the history step; onPageFinished sets both buttons again
     * once the page loads.
     */
    private void handleForwardButton() {
        webContent.goForward();

        if (!webContent.canGoForward()) {
            navigationView.disableForwardButton();
        }

        if (webContent.canGoBack()) {
            navigationView.enableBackButton();
        }
    }

    /**
     * The mirror of handleForwardButton: after going back, back may become disabled and forward
     * becomes enabled.
     */
    private void handleBackButton() {
        webContent.goBack();

        if (!webContent.canGoBack()) {
            navigationView.disableBackButton();
        }

        if (webContent.canGoForward()) {
            navigationView.enableForwardButton();
        }
    }

    /**
     * Picks one of three load paths. A pageURL that does not start with "http" (which also covers
     * https) is treated as HTML content. An http URL with stripping on is loaded into a hidden
     * temporary web view. Any other http URL is loaded straight into webContent.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void setConfiguration() {
        super.setConfiguration();
        // A new temporary web view is made on every call, but it is only attached and used on the
        // stripping path.
        final ADSWebView tempWebView = new ADSWebView(context);
        wrapper.setBackgroundColor(configMapper.get("bodyBackground").toColor());
        if (pageURL.startsWith("http")) {
            // A non-empty pageId makes LoadHtmlListener wrap the body in a div of that class;
            // otherwise the three-argument constructor passes an empty class.
            if (pageId != null && !pageId.isEmpty()) {
                loadHtmlListener = new LoadHtmlListener(getActivity(), webContent, baseURL, pageId);
            } else {
                loadHtmlListener = new LoadHtmlListener(getActivity(), webContent, baseURL);
            }
            tempWebView.getSettings().setJavaScriptEnabled(true);
            // The name "HTMLOUT" must match window.HTMLOUT in the script run in onPageFinished
            // below; JavaScript must be enabled for that script to run.
            tempWebView.addJavascriptInterface(loadHtmlListener, "HTMLOUT");
            tempWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    Log.d(TAG, "Loading Url::::::::::" + url);
                    // While the hidden view loads, the visible view is replaced by the progress
                    // bar.
                    hideWebView();
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    Log.i(TAG, "Finished Loading Url::::::::::" + url);
                    // Sends the first body element's innerHTML to LoadHtmlListener.processHTML,
                    // which loads the processed HTML into webContent. The visible view is shown
                    // and the temporary view is removed without waiting for that call to finish.
                    view.loadUrl("javascript:window.HTMLOUT.processHTML(document.getElementsByTagName('body')[0]" +
                            ".innerHTML);");
                    showWebView();
                    wrapper.removeView(tempWebView);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description,
                                            String failingUrl) {
                    // On a load error the visible view is shown again, so the progress bar does
                    // not stay up.
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    showWebView();
                }
            });
            // webContent always gets this client, so links tapped in shown or stripped content go
            // through shouldOverrideUrlLoading.
            mWebViewClient = new ADSNACWebViewClient();
            webContent.setWebViewClient(mWebViewClient);
            if (stripHtmlContent) {
                // Load the html content in a webview which is not displayed on the screen
                tempWebView.setVisibility(View.GONE);
                wrapper.addView(tempWebView);
                tempWebView.loadUrl(pageURL);
            } else {
                // For URLs containing these substrings, on API 19 (KITKAT) and above, the web
                // view's own layout listener is added to its view tree before loading.
                if (pageURL.contains("taivara") || pageURL.contains("acquire") || pageURL.contains("apply")) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= Build.VERSION_CODES.KITKAT) {
                        webContent.getViewTreeObserver().addOnGlobalLayoutListener(webContent.onGlobalLayoutListener);
                    }
                }
                webContent.loadUrl(pageURL);
            }
        } else {
            // Here pageURL holds HTML, not a URL. It is passed through the styles template, and
            // relative references resolve against the app's assets folder.
            webContent.loadDataWithBaseURL("file:///android_asset/",
                    Utility.applyTemplate(context, pageURL,
                            configMapper.get("styles").toString()),
                    "text/html", "utf-8", null);
        }
    }

    /**
     * Handles links inside webContent and keeps the spinner, the visibility and the navigation
     * buttons in line with page loads.
     */
    protected class ADSNACWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "Loading URL");
            // PDF links: on API levels 19 and 20 the document is loaded in this view through a web
            // viewer prefix; on other levels it is opened outside the app by
            // openPDFThroughGoogleDrive.
            if (url.endsWith(".pdf")) {
                int version = Build.VERSION.SDK_INT;
                if (version > 18 && version < Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl("http://docs.google.com/gview?embedded=true&url=" + url);
                } else {
                    openPDFThroughGoogleDrive(context, url);
                }
            } else if (url.startsWith("mailto:")) {
                // Only the recipient from the mailto link is copied into a send intent, and the
                // user picks an app from a chooser.
                MailTo mailTo = MailTo.parse(url);
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("application/octet-stream");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]
                        {
                                mailTo.getTo()
                        });

                startActivity(Intent.createChooser(i, "Send Email Using: "));
            } else if (url.startsWith("tel:")) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(dialIntent);
                return true;
            } else {
                // Every other URL loads in this same view. Since every branch returns true, the
                // client always handles loading itself.
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Keep the page visible for taivara and acquire URLs.
            if (!url.contains("taivara") && !url.contains("acquire")) {
                hideWebView();
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // Button states are refreshed after every finished load, which also covers links
            // followed inside the page, not just bar presses.
            if (enableNavigation) {

                if (webContent.canGoBack()) {
                    navigationView.enableBackButton();
                } else {
                    navigationView.disableBackButton();
                }

                if (webContent.canGoForward()) {
                    navigationView.enableForwardButton();
                } else {
                    navigationView.disableForwardButton();
                }
            }
            // For taivara and acquire URLs the page was never hidden, so only the spinner is removed.
            if (url.contains("taivara") || (url.contains("acquire"))) {
                progressBar.setVisibility(View.GONE);
            } else {
                showWebView();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // After an error the web view stays hidden and the spinner stays visible until another
            // page finishes.
            hideWebView();
        }
    }

    /**
     * Opens the document in an outside viewer through ACTION_VIEW on the given context; the name
     * is added to the viewer URL unchanged.
     */
    public static void openPDFThroughGoogleDrive(Context context, String documentName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("http://drive.google.com/viewer?url=" + documentName), "text/html");
        context.startActivity(intent);
    }

    /**
     * hideWebView and showWebView always switch the web view and the progress bar together, so
     * exactly one of them is visible.
     */
    private void hideWebView() {
        webContent.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void showWebView() {
        webContent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

}
