/*
 * Runs a single Robolectric method that walks the dual card path step by step and hands the
 * fragment it finds to MLAStart.printScreen. The order matters: the home activity must exist
 * first, because the manager builds the plug-in from its application and shows the feature in its
 * container.
 */
package com.ads.comenity;

import android.support.v4.app.Fragment;

import com.ads.comenity.home.activity.MLAHomeActivity;
import com.ads.comenity.nac.MLANacDualCardManager;
import com.galdavan.accountcenter.NacSession;
import com.galdavan.client.api.ADSFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dual card plug-in as the app's dual card flavour reaches it: with the stand-in servers and the app's home
 * activity started, MLANacDualCardManager builds the plug-in (getDualCardInstance) and shows the account feature in
 * the home activity's container (showDualCardFeature). Prints the screen then shown with its visible texts and writes
 * a screenshot (system property mla.screenshot, default target/dual-card-screen.png). Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class MLADualCardStart {

    @Test
    public void start() throws Exception {
        // The rest of the method uses only the activity that startHome gives back.
        MLAHomeActivity home = NacSession.startHome().get();
        // the flavour's MLAApplication builds the plug-in at the start, its navigation shows a feature with it
        MLANacDualCardManager.getInstance().getDualCardInstance(home.getApplication());
        MLANacDualCardManager.getInstance().showDualCardFeature(home, ADSFeature.SECURE_HOME);
        // Lets work posted to the main looper, such as the fragment commit, run before the
        // container is read.
        NacSession.idle();
        // If nothing was placed in the container, shown is null and the next line throws.
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.mla_frame_layout_fragment_container);
        // The screen's name comes from the fragment's class, but the screenshot covers the whole
        // activity.
        MLAStart.printScreen(shown.getClass().getName(), home, "target/dual-card-screen.png");
    }
}
