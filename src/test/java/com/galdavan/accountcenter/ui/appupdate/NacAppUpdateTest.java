/*
 * Sets up the stub configuration before each test so the update prompt is enabled and names a
 * newer version; each test then opens the account center and sees either the prompt or the
 * sign-in. The tests check the store intent, the "not now" path, the forced form and the skip once
 * a stored launch count is reached.
 */
package com.galdavan.accountcenter.ui.appupdate;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.signin.SignInFragment;
import com.galdavan.accountcenter.utility.SharedPrefUtility;

import org.junit.Before;
import org.junit.Test;

import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account center's update prompt: when the configuration names a newer version (appUpdateToNacVersion) and
 * enables the prompt, it comes before the sign-in; "Update now" opens the store page, "Not now" goes on to the
 * sign-in. Without a "not now" text the update is forced; a suggested update is shown a configured number of times.
 */
public class NacAppUpdateTest extends NacTest {

    @Before
    public void startTheApp() {
        // These values must be in the stub configuration before open() in each test, which loads
        // it.
        StubServers.accountCenterConfig("enableNACAppUpdate", "true");
        StubServers.accountCenterConfig("appUpdateToNacVersion", "3.22.0");
    }

    @Test
    public void aSuggestedUpdateOpensTheStoreOrGoesOnToTheSignIn() {
        NacSession.open(home, "My account");
        assertTrue(NacSession.screen(home) instanceof AppUpdateFragment);

        Button update = home.findViewById(R.id.ads_nac_app_update_to_the_play_store_button);
        assertEquals("Update now", update.getText().toString());
        NacSession.click(update);
        // "Update now" starts a view intent on the app's store page and leaves the prompt open,
        // which is why "Not now" can still be clicked next.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.soln.SBD30245E5F58499C9D73FAC6E6E3B13D", store.getDataString());

        NacSession.click(home.findViewById(R.id.ads_nac_app_update_not_now_button));
        // "Not now" continues to the sign-in instead of closing the account center.
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SignInFragment);
    }

    @Test
    public void withoutANotNowTextTheUpdateIsForced() {
        // An empty text for the suggested-update button removes the way past the prompt, which
        // makes the update forced.
        StubServers.accountCenterConfig("nacSuggestedAppUpdateButtonText", "");
        NacSession.open(home, "My account");

        assertTrue(NacSession.screen(home) instanceof AppUpdateFragment);
        // It is the parent of the "not now" button, its row, that is hidden, not the button
        // itself.
        assertEquals(View.GONE, ((View) home.findViewById(R.id.ads_nac_app_update_not_now_button).getParent()).getVisibility());
        assertTrue(home.findViewById(R.id.ads_nac_app_update_to_the_play_store_button).isShown());
    }

    @Test
    public void aSuggestedUpdateIsNotShownAgainAfterTheConfiguredAttempts() {
        // The stored count of prompts already shown; with it at 3, opening goes straight to the
        // sign-in.
        SharedPrefUtility.saveIntegerToSharedPreferences(home, "noOfLaunchstorecard", 3);
        NacSession.open(home, "My account");
        assertTrue(NacSession.screen(home) instanceof SignInFragment);
        // Skipping the prompt must not finish the host activity.
        assertFalse(NacSession.plugin().getFragmentController().getActivity().isFinishing());
    }
}
