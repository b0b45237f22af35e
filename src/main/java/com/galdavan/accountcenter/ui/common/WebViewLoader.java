/*
 * Fetches an HTML page with a Volley GET request and shows it in a caller's WebView, then reports
 * the rendered page back through a callback. load checks the URL and prepares a javascript:
 * snippet that adds configured CSS and a script calling back into Java. It then installs the
 * JSCallback bridge and a page-finished hook, and queues the request. On a response, the HTML is
 * loaded with the URL's directory as base. When the page finishes, the snippet runs and its script
 * calls ads.pageLoaded, which JSCallback forwards on the UI thread to the stored callback's
 * onSuccess. A URL without a slash or a request error calls onFailure instead.
 */
package com.galdavan.accountcenter.ui.common;

import ads.com.android.volley.Request;
import ads.com.android.volley.RequestQueue;
import ads.com.android.volley.Response;
import ads.com.android.volley.VolleyError;
import ads.com.android.volley.toolbox.StringRequest;
import ads.com.android.volley.toolbox.Volley;
import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

/**
 * Manages the logic necessary for loading pages into the web view be created from the SDK
 * <p/>
 */
public class WebViewLoader {
    /**
     * Replaced on every load call, and both pageLoaded and pageLoadFailed read it, so results of
     * overlapping loads all reach the most recent callback.
     */
    private WebViewLoaderCallback callback;

    public interface WebViewLoaderCallback {
        public void onSuccess(String content);
        public void onFailure();
    }

    @Inject
    protected ConfigMapper configMapper;
    @Inject
    protected Bus bus;
    @Inject
    protected ADSNACPlugin plugin;

    public WebViewLoader() {
        Injector.inject(this);
    }

    /**
     * Manages the logic necessary for loading pages into the web view
     *
     * @param containingViewWebView web view object in which the content of this URL will be displayed
     * @param errorUrl URL of the content to display
     * @param callback callback to invoke on success or failure depending on page load result
     */
    @SuppressLint("AddJavascriptInterface")
    public void load(final WebView containingViewWebView, final String errorUrl, WebViewLoaderCallback callback) {
        this.callback = callback;

        // Failure is reported synchronously, before any WebView setup, when the URL is null or
        // contains no slash.
        if(!isValidUrl(errorUrl) ) {
            pageLoadFailed();
            return;
        }

        final String baseUrl = errorUrl.substring(0, errorUrl.lastIndexOf((int)'/'));

        String scriptBuilder = "javascript:(function(){";
        scriptBuilder += "var head = document.head || document.getElementByTagName('head')[0];";
        scriptBuilder += "var body = document.body || document.getElementByTagName('body')[0];";
        scriptBuilder += "var style = document.createElement('style');";
        scriptBuilder += "style.type = 'text/css';";
        // The CSS text comes from the styles config entry and is inlined into a single-quoted
        // JavaScript string.
        scriptBuilder += ("style.appendChild(document.createTextNode('" + configMapper.get("styles").toString() + "'));");
        scriptBuilder += "head.appendChild(style);";
        scriptBuilder += "var script = document.createElement('script');";
        scriptBuilder += "script.type = 'text/javascript';";
        // The added script passes the full rendered markup to the object registered under the name
        // "ads" below.
        scriptBuilder += "script.appendChild(document.createTextNode('ads.pageLoaded(document.documentElement.outerHTML)'));";
        scriptBuilder += "body.appendChild(script);";
        scriptBuilder += "})()";
        final String jsInjection = scriptBuilder;

        containingViewWebView.getSettings().setJavaScriptEnabled(true);
        // The name "ads" must match the object that the injected script calls.
        containingViewWebView.addJavascriptInterface(new JSCallback(this), "ads");
        containingViewWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs the snippet after each page finish in this WebView, so the markup is
                // reported once the loaded HTML is complete.
                containingViewWebView.loadUrl(jsInjection);
            }
        });

        // A new queue is created per load, tied to the plugin's current activity; each listener
        // stops it after the single response.
        final RequestQueue requestQueue = Volley.newRequestQueue(plugin.getFragmentController().getActivity());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, errorUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();
                        // The directory of the requested URL serves as the base for relative
                        // resources; the empty last argument is the history URL.
                        containingViewWebView.loadDataWithBaseURL(baseUrl, response, "text/html", "UTF-8", "");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                pageLoadFailed();
            }
        });
        requestQueue.add(stringRequest);
    }

    public void pageLoaded(String content) {
        callback.onSuccess(content);
    }

    private void pageLoadFailed() {
        callback.onFailure();
    }

    private boolean isValidUrl(String url) {
        return url != null && url.lastIndexOf((int) '/') != -1;
    }

    /**
     * Web view needs a Java Script callback in the SDK to call back to the SDK to show the content in the WebView
     */
    public class JSCallback {
        private final WebViewLoader webViewLoader;

        public JSCallback(WebViewLoader webViewLoader) {
            this.webViewLoader = webViewLoader;
        }

        @JavascriptInterface
        public void pageLoaded(final String content) {
            // JavaScript interface methods are invoked off the UI thread, so the result is posted
            // to the activity's UI thread before it reaches the callback.
            plugin.getFragmentController().getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webViewLoader.pageLoaded(content);
                }
            });
        }
    }
}
