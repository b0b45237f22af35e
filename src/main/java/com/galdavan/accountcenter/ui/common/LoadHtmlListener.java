/*
 * Receives the body HTML of a page loaded in a hidden web view and shows a processed copy in a
 * visible ADSWebView. processHTML wraps the body in a div of the given class, makes relative href
 * links absolute against the base URL, applies the configured styles template, and loads the
 * result on the UI thread. It then stores the wrapped HTML for getContent and unblocks the screen.
 */
package com.galdavan.accountcenter.ui.common;

import ads.javax.inject.Inject;

import android.support.v4.app.FragmentActivity;
import android.webkit.JavascriptInterface;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.ui.view.ADSWebView;
import com.galdavan.accountcenter.utility.Utility;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoadHtmlListener {

    private FragmentActivity fragmentActivity;
    private String content;
    private ADSWebView webView;
    private String baseURL;
    /**
     * The CSS class for the wrapper div; an empty string means no wrapper.
     */
    private String baseClass;

    @Inject
    protected ADSNACPlugin plugin;

    @Inject
    protected ConfigMapper configMapper;

    /**
     * With an empty base, relative links keep their path unchanged, and with an empty class no
     * wrapper div is added.
     */
    public LoadHtmlListener(FragmentActivity fragmentActivity, ADSWebView adswebView) {
        this(fragmentActivity, adswebView, "", "");
    }

    public LoadHtmlListener(FragmentActivity fragmentActivity, ADSWebView adswebView, String baseURL) {
        this(fragmentActivity, adswebView, baseURL, "");
    }

    public LoadHtmlListener(FragmentActivity fragmentActivity, ADSWebView adswebView, String baseURL, String pageId) {
        this.webView = adswebView;
        this.fragmentActivity = fragmentActivity;
        this.baseURL = baseURL;
        this.baseClass = pageId;
    }

    /**
     * Called from JavaScript; WebView runs such calls off the UI thread, so loading the result is
     * posted with runOnUiThread.
     */
    @JavascriptInterface
    public void processHTML(final String html) {
        // Fills plugin and configMapper on each call; both are used below.
        Injector.inject(this);
        String updatedHtml = html;
        if (!baseClass.isEmpty()) {
            updatedHtml = "<div class=\"" + baseClass + "\">" + updatedHtml + "</div>";
        }
        final String processedHtml = Utility
                .applyTemplate(fragmentActivity, replaceRelativeLinksWithAbsolute(updatedHtml, baseURL),
                        configMapper.get("styles").toString());
        fragmentActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                webView.loadDataWithBaseURL(null, processedHtml, "text/html", "UTF-8", null);
            }
        });
        // Stores the wrapped HTML before link rewriting and templating.
        this.content = updatedHtml;
        plugin.getFragmentController().unblockScreen();
    }

    public String getContent() {
        return content;
    }

    /**
     * Change relative link url to absolute link url
     * @param html - html string
     * @param base - base url
     * @return - html string with absolute url links
     */
    String replaceRelativeLinksWithAbsolute(String html, String base) {
        Pattern pattern = Pattern.compile("(href=)(\"|')((?!http).*?)(\"|')");
        Matcher matcher = pattern.matcher(html);
        StringBuffer sb = new StringBuffer();
        boolean result = matcher.find();
        while (result) {
            matcher.appendReplacement(sb, createReplacement(base, matcher));
            result = matcher.find();
        }
        // Copies the text after the last match, so HTML with no matches comes back unchanged.
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Create a string for the absolute url by inserting the base url
     * @param base - base url
     * @param match - match object with the groups matching
     * @return - "href=" + '"' + base + "appended url" + '"'
     */
    String createReplacement(String base, MatchResult match) {
        StringBuilder sb = new StringBuilder();
        // The pattern above always has four groups, so this branch runs for every match; any other
        // MatchResult gives an empty replacement.
        if (match.groupCount() == 4) {
            sb.append(match.group(1));
            sb.append(match.group(2));
            sb.append(base);
            sb.append(match.group(3));
            sb.append(match.group(4));
        }
        return sb.toString();
    }

}
