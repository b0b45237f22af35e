/*
 * Runs the splash and opt-in screens with the analytics library's debug logging on and taps "No
 * thanks". It then checks that page-view and action hits with the expected parts were queued. Each
 * check polls Robolectric's log for the library's tag, URL-decodes every queued request, and
 * passes once a single hit contains all the parts asked for. The order of the checks does not
 * matter, because each one rescans the whole log.
 */
package com.ads.comenity.utility.analytics;

import android.content.Intent;
import android.os.Looper;

import com.adobe.mobile.Config;
import com.ads.comenity.MLATestApplication;
import com.ads.comenity.R;
import com.ads.comenity.optin.fragment.MLAOptInActivity;
import com.ads.comenity.splash.MLASplashActivity;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.NacSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens and taps reach the analytics library (Adobe Mobile) as hits. The library posts its hits with Android's
 * own HTTP stack, which the host's doesn't stand in for (it refuses a body without setDoOutput), so the test reads
 * what the library queued for the collector from the library's debug log.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = MLATestApplication.class)
public class MLAAnalyticsManagerTest {

    /**
     * Kept as a field so that close can tear the opt-in activity down even when an assertion
     * fails.
     */
    private ActivityController<MLAOptInActivity> optIn;

    @After
    public void close() {
        // Debug logging is switched off again so later tests do not fill the log.
        Config.setDebugLogging(false);
        optIn.pause().stop().destroy();
        Injector.destroy();
    }

    @Test
    public void launchScreensAndOptInTapsAreTracked() throws Exception {
        Config.setDebugLogging(true);
        MLASplashActivity splash = Robolectric.buildActivity(MLASplashActivity.class).setup().get();
        // Two seconds covers the splash delay, so the opt-in activity has been started and can be
        // read below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        optIn = Robolectric.buildActivity(MLAOptInActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        NacSession.click(optIn.get().findViewById(R.id.mla_optin_button_one));

        awaitHit("&pageName=CardApp:SplashScreen&");
        awaitHit("&pageName=CardApp:Opt-InScreen&");
        awaitHit("&action=card.buttonClick&", "&buttonClick=No thanks_1_CardApp:Opt-InScreen&", "&destinationState=native&");
        awaitHit("&action=card.optInNotice&", "&optInNotice=opt_out&");
    }

    /**
     * Waits for the library (which works on its own thread) to queue a hit with all the given parts.
     */
    private static void awaitHit(String... parts) throws InterruptedException, UnsupportedEncodingException {
        // The library queues hits from its own thread, so the check polls for up to 10 seconds
        // instead of reading the log once.
        long deadline = System.currentTimeMillis() + 10000;
        List<String> hits = new ArrayList<>();
        while (System.currentTimeMillis() < deadline) {
            hits.clear();
            // The log list is copied before iterating because the library's thread can append to
            // it while the loop runs.
            for (ShadowLog.LogItem item : new ArrayList<>(ShadowLog.getLogsForTag("ADBMobile"))) {
                int start = item.msg.indexOf("Request Queued (");
                if (start >= 0) {
                    // Skips the 16 characters of "Request Queued (" and drops the message's last
                    // character. Decoding with UTF-8 lets parts such as "No thanks" match in plain
                    // text.
                    String hit = URLDecoder.decode(item.msg.substring(start + 16, item.msg.length() - 1), "UTF-8");
                    hits.add(hit);
                    boolean all = true;
                    for (String part : parts) {
                        // Every part must occur somewhere in the same hit; parts spread over
                        // different hits do not count.
                        all &= hit.contains(part);
                    }
                    if (all) {
                        return;
                    }
                }
            }
            Thread.sleep(50);
        }
        // Lists the decoded hits from the last pass, so the failure message shows what was queued.
        fail("no hit with " + String.join(" ", parts) + " among " + hits);
    }
}
