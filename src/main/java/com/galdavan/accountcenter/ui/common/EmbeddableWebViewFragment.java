/*
 * Fragment that shows either a remote page or an inline HTML snippet in an ADSWebView, with an
 * optional back, refresh and forward bar. The factory methods put the settings into the arguments
 * bundle, onCreate copies them into fields and derives baseURL, onCreateView injects dependencies
 * and binds the views, and onResume loads the content once per created view. For http URLs with
 * stripping on, the page loads into a hidden temporary web view, whose body HTML is handed to
 * LoadHtmlListener through the "HTMLOUT" JavaScript interface; otherwise the page loads straight
 * into webContent. Other pageURL values are treated as HTML and wrapped by Utility.applyTemplate.
 */
package com.galdavan.accountcenter.ui.common;

import ads.javax.inject.Inject;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.ui.view.ADSWebView;
import com.galdavan.accountcenter.ui.view.WebViewNavigationView;
import com.galdavan.accountcenter.ui.view.interfaces.WebViewNavButton;
import com.galdavan.accountcenter.ui.view.interfaces.WebViewNavigationPressed;
import com.galdavan.accountcenter.utility.Utility;

import java.net.MalformedURLException;
import java.net.URL;

public class EmbeddableWebViewFragment extends Fragment {

    /**
     * Bundle keys shared by the newInstance factories and onCreate; a key absent from the bundle
     * reads as null for strings and false for booleans.
     */
    protected static final String ENABLE_NAVIGATION = "ENABLE_NAVIGATION";
    protected static final String URL_KEY = "URL";
    protected static final String TITLE_KEY = "TITLE";
    protected static final String STRIP_CONTENT = "STRIP_CONTENT";
    protected static final String ID_KEY = "ID";

    protected String pageURL;
    protected String baseURL;
    protected String title;
    @Inject
    protected ADSNACPlugin plugin;
    @Inject
    protected ConfigMapper configMapper;
    protected RelativeLayout wrapper;
    protected ADSWebView webContent;
    protected WebViewNavigationView navigationView;
    protected boolean enableNavigation = false;
    protected boolean stripHtmlContent = false;
    protected ProgressBar progressBar;
    protected String id;

    protected LoadHtmlListener loadHtmlListener;

    /**
     * Reset in onCreateView and set in onResume, so the page loads once for each new view, not on
     * every resume.
     */
    private boolean configured = false;

    /**
     * Defaults to no navigation bar and stripped content.
     */
    public static EmbeddableWebViewFragment newInstance(String url, String title) {
        return EmbeddableWebViewFragment.newInstance(url, title, Boolean.valueOf(false), Boolean.valueOf(true));
    }

    public static EmbeddableWebViewFragment newInstance(String url, String title, Boolean enableNav, Boolean stripContent) {
        EmbeddableWebViewFragment fragment = new EmbeddableWebViewFragment();
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        args.putString(TITLE_KEY, title);
        args.putBoolean(ENABLE_NAVIGATION, enableNav);
        args.putBoolean(STRIP_CONTENT, stripContent);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets no ENABLE_NAVIGATION value, so onCreate reads it as false; the id later selects the
     * LoadHtmlListener constructor that takes it.
     */
    public static EmbeddableWebViewFragment newInstance(String url, String title, String id) {
        EmbeddableWebViewFragment fragment = new EmbeddableWebViewFragment();
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        args.putString(TITLE_KEY, title);
        args.putString(ID_KEY, id);
        args.putBoolean(STRIP_CONTENT, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.pageURL = bundle.getString(URL_KEY);
            this.title = bundle.getString(TITLE_KEY);
            this.enableNavigation = bundle.getBoolean(ENABLE_NAVIGATION);
            this.stripHtmlContent = bundle.getBoolean(STRIP_CONTENT);
            this.id = bundle.getString(ID_KEY);
            try {
                // Inline HTML passed as the URL has no protocol and lands in the catch, leaving
                // baseURL null.
                URL url = new URL(pageURL);
                baseURL = url.getProtocol() + "://" + url.getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection happens here rather than in onCreate, so plugin and configMapper are only set
        // once a view has been created; setConfiguration relies on this because it runs later, in
        // onResume.
        Injector.inject(this);

        View view = inflater.inflate(R.layout.ads_fragment_generic_webview, container, false);

        // Clears any top margin on the inflated root's layout params.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        lp.topMargin = 0;
        view.setLayoutParams(lp);

        this.webContent = (ADSWebView) view.findViewById(R.id.adsnac_genericwebview_wv_content);
        this.wrapper = (RelativeLayout) view.findViewById(R.id.adsnac_genericwebview_rl_wrapper);
        this.navigationView = (WebViewNavigationView) view.findViewById(R.id.adsnac_genericwebview_webnav_navigation);
        this.progressBar = (ProgressBar) view.findViewById(R.id.adsnac_genericwebview_progress);
        this.configured = false;

        if (enableNavigation) {
            this.navigationView.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) this.webContent.getLayoutParams();
            // A 48 dp bottom margin keeps the visible navigation bar from covering the bottom of
            // the web view.
            rlp.bottomMargin = Utility.dpToPx(48);
            this.webContent.setLayoutParams(rlp);
        } else {
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) this.webContent.getLayoutParams();
            rlp.bottomMargin = 0;
            this.webContent.setLayoutParams(rlp);
        }

        return view;
    }

    /**
     * The page is loaded once per created view; the listener is replaced each time the fragment
     * comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!configured) {
            setConfiguration();
            configured = true;
        }
        // The navigation listener is set again on every resume, even when the page is not
        // reloaded.
        setClickListeners();
    }

    private void setClickListeners() {
        this.navigationView.setWebViewNavigationPressedListener(new WebViewNavigationPressed() {
            @Override
            public void onWebViewNavigationPressed(WebViewNavButton button) {
                switch (button) {
                    case BACK:
                        handleBackButton();
                        break;
                    case REFRESH:
                        handleRefreshButton();
                        break;
                    case FORWARD:
                        handleForwardButton();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void handleRefreshButton() {
        this.webContent.reload();
    }

    /**
     * Moves forward, then updates the bar at once: forward is turned off at the end of the
     * history, and back is turned on because there is now an earlier page.
     */
    private void handleForwardButton() {
        this.webContent.goForward();
        if (!this.webContent.canGoForward()) {
            this.navigationView.disableForwardButton();
        }
        if (this.webContent.canGoBack()) {
            this.navigationView.enableBackButton();
        }
    }

    private void handleBackButton() {
        this.webContent.goBack();
        if (!this.webContent.canGoBack()) {
            this.navigationView.disableBackButton();
        }
        if (this.webContent.canGoForward()) {
            this.navigationView.enableForwardButton();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    protected void setConfiguration() {
        // A fresh temporary view is created on each configuration but is attached and loaded only
        // when stripHtmlContent is true.
        final ADSWebView tempWebView = new ADSWebView(getActivity());

        this.wrapper.setBackgroundColor(configMapper.get("bodyBackground").toColor());

        // Matches both http and https; any other value is rendered as HTML in the else branch.
        if (this.pageURL.startsWith("http")) {

            if (id != null && !id.isEmpty()) {
                loadHtmlListener = new LoadHtmlListener(getActivity(), this.webContent, this.baseURL, id);
            } else {
                loadHtmlListener = new LoadHtmlListener(getActivity(), this.webContent, this.baseURL);
            }

            tempWebView.getSettings().setJavaScriptEnabled(true);
            // The interface name must match window.HTMLOUT in the script run from onPageFinished.
            tempWebView.addJavascriptInterface(loadHtmlListener, "HTMLOUT");
            tempWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (isSameOrigin(url)) {
                        view.addJavascriptInterface(loadHtmlListener, "HTMLOUT");
                    } else {
                        view.removeJavascriptInterface("HTMLOUT");
                    }
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    hideWebView();
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Once the hidden page has finished, the script sends its body innerHTML to
                    // processHTML on the listener; then webContent is shown and the temporary view
                    // is removed from the wrapper.
                    view.loadUrl("javascript:window.HTMLOUT.processHTML(document.getElementsByTagName('body')[0].innerHTML);");
                    showWebView();
                    wrapper.removeView(tempWebView);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Shows webContent on error so the progress bar does not stay up.
                    showWebView();
                }
            });

            this.webContent.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // pdf url check
                    if (url.endsWith(".pdf")) {
                        // check android version
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            // open PDF through google view if sdk version is above jelly bean MR2 and below lollipop
                            view.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url));
                        } else {
                            // open PDF through Google drive
                            openPDFThroughGoogleDrive(getActivity(), url);
                        }
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    hideWebView();
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Keeps the bar's enabled states in step with the history after every load,
                    // including loads started from links.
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
                    showWebView();

                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Unlike the temporary view's handler, this one hides webContent on error and
                    // leaves the progress bar showing.
                    hideWebView();
                }
            });

            // When stripping, webContent is not loaded here; the hidden temporary view fetches the
            // page instead.
            if (this.stripHtmlContent) {
                tempWebView.setVisibility(View.GONE);
                this.wrapper.addView(tempWebView);
                tempWebView.loadUrl(this.pageURL);
            } else {
                this.webContent.loadUrl(this.pageURL);
            }

        } else {
            // The asset base URL lets relative references in the templated HTML resolve to the
            // app's assets; the "styles" config value is passed to the template.
            this.webContent.loadDataWithBaseURL(
                    "file:///android_asset/",
                    Utility.applyTemplate(getContext(), this.pageURL, configMapper.get("styles").toString()),
                    "text/html",
                    "utf-8",
                    null
            );
        }
    }

    public ADSWebView getWebContent() {
        return webContent;
    }

    /**
     * Both methods are no-ops before onCreateView, and they change only visibility, not the web
     * view's bottom margin set in onCreateView.
     */
    public void enableNavigation() {
        if (navigationView != null) {
            navigationView.setVisibility(View.VISIBLE);
        }
    }

    public void disableNavigation() {
        if (navigationView != null) {
            navigationView.setVisibility(View.GONE);
        }
    }

    public static void openPDFThroughGoogleDrive(Context context, String url) {
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        // The target URL is percent-encoded so it survives as one query parameter of the viewer
        // URL.
        webIntent.setDataAndType(Uri.parse("http://drive.google.com/viewer?url=" + Uri.encode(url)), "text/html");
        context.startActivity(webIntent);
    }

    private boolean isSameOrigin(String url) {
        // A missing baseURL, a null URL or a malformed URL all count as a different origin.
        if (baseURL == null || url == null) {
            return false;
        }
        try {
            URL target = new URL(url);
            return baseURL.equalsIgnoreCase(target.getProtocol() + "://" + target.getHost());
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * Page loads hide the web view behind the progress bar; showWebView reverses this.
     */
    private void hideWebView() {
        webContent.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void showWebView() {
        webContent.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Returns null until setConfiguration has run for an http pageURL.
     */
    public LoadHtmlListener getLoadHtmlListener() {
        return loadHtmlListener;
    }

}
