/*
 * Checks analytics queuing without the app's UI. An AdobeAnalytics configured with a small JSON
 * stores a tracked page state as a message in DatabaseHandler's store, with a request string and a
 * destination built from that JSON. A separate ADSEventDispatcher then decides whether to send
 * only from the ConnectivityManager's active network, which the shadow switches between
 * disconnected, absent and connected.
 */
package com.galdavan.accountcenter.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

/**
 * NAC analytics: AdobeAnalytics stores each tracked state in the local queue, and ADSEventDispatcher
 * sends the queue only while the device is online.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsQueueTest {

    /**
     * The destination's host and path segment are taken from this server and rsids.
     */
    private static final String ANALYTICS_JSON = "{\"analytics\":{\"rsids\":\"nacsuite\",\"server\":\"collector.example\"}}";

    @Test
    public void trackedStatesWaitInTheQueueUntilTheDeviceIsOnline() {
        Application application = RuntimeEnvironment.getApplication();
        AdobeAnalytics analytics = new AdobeAnalytics(application);
        analytics.onConfigurationSuccess(ANALYTICS_JSON);
        analytics.trackState("NAC:Secure:Home");

        List<AnalyticsMessage> queued = DatabaseHandler.getInstance(application).getMessages(50);
        // The last message is the state just tracked; the store may hold earlier ones, and
        // getMessages(50) caps the read.
        AnalyticsMessage state = queued.get(queued.size() - 1);
        // The page name is URL-encoded in the request string, so each colon becomes %3A.
        assertTrue(state.getRequestString(), state.getRequestString().contains("pageName=NAC%3ASecure%3AHome"));
        assertTrue(state.getRequestString().contains("nac.Plugin=3.21.0"));
        assertEquals("https://collector.example/b/ss/nacsuite/0/JAVA-4.5.0-AN/s", state.getDestination());
        analytics.destroy();

        ADSEventDispatcher dispatcher = new ADSEventDispatcher(application);
        dispatcher.initializeUrl(ANALYTICS_JSON);
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);

        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(dispatcher.shouldSendMessagesToOmniture());

        // No active network at all counts as offline, the same as a disconnected one.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertFalse(dispatcher.shouldSendMessagesToOmniture());

        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(dispatcher.shouldSendMessagesToOmniture());
    }
}
