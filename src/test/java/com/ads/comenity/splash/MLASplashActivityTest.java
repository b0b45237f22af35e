/*
 * Checks where the splash screen leads under Robolectric by advancing the paused main looper's
 * clock by set amounts. A first launch starts the opt-in activity only once the full delay has
 * passed, and that activity opens on the opt-in fragment. Declining and then confirming on the
 * opt-out screen starts home, and a second splash in the same test then goes straight home.
 * Pressing back during the delay finishes the splash, and no activity is started afterward.
 */
package com.ads.comenity.splash;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.ads.comenity.R;
import com.ads.comenity.home.activity.MLAHomeActivity;
import com.ads.comenity.optin.fragment.MLAOptInActivity;
import com.ads.comenity.optin.fragment.MLAOptInFragment;
import com.ads.comenity.optin.fragment.MLAOptOutFragment;
import com.galdavan.accountcenter.NacSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MLASplashActivityTest {

    @Test
    public void firstLaunchShowsTheOptInScreenAfterTheSplash() {
        MLASplashActivity splash = Robolectric.buildActivity(MLASplashActivity.class).setup().get();
        // Idling 1900 ms and then 100 ms more shows that the start happens after 1.9 s but no
        // later than 2 s.
        idle(Duration.ofMillis(1900));
        // peekNextStartedActivity leaves the queue untouched, unlike getNextStartedActivity below.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        idle(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MLAOptInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        AppCompatActivity optIn = Robolectric.buildActivity(MLAOptInActivity.class, next).setup().get();
        // A zero duration runs only the tasks that are already due, such as the fragment
        // transaction posted during setup.
        idle(Duration.ZERO);
        assertTrue(shownFragment(optIn) instanceof MLAOptInFragment);
    }

    @Test
    public void laterLaunchGoesHomeOnceTheOptInWasAnswered() {
        // First launch: the user declines on the opt-in screen and confirms on the opt-out screen.
        MLASplashActivity splash = Robolectric.buildActivity(MLASplashActivity.class).setup().get();
        idle(Duration.ofSeconds(2));
        AppCompatActivity optIn = Robolectric.buildActivity(MLAOptInActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        idle(Duration.ZERO);
        // The same button id appears on both fragments. The first tap declines on the opt-in
        // fragment, and the second tap, on the opt-out fragment, confirms.
        NacSession.click(optIn.findViewById(R.id.mla_optin_button_one));
        idle(Duration.ZERO);
        assertTrue(shownFragment(optIn) instanceof MLAOptOutFragment);
        NacSession.click(optIn.findViewById(R.id.mla_optin_button_one));
        assertEquals(MLAHomeActivity.class.getName(),
                shadowOf(optIn).getNextStartedActivity().getComponent().getClassName());

        // Later launch: the splash goes straight home.
        MLASplashActivity laterSplash = Robolectric.buildActivity(MLASplashActivity.class).setup().get();
        idle(Duration.ofSeconds(2));
        assertEquals(MLAHomeActivity.class.getName(),
                shadowOf(laterSplash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backDuringTheSplashOpensNoScreenLater() {
        ActivityController<MLASplashActivity> controller = Robolectric.buildActivity(MLASplashActivity.class).setup();
        MLASplashActivity splash = controller.get();
        idle(Duration.ofMillis(1000));

        // Back is pressed halfway through the delay. Destroying the activity and then idling well
        // past the delay shows the pending launch never happens.
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        controller.pause().stop().destroy();
        idle(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    private static Fragment shownFragment(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mla_frame_layout_fragment_container);
    }

    /**
     * The duration is passed in so each test can land just before or just after the splash delay.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
