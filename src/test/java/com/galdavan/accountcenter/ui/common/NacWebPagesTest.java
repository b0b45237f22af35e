/*
 * Two routes to the account center's generic web view screen: through the settings' help rows, and
 * through the helpful-tips link of the one-time-code screen. The first test plays the browser
 * engine's part by hand. It fetches the page from the stub config server, fires onPageFinished and
 * passes the body to the page's JavaScript interface. It then checks the template the content web
 * view was loaded with and how that view's client routes PDF and phone links. The second test
 * checks help text from the configuration loaded with the asset folder as base URL.
 */
package com.galdavan.accountcenter.ui.common;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.settings.SettingsFragment;
import com.galdavan.accountcenter.ui.signin.InitiateOOBFragment;
import com.galdavan.accountcenter.ui.signin.SignInFragment;
import com.galdavan.accountcenter.ui.signin.VerifyOOBFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Help and terms pages inside the account center: a configured page fetched and shown in the account center's
 * template, help text of the configuration shown the same way, and the links such a page holds.
 */
public class NacWebPagesTest extends NacTest {

    @Test
    public void termsAndHelpOfTheSettingsShowTheConfiguredPageWhoseLinksLeaveForTheirApps() throws Exception {
        NacSession.openSignedIn(home, "My account");
        NacSession.click(home.findViewById(R.id.adsnac_tiled_securehome_lb_settings));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SettingsFragment);
        NacSession.idle();
        // The Help row opens the "Terms And Help" row within the same settings fragment, so the
        // test waits for that row before clicking it.
        NacSession.click(NacSession.settingsRow(home, "Help"));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SettingsFragment && NacSession.settingsRow(home, "Terms And Help") != null);
        NacSession.click(NacSession.settingsRow(home, "Terms And Help"));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof GenericWebViewFragment);

        // The page is read in a hidden web view; a browser engine then hands its body to the page loader.
        ViewGroup wrapper = NacSession.screen(home).getView().findViewById(R.id.adsnac_genericwebview_rl_wrapper);
        // The hidden reader web view is the wrapper's last child.
        WebView reader = (WebView) wrapper.getChildAt(wrapper.getChildCount() - 1);
        String url = shadowOf(reader).getLastLoadedUrl();
        assertEquals("https://config-uat.example/content/help.html", url);
        // Robolectric's web view loads nothing, so the page is fetched directly and its body
        // handed over below.
        String page = fetch(url);
        // onPageFinished is fired by hand first, as the engine would before the page's script
        // reports the HTML.
        shadowOf(reader).getWebViewClient().onPageFinished(reader, url);
        ((LoadHtmlListener) shadowOf(reader).getJavascriptInterface("HTMLOUT"))
                .processHTML(page.substring(page.indexOf("<body>") + 6, page.indexOf("</body>")));
        NacSession.idle();

        WebView content = NacSession.screen(home).getView().findViewById(R.id.adsnac_genericwebview_wv_content);
        ShadowWebView.LoadDataWithBaseURL shown = shadowOf(content).getLastLoadDataWithBaseURL();
        // The body must come back wrapped in the template, a full document with a tableview div
        // around the page's content.
        assertTrue(shown.data, shown.data.contains("<div class=\"tableview\">\n<h1>Terms and help</h1>"));
        assertTrue(shown.data.startsWith("<!DOCTYPE html>"));
        assertEquals(View.VISIBLE, content.getVisibility());

        // A PDF the page links to opens in a document viewer, a phone number in the dialer.
        shadowOf(content).getWebViewClient().shouldOverrideUrlLoading(content, "https://config-uat.example/content/terms.pdf");
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertNotNull(viewer);
        assertEquals("http://drive.google.com/viewer?url=https://config-uat.example/content/terms.pdf", viewer.getDataString());
        // A tel: link starts the dialer with the same number.
        shadowOf(content).getWebViewClient().shouldOverrideUrlLoading(content, "tel:18005550199");
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18005550199", dial.getDataString());
    }

    @Test
    public void configuredHelpTextShowsInThePageTemplate() {
        NacSession.open(home, "My account");
        NacSession.submitSignIn(home, NacSession.USERNAME, NacSession.PASSWORD);
        NacSession.waitFor(() -> !(NacSession.screen(home) instanceof SignInFragment));
        if (!(NacSession.screen(home) instanceof InitiateOOBFragment)) {
            // Depending on stored state, the sign-in may stop at the EULA first; accepting it
            // leads on to the one-time-code screen.
            NacSession.acceptEula(home);
        }
        NacSession.waitFor(() -> NacSession.screen(home) instanceof InitiateOOBFragment);
        // Choosing the email code leads to the verify screen, which holds the helpful-tips link.
        NacSession.click(home.findViewById(R.id.adsnac_initiateoob_lb_sendemail));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof VerifyOOBFragment);
        NacSession.click(home.findViewById(R.id.adsnac_verifyoob_tv_helpfultips));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof GenericWebViewFragment);

        WebView content = NacSession.screen(home).getView().findViewById(R.id.adsnac_genericwebview_wv_content);
        ShadowWebView.LoadDataWithBaseURL shown = shadowOf(content).getLastLoadDataWithBaseURL();
        // The base URL points at the app's asset folder, so the template's resources resolve from
        // the assets.
        assertEquals("file:///android_asset/", shown.baseUrl);
        // The configured help text ends up as the body of the template.
        assertTrue(shown.data, shown.data.contains("<body>The code is valid for 10 minutes. You can ask for a new one.</body>"));

    }

    /**
     * The page as the browser engine gets it from the config server.
     */
    private static String fetch(String url) throws Exception {
        // Reads the whole response as UTF-8; the stream closes even if reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
