/*
 * Drives MLAHomeActivity under Robolectric through its drawer menu, one test per screen: a test
 * taps a menu item by its label, checks which fragment the container shows, then takes that
 * screen's first step and checks what follows, such as the next fragment, the URL the web view
 * loaded, an intent the activity started or a dialog. Each test starts from an activity built and
 * resumed in openHome, and closeHome destroys it afterwards. After each action, idle() runs the
 * main looper's work due within 500 ms, so posted transactions and callbacks finish before the
 * asserts. Text lookups search only the fragment container, and the web view helpers install their
 * own chrome client to count page loads or call the web view client's error callback directly.
 */
package com.ads.comenity.home.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ads.comenity.CachedConfig;
import com.ads.comenity.MLATestApplication;
import com.ads.comenity.R;
import com.ads.comenity.contactus.fragment.MLAContactUsFragment;
import com.ads.comenity.home.fragment.MLACarouselHomeFragment;
import com.ads.comenity.home.fragment.MLADualCardHomeFragment;
import com.ads.comenity.home.fragment.MLAScrollingHomeFragment;
import com.ads.comenity.landing.fragment.MLAApplyNowLandingFragment;
import com.ads.comenity.landing.fragment.MLAInnerWebViewFragment;
import com.ads.comenity.landing.fragment.MLAMyCardLandingFragment;
import com.ads.comenity.landing.fragment.MLARewardsLandingFragment;
import com.ads.comenity.landing.fragment.MLATermsHelpLandingFragment;
import com.ads.comenity.landing.fragment.MLAWebViewFragment;
import com.ads.comenity.learnmore.fragment.MLALearnMoreFragment;
import com.ads.comenity.rebate.fragment.MLARebateCalculatorFragment;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.theme.MLADataManager;
import com.ads.comenity.utility.network.MLANetworkManager;
import com.ads.comenity.utility.util.MLASharedPreferancesUtility;
import com.galdavan.accountcenter.NacSession;
import com.ralrelix.android.Communication;
import com.ralrelix.android.Push;
import com.ralrelix.android.a_2;
import com.ralrelix.android.c;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServers;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each screen of the drawer menu, opened in MLAHomeActivity as the user opens it, with its first step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MLATestApplication.class)
public class MLAHomeActivityTest {

    /**
     * Base that the asserted web page URLs start with; each test appends the page's path and a
     * shell parameter holding MLAAnalyticsManager.userId.
     */
    private static final String WEB = "https://cardservices.example/storecard";

    /**
     * Kept so that tests can drive home's lifecycle themselves (pause, resume, stop, restart) and
     * destroy it before building another.
     */
    private ActivityController<MLAHomeActivity> controller;
    private MLAHomeActivity home;

    /**
     * Runs before each test and again in the middle of the one test that rebuilds home after
     * caching a new config.
     */
    @Before
    public void openHome() {
        // setup() takes the activity through create, start and resume, so it is in front and has
        // shown its first fragment's transaction.
        controller = Robolectric.buildActivity(MLAHomeActivity.class).setup();
        home = controller.get();
        // Runs what the resumed activity posted, so the first fragment is attached before a test
        // looks at the container.
        idle();
    }

    /**
     * Finishes whichever activity home holds at the end, which in the rebuild test is the second
     * one.
     */
    @After
    public void closeHome() {
        controller.pause().stop().destroy();
    }

    /**
     * The carousel is the first screen, under the title Home, and its third action button opens
     * the My card landing.
     */
    @Test
    public void homeIsTheCarouselAndItsTilesOpenTheirScreens() {
        assertTrue(shown() instanceof MLACarouselHomeFragment);
        assertEquals("Home", home.getSupportActionBar().getTitle());
        NacSession.click(home.findViewById(R.id.mla_carousel_button_action_three));
        idle();
        assertTrue(shown() instanceof MLAMyCardLandingFragment);
    }

    /**
     * With a cached config whose menu has no home entry, back from a menu screen clears the
     * container and leaves the title at Home.
     */
    @Test
    public void backFromAMenuScreenReturnsHomeWhenTheMenuHasNoHomeItem() throws Exception {
        // A config whose menu leaves the home screen out, cached at the stand-in server's version so none replaces it.
        // The first home's config requests are dropped, so no answer to them replaces it.
        StubServers.start();
        // The filter accepts every request, so the whole queue is emptied, including the config
        // fetches the first home started.
        MLANetworkManager.getInstance(home).getNetworkRequestQueue().cancelAll(request -> true);
        JSONObject config = CachedConfig.bundled();
        config.put("versionCode", config.getInt("versionCode") + 1);
        // Removing index 0 drops the menu's first entry, the home item, from the copy that gets
        // cached.
        config.getJSONObject("MLACardAppData").getJSONObject("Content").getJSONArray("MenuItems").remove(0);
        CachedConfig.cache(config, 1727);
        // The first activity is destroyed and a new one opened, and the new one reads the cached
        // config while it is created; closeHome later destroys this second activity.
        controller.pause().stop().destroy();
        openHome();

        NacSession.tap(home, "Learn more");
        assertTrue(shown() instanceof MLALearnMoreFragment);
        // With no home item to go back to, back removes the screen: the container is empty and the
        // title stays Home.
        home.onBackPressed();
        idle();
        assertNull(shown());
        assertEquals("Home", home.getSupportActionBar().getTitle());
    }

    /**
     * The scrolling home lists six rows, and the banner of the first row opens Learn more.
     */
    @Test
    public void scrollingHomeListsTheHomeItems() {
        NacSession.tap(home, "Scrolling home");
        assertTrue(shown() instanceof MLAScrollingHomeFragment);
        RecyclerView list = home.findViewById(R.id.mla_recycler_scroll_template);
        // One row per home item of the config the test application loads.
        assertEquals(6, list.getAdapter().getItemCount());
        // The row at position 0 must already have a view holder, which the layout pass after the
        // tap created.
        NacSession.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mla_scroll_image_banner));
        idle();
        assertTrue(shown() instanceof MLALearnMoreFragment);
    }

    /**
     * The card home also shows six entries; the one labelled Learn more opens that screen.
     */
    @Test
    public void cardHomeShowsAButtonPerHomeItem() {
        NacSession.tap(home, "Card home");
        assertTrue(shown() instanceof MLADualCardHomeFragment);
        RecyclerView list = home.findViewById(R.id.mla_recycler_view_home_items);
        assertEquals(6, list.getAdapter().getItemCount());
        // click() climbs from the label to the view that holds the listener.
        click("Learn more");
        assertTrue(shown() instanceof MLALearnMoreFragment);
    }

    /**
     * The Learn more button loads the benefits page into the inner web view of the same activity.
     */
    @Test
    public void learnMoreOpensTheBenefitsPage() {
        NacSession.tap(home, "Learn more");
        assertTrue(shown() instanceof MLALearnMoreFragment);
        NacSession.click(home.findViewById(R.id.mla_carousel_learnmore_button));
        idle();
        assertTrue(shown() instanceof MLAInnerWebViewFragment);
        // The URL is read from the shadow web view's last loadUrl, so the test only checks what
        // was asked for, and the page itself never loads.
        assertEquals(WEB + "/benefits?shell=" + MLAAnalyticsManager.userId, loadedUrl());
    }

    /**
     * The My card landing shows its message, and its benefits row opens the same benefits URL as
     * Learn more.
     */
    @Test
    public void myCardLandingLinksToItsPages() {
        NacSession.tap(home, "My card");
        assertTrue(shown() instanceof MLAMyCardLandingFragment);
        assertNotNull(findText("Everything about your card in one place."));
        click("View card benefits");
        assertTrue(shown() instanceof MLAInnerWebViewFragment);
        assertEquals(WEB + "/benefits?shell=" + MLAAnalyticsManager.userId, loadedUrl());
    }

    /**
     * The Apply now entry of the landing's list loads the application page in the inner web view.
     */
    @Test
    public void applyNowLandingOpensTheApplication() {
        NacSession.tap(home, "Apply now");
        assertTrue(shown() instanceof MLAApplyNowLandingFragment);
        // The search is limited to the landing's list, so the match is the list's own Apply now
        // text and not another view in the container with the same text.
        NacSession.click(findText("Apply now", ((ViewGroup) home.findViewById(R.id.mla_apply_now_recycler_view))));
        idle();
        assertTrue(shown() instanceof MLAInnerWebViewFragment);
        assertEquals(WEB + "/apply?shell=" + MLAAnalyticsManager.userId, loadedUrl());
    }

    /**
     * The Terms and help landing lists a privacy row, and its Contact us row opens the contact
     * screen.
     */
    @Test
    public void termsAndHelpRowsOpenTheirScreens() {
        NacSession.tap(home, "Terms and help");
        assertTrue(shown() instanceof MLATermsHelpLandingFragment);
        assertNotNull(findText("Privacy policy"));
        click("Contact us");
        assertTrue(shown() instanceof MLAContactUsFragment);
    }

    /**
     * The Rewards landing shows its message and its note, both checked as visible text in the
     * container.
     */
    @Test
    public void rewardsLandingShowsItsMessageAndNote() {
        NacSession.tap(home, "Rewards");
        assertTrue(shown() instanceof MLARewardsLandingFragment);
        assertNotNull(findText("Earn rewards with every purchase."));
        assertNotNull(findText("Rewards are issued after each billing cycle."));
    }

    /**
     * The rebate calculator works out the rebate from the current month's gas price, which it
     * fetches and caches in its shared preferences.
     */
    @Test
    public void rebateCalculatorWorksOutTheRebateFromTheMonthsGasPrice() {
        // The calculator fetches the current month's gas price from the stand-in server and caches it.
        StubServers.start();
        Calendar now = Calendar.getInstance();
        // The key is the month padded to two digits, a hyphen and the year; Calendar.MONTH counts
        // from 0, so 1 is added.
        String month = String.format(Locale.US, "%02d-%d", now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
        // The preferences file the calculator caches its prices in, keyed by month.
        SharedPreferences prices = RuntimeEnvironment.getApplication()
                .getSharedPreferences("MarathonCalculatorPrefsFile", Context.MODE_PRIVATE);
        NacSession.tap(home, "Rebate calculator");
        assertTrue(shown() instanceof MLARebateCalculatorFragment);
        // Polls at most 100 times, each round running due looper work and sleeping 50 ms, until
        // the price fetched from the stub server is saved.
        for (int i = 0; i < 100 && !prices.contains(month); i++) {
            idle();
            SystemClock.sleep(50);
        }
        // The price is saved as text, so it is parsed here to work out the expected rebate.
        double price = Double.parseDouble(prices.getString(month, "0"));
        NacSession.type(home.findViewById(R.id.purchasesAtMarathonEditText), "30");
        NacSession.type(home.findViewById(R.id.totalPurchasesEditText), "600");
        // The calculation runs when the calculate layout is tapped, after both amounts are typed.
        NacSession.click(home.findViewById(R.id.calculateLinearLayout));
        idle();
        // 30 dollars buy 30 / price gallons, at the 15 % rate of totals from 500 to 999
        assertEquals(String.format(Locale.US, "$%.2f", 30 / price * 0.15),
                ((TextView) home.findViewById(R.id.totalRebatedEarnedTextView)).getText().toString());
    }

    /**
     * A tapped phone number on Contact us starts a dial intent carrying that number as a tel: URI.
     */
    @Test
    public void contactUsDialsATappedNumber() {
        NacSession.tap(home, "Contact us");
        assertTrue(shown() instanceof MLAContactUsFragment);
        click("1-800-555-0100");
        // Robolectric records the started intent instead of launching it, so the test reads it
        // back from the shadow activity.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:1-800-555-0100"), dial.getData());
    }

    @Test
    public void webPageItemOpensItsPageInTheWebView() {
        NacSession.tap(home, "Card services");
        assertTrue(shown() instanceof MLAWebViewFragment);
        assertEquals(WEB + "/services?shell=" + MLAAnalyticsManager.userId, loadedUrl());
    }

    /**
     * The location request from a web page is answered only after the user picks a button in the
     * prompt, here a refusal.
     */
    @Test
    public void webPageGetsTheLocationOnlyAsTheUserAnswers() {
        NacSession.tap(home, "Card services");
        // An array of one, so the callback lambda can write the answer; null means no answer has
        // come yet.
        Boolean[] granted = {null};
        // The callback's three parameters are origin, allow and retain, and only allow is kept.
        shadowOf((WebView) home.findViewById(R.id.mla_web_view)).getWebChromeClient()
                .onGeolocationPermissionsShowPrompt("https://maps.example", (origin, allow, retain) -> granted[0] = allow);
        idle();
        // Showing the prompt alone must not answer the page.
        assertNull(granted[0]);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("https://maps.example wants to use your device's location.",
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // The negative button refuses, so the callback gets false.
        NacSession.click(prompt.getButton(DialogInterface.BUTTON_NEGATIVE));
        idle();
        assertEquals(Boolean.FALSE, granted[0]);
    }

    @Test
    public void webPagesAreNotReloadedWhenResumedOnline() {
        // The system hands the last connectivity broadcast to each receiver as it registers.
        home.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        NacSession.tap(home, "Card services");
        // A pause and resume alone must not reload the services page, nor after it the inner web
        // view's benefits page.
        assertEquals(0, loadsOnAResume());
        openBenefitsPage();
        assertEquals(0, loadsOnAResume());
    }

    /**
     * After a pause and resume, a connectivity broadcast reloads the page in front exactly once,
     * for both web view screens.
     */
    @Test
    public void webPagesReloadOnceOnAConnectivityChangeAfterAPause() {
        NacSession.tap(home, "Card services");
        // Counting starts after the resume, so only loads caused by the broadcast are counted.
        assertEquals(1, loadsOnAConnectivityChangeAfterAPause());
        openBenefitsPage();
        assertEquals(1, loadsOnAConnectivityChangeAfterAPause());
    }

    /**
     * When the first page of either web view fails to load, the alert shown carries the config's
     * connection failure message.
     */
    @Test
    public void webPagesWhoseFirstPageFailsShowTheConnectionFailureAlert() {
        NacSession.tap(home, "Card services");
        // The expected message is read from the loaded config's ConnectionFailure content, not
        // fixed text.
        assertEquals(MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getConnectionFailure().getAlertMessage(),
                alertOnAFailedFirstPage());
        // Dismisses the first alert, so the second check finds a new dialog showing.
        NacSession.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        openBenefitsPage();
        assertNotNull(alertOnAFailedFirstPage());
    }

    /**
     * Once location is allowed, a pushed message that arrives while home is in front shows as an
     * alert, and its button opens the linked screen.
     */
    @Test
    public void locationAlertsAskForLocationThenShowPushedMessages() {
        allowLocationAlerts();

        // The location SDK now hands on pushed messages; one that comes while home is in front shows as an alert.
        pushStoreEvent();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Visit us this weekend", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The positive button follows the message's link, native/contact, to the contact screen.
        NacSession.click(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        assertTrue(shown() instanceof MLAContactUsFragment);
    }

    /**
     * With home paused and stopped, a pushed message becomes a notification, and tapping it starts
     * the app with the message's link.
     */
    @Test
    public void aPushedMessageTappedWhileHomeIsInTheBackgroundOpensItsScreen() throws Exception {
        allowLocationAlerts();
        // Stopping home before the push makes the message come in while home is in the background.
        controller.pause().stop();
        pushStoreEvent();
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // send() fires the notification's pending intent as a tap would.
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        idle();

        // A launcher start only brings the waiting task forward, without the message's screen.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNull(started.getAction());
        // The message's link travels as the deepLinkUri extra.
        assertEquals("native/contact", started.getStringExtra("deepLinkUri"));
        // Brings home back to resumed so that closeHome's pause, stop and destroy run in lifecycle
        // order.
        controller.restart().resume();
    }

    /**
     * The My account item titles the action bar and shows a fragment from the account center
     * library, recognised by its package prefix.
     */
    @Test
    public void accountItemOpensTheAccountCenter() {
        NacSession.tap(home, "My account");
        assertEquals("My account", home.getSupportActionBar().getTitle());
        assertTrue(shown().getClass().getName().startsWith("com.galdavan.accountcenter."));
    }

    /**
     * Opens Location alerts with the re-opt-in flag set and grants the fine location permission it
     * then asks for.
     */
    private void allowLocationAlerts() {
        // As the opt-in screen's "No thanks" leaves it.
        MLASharedPreferancesUtility.setReInitiateOptInFlag(home, true);
        NacSession.tap(home, "Location alerts");
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The request code that onRequestPermissionsResult must be given back below.
        assertEquals(0, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        // Answers the request as the system would after the user allowed it.
        home.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /**
     * Hands the location SDK one message with a title, the text Visit us this weekend, the link
     * native/contact and a navigationType attribute of 1, then runs the looper so any alert or
     * notification it posts is shown.
     */
    private static void pushStoreEvent() {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("navigationType", "1");
        c.a().communicationsReceived(Collections.singletonList(new Communication("1", "Store event",
                "Visit us this weekend", "native/contact", new a_2(attributes))), new Push());
        idle();
    }

    /**
     * Reaches the inner web view through My card and its benefits row, the second web view screen
     * the web tests check.
     */
    private void openBenefitsPage() {
        NacSession.tap(home, "My card");
        click("View card benefits");
        assertTrue(shown() instanceof MLAInnerWebViewFragment);
    }

    /**
     * Has the web view in front report that its first page failed, before the page gives it an original URL (as on a
     * device; Robolectric's web view takes one as the load starts); returns the message of the alert shown.
     */
    private String alertOnAFailedFirstPage() {
        // Read before the error so the request names the page the web view was last asked to load.
        String page = loadedUrl();
        // A request for the main frame, so the error counts as the page failing and not as one of
        // its resources.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(page); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // The error a host name that can't be resolved gives.
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        // The client's callback is called directly; a new WebView has no URL yet, as the Javadoc
        // above requires.
        shadowOf((WebView) home.findViewById(R.id.mla_web_view)).getWebViewClient()
                .onReceivedError(new WebView(home), request, error);
        idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        // Returns null when the latest dialog is not an AlertDialog or is no longer showing.
        return alert instanceof AlertDialog && alert.isShowing() ? ((TextView) alert.findViewById(android.R.id.message)).getText().toString() : null;
    }

    /** Pauses and resumes home; returns how often the page in front loaded. */
    private int loadsOnAResume() {
        // Counting starts before the pause, so any load that the resume itself starts is counted.
        int[] loads = countLoads();
        controller.pause().resume();
        idle();
        return loads[0];
    }

    /** Pauses and resumes home, then has the connectivity change; returns how often the page in front loaded. */
    private int loadsOnAConnectivityChangeAfterAPause() {
        // Unlike loadsOnAResume, counting starts only after the resume, so only loads caused by
        // the broadcast count.
        controller.pause().resume();
        int[] loads = countLoads();
        // A normal broadcast, delivered to the receivers registered at this point.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        return loads[0];
    }

    /** Counts the pages that the web view in front loads from now on; each load ends with the page's title. */
    private int[] countLoads() {
        // The web view inside the fragment in front; each web view screen uses this id.
        WebView web = home.findViewById(R.id.mla_web_view);
        int[] loads = {0};
        // Runs the page-load callbacks for the load already made, so it ends before the counting
        // client is installed and isn't counted.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        // Replaces the screen's own chrome client; a load counts when it reaches onReceivedTitle.
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                loads[0]++;
            }
        });
        return loads;
    }

    /**
     * Taps the visible text and runs the looper; walks up from the label until it reaches a view
     * with a click listener.
     */
    private void click(String text) {
        View view = findText(text);
        // A row's listener may sit on a layout around the text.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        NacSession.click(view);
        idle();
    }

    /**
     * Searches the fragment container only, so drawer labels and the action bar's title never
     * match.
     */
    private View findText(String text) {
        return findText(text, (ViewGroup) home.findViewById(R.id.mla_frame_layout_fragment_container));
    }

    /**
     * Depth-first search that returns the first visible TextView whose text equals the given text,
     * or null when none does.
     */
    private static View findText(String text, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // isShown() skips views that are hidden themselves or under a hidden parent.
            if (child instanceof TextView && child.isShown() && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findText(text, (ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The fragment in the container, or null when nothing is shown there.
     */
    private Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.mla_frame_layout_fragment_container);
    }

    private String loadedUrl() {
        return shadowOf((WebView) home.findViewById(R.id.mla_web_view)).getLastLoadedUrl();
    }

    /**
     * Advances the main looper's clock by 500 ms and runs each task due by then, delayed posts
     * included.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
