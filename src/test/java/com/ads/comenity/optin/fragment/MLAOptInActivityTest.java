/*
 * Exercises the opt-in activity end to end under Robolectric. The first test taps "Get started",
 * answers the location permission request by hand, and checks that home starts with the opt-in
 * recorded in shared preferences. It then delivers a pushed message after the activity is gone,
 * fires the resulting notification, and follows its intent into home, whose alert leads to the
 * contact screen. The second test opens the info page in the inner web view and feeds the web view
 * client a phone link, a PDF and a load error, checking what each one produces.
 */
package com.ads.comenity.optin.fragment;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ads.comenity.MLATestApplication;
import com.ads.comenity.R;
import com.ads.comenity.contactus.fragment.MLAContactUsFragment;
import com.ads.comenity.home.activity.MLAHomeActivity;
import com.ads.comenity.landing.fragment.MLAInnerWebViewFragment;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.util.MLASharedPreferancesUtility;
import com.ralrelix.android.Communication;
import com.ralrelix.android.Push;
import com.ralrelix.android.a_2;
import com.ralrelix.android.c;
import com.galdavan.accountcenter.NacSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The opt-in screen as the first launch shows it: "Get started" turns on location alerts, the info image opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MLATestApplication.class)
public class MLAOptInActivityTest {

    @Test
    public void getStartedTurnsOnLocationAlertsWhoseNotificationOpensTheirScreen() throws Exception {
        ActivityController<MLAOptInActivity> controller = Robolectric.buildActivity(MLAOptInActivity.class).setup();
        MLAOptInActivity optIn = controller.get();
        idle();
        NacSession.click(optIn.findViewById(R.id.mla_optin_button_two));
        // Robolectric records the permission request but never answers it, so the test reads the
        // request back and replies itself.
        ShadowActivity.PermissionsRequest request = shadowOf(optIn).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        // The permission is granted on the application shadow before the callback runs, so any
        // check the activity makes then reports it as held.
        shadowOf(application()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Request code 0 is passed back to match the request recorded above.
        optIn.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be read only once.
        assertEquals(MLAHomeActivity.class.getName(), shadowOf(optIn).getNextStartedActivity().getComponent().getClassName());
        assertTrue(optIn.isFinishing());
        assertTrue(MLASharedPreferancesUtility.isOptInShown(optIn));
        assertFalse(MLASharedPreferancesUtility.isReInitiateOptInEnabled(optIn));
        // The opt-in activity is destroyed first, so the message below arrives while no screen of
        // the app is open.
        controller.pause().stop().destroy();

        // Monitoring is on: a message pushed while the app is closed shows as a notification.
        c.a().communicationsReceived(Collections.singletonList(new Communication("7", "Store event",
                "Visit us this weekend", "native/contact", new a_2(Collections.singletonMap("navigationType", "1")))),
                new Push());
        // Exactly one notification is expected, so a duplicate post for the same message would
        // fail the test.
        List<Notification> tray = shadowOf((NotificationManager) application()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, tray.size());

        // Its tap opens home, which offers to go to the message's screen.
        tray.get(0).contentIntent.send();
        // Sending the notification's pending intent only queues the start; idling lets it run.
        idle();
        // The start is read from the application's shadow because the notification's intent is not
        // sent from any activity.
        Intent opened = shadowOf(application()).getNextStartedActivity();
        assertEquals(MLAHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Store event", opened.getStringExtra("KEY_GIMBAL_ALERT_TITLE"));
        // Home is built with the intent that was actually opened, so it sees the alert title and
        // the other extras the notification carried.
        ActivityController<MLAHomeActivity> homeController = Robolectric.buildActivity(MLAHomeActivity.class, opened).setup();
        MLAHomeActivity home = homeController.get();
        idle();
        // getLatestDialog returns the most recently shown dialog, which here is the alert home
        // raised for the message.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Visit us this weekend", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The positive button accepts the offer to go to the message's screen, and the idle lets
        // the fragment transaction commit.
        NacSession.click(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        assertTrue(shown(home) instanceof MLAContactUsFragment);
        homeController.pause().stop().destroy();
    }

    @Test
    public void infoImageOpensTheLocationAlertsPage() {
        ActivityController<MLAOptInActivity> controller = Robolectric.buildActivity(MLAOptInActivity.class).setup();
        MLAOptInActivity optIn = controller.get();
        idle();
        NacSession.click(optIn.findViewById(R.id.mla_optin_image_background));
        idle();
        // Tapping the image replaces the opt-in content with the inner web view fragment in the
        // shared container.
        assertTrue(shown(optIn) instanceof MLAInnerWebViewFragment);
        WebView web = optIn.findViewById(R.id.mla_web_view);
        // The expected address ends with the current MLAAnalyticsManager.userId, so the page URL
        // depends on that value at the time of the tap.
        String page = "https://cardservices.example/storecard/location-alerts?shell=" + MLAAnalyticsManager.userId;
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertEquals("Location alerts", ((TextView) optIn.findViewById(R.id.toobar_title)).getText().toString());

        // What the page then does, as the web engine reports it: a phone link opens the dialer,
        WebViewClient engine = shadowOf(web).getWebViewClient();
        // Returning true means the client handled the URL itself, so the web view does not load it
        // and the dialer intent is started instead.
        assertTrue(engine.shouldOverrideUrlLoading(web, "tel:1-800-555-0100"));
        Intent dial = shadowOf(optIn).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:1-800-555-0100"), dial.getData());
        // A plain page URL returns false, which leaves the web view to load it as usual.
        assertFalse(engine.shouldOverrideUrlLoading(web, page));
        // a PDF is shown through the document viewer,
        engine.onLoadResource(web, "https://cardservices.example/storecard/terms.pdf");
        // The PDF address is appended after url= exactly as given, with no encoding.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=https://cardservices.example/storecard/terms.pdf",
                shadowOf(web).getLastLoadedUrl());
        // and a page that fails to load brings the connection failure alert.
        engine.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "host not found", web.getOriginalUrl());
        // The connection alert is the newest dialog, and its message text is compared in full.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The page could not be loaded. Please try again.",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        controller.pause().stop().destroy();
    }

    /**
     * Robolectric's application for the current test; its shadow holds granted permissions and
     * activities started outside an activity.
     */
    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Both activities show their screens in the same container id, so this returns whichever
     * fragment is in it now.
     */
    private static Fragment shown(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mla_frame_layout_fragment_container);
    }

    /**
     * Runs every main looper task that falls due within the next 500 ms.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
