/*
 * Drives the home activity under Robolectric with no active network, taps the account item and
 * checks that the offline fragment fills the fragment container with the account title and a "Try
 * again" button. It then checks that pressing the button while still offline leaves the very same
 * fragment instance in place. The controller field carries the activity from the test to the
 * @After method, which tears it down and resets the Injector so the next test starts fresh.
 */
package com.ads.comenity.nac.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Button;

import com.ads.comenity.MLATestApplication;
import com.ads.comenity.R;
import com.ads.comenity.home.activity.MLAHomeActivity;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.NacSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "try again" screen that stands in for the account center while it can't show, here for want of a network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MLATestApplication.class)
public class NacOfflineCapabilityFragmentTest {

    private ActivityController<MLAHomeActivity> controller;

    @After
    public void closeHome() {
        // The steps run in lifecycle order (pause, stop, destroy) so the activity ends the way it
        // would on a device.
        controller.pause().stop().destroy();
        Injector.destroy();
    }

    @Test
    public void accountItemOfflineShowsTheTryAgainScreenUntilTheAccountCenterCanShow() {
        controller = Robolectric.buildActivity(MLAHomeActivity.class).setup();
        MLAHomeActivity home = controller.get();
        idle();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity manager report no connection. It is set
        // only after home has settled, so only the tap and the retry see the offline state.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        NacSession.tap(home, "My account");
        Fragment offline = shown(home);
        assertTrue(offline instanceof NacOfflineCapabilityFragment);
        assertEquals("My account", home.getSupportActionBar().getTitle());
        Button tryAgain = home.findViewById(R.id.mla_button_try_again);
        assertEquals("Try again", tryAgain.getText().toString());

        // Still offline: the account center still can't show, so the screen stays.
        NacSession.click(tryAgain);
        idle();
        // assertSame compares identity, so the test would fail if the fragment were swapped out,
        // even for a fresh offline fragment.
        assertSame(offline, shown(home));
    }

    private static Fragment shown(MLAHomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.mla_frame_layout_fragment_container);
    }

    private static void idle() {
        // The main looper is paused under Robolectric, so this advances its clock by 500 ms and
        // runs every task posted or due within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
