/*
 * Checks how screens handle the app config under Robolectric with stub servers. A config is cached
 * on disk, the tested screen starts, and the test registers itself on the Otto bus to count
 * config-changed events, pumping the main looper until the expected count arrives. It then
 * inspects the file the config was saved to, the in-memory model, the fetched images and the
 * toolbar color. The upgrade test caches a config with an older number and checks that the splash
 * stores 1727 under VERSION_CODE and that the bundled config replaces the cached one.
 */
package com.ads.comenity.utility.base;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.Toolbar;

import com.ads.comenity.CachedConfig;
import com.ads.comenity.MLATestApplication;
import com.ads.comenity.R;
import com.ads.comenity.home.activity.MLAHomeActivity;
import com.ads.comenity.splash.MLASplashActivity;
import com.ads.comenity.utility.constant.MLAAppConstants;
import com.ads.comenity.utility.event.MLABusProvider;
import com.ads.comenity.utility.event.MLAOnJsonConfigChanged;
import com.ads.comenity.utility.theme.MLADataManager;
import com.ads.comenity.utility.util.MLASharedPreferancesUtility;
import com.galdavan.accountcenter.Injector;
import com.squareup.otto.Subscribe;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;

import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every screen does with the app config: the remote refresh of the opt-in and home screens and the reset after
 * an app upgrade.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MLATestApplication.class)
public class MLABaseActivityTest {

    /**
     * Whichever activity the test built last; close tears it down and resets the Injector.
     */
    private ActivityController<? extends MLABaseActivity> controller;
    /**
     * Raised only from onConfigChanged; waitForConfigChanges compares it with the count it
     * expects.
     */
    private int configChanges;

    @After
    public void close() {
        controller.pause().stop().destroy();
        Injector.destroy();
    }

    /**
     * Called through the bus while the test is registered; each config-changed event adds one to
     * the count.
     */
    @Subscribe
    public void onConfigChanged(MLAOnJsonConfigChanged event) {
        configChanges++;
    }

    @Test
    public void homeFetchesTheNewerConfigWithItsChangedImagesAndRethemes() throws Exception {
        StubServers.start();
        // The installed app's config: version 1 with a black bar; the server has version 2 with its images.
        JSONObject cached = CachedConfig.bundled();
        cached.getJSONObject("MLACardAppData").getJSONObject("theme").put("navigationBarColor", "#000000");
        // The cached file is returned so the test can later check what the refresh wrote to it.
        File configFile = CachedConfig.cache(cached, 1727);
        MLABusProvider.getInstance().register(this);
        try {
            // Only create runs at first, so the black color below comes from the cached config
            // before the rest of the lifecycle starts.
            ActivityController<MLAHomeActivity> home = Robolectric.buildActivity(MLAHomeActivity.class).create();
            controller = home;
            Toolbar toolbar = home.get().findViewById(R.id.mla_toolbar_navigation_top_bar);
            assertEquals(Color.BLACK, ((ColorDrawable) toolbar.getBackground()).getColor());
            home.start().postCreate(null).resume().visible();

            // One event marks the first refresh; the asserts below then read its results.
            waitForConfigChanges(1);
            assertEquals(2, CachedConfig.read(configFile).getInt("versionCode"));
            // The model stores the version code as a double, hence the zero tolerance.
            assertEquals(2.0, MLADataManager.getMLABaseDataModel().getVersionCode(), 0);
            // The fetched images sit beside the config file, and each must decode into a bitmap,
            // not just exist.
            for (String image : new String[]{"mla_menu_icon.png", "mla_home_item_1.png", "mla_home_item_6.png"}) {
                try (InputStream in = new FileInputStream(new File(configFile.getParentFile(), image))) {
                    assertNotNull(image, BitmapFactory.decodeStream(in));
                }
            }
            // The same toolbar object now shows the server's bar color, so the screen was
            // re-themed in place.
            assertEquals(Color.parseColor("#1F4E79"), ((ColorDrawable) toolbar.getBackground()).getColor());
        } finally {
            MLABusProvider.getInstance().unregister(this);
        }
    }

    @Test
    public void aLaterRefreshIsSavedThoughTheEarlierOneFetchedAnImageItWithdraws() throws Exception {
        StubServers.start();
        File configFile = CachedConfig.cache(CachedConfig.bundled(), 1727);
        MLABusProvider.getInstance().register(this);
        try {
            controller = Robolectric.buildActivity(MLAHomeActivity.class).setup();
            waitForConfigChanges(1);

            // the next version has no contact item, nor its image; a new home screen fetches it
            StubServers.appConfigWithdraws("images/mla_home_item_6.png");
            controller.pause().stop().destroy();
            controller = Robolectric.buildActivity(MLAHomeActivity.class).setup();
            // The count is cumulative, so two means the second home screen's refresh also
            // completed.
            waitForConfigChanges(2);
            // Version 3 is saved even though the earlier refresh had fetched the image the new
            // version drops.
            assertEquals(3, CachedConfig.read(configFile).getInt("versionCode"));
        } finally {
            MLABusProvider.getInstance().unregister(this);
        }
    }

    @Test
    public void upgradeDropsTheConfigThatTheOlderVersionCached() throws Exception {
        JSONObject older = CachedConfig.bundled();
        older.getJSONObject("MLACardAppData").getJSONObject("Content").getJSONObject("Home").put("topBarTitle", "Old home");
        File configFile = CachedConfig.cache(older, 1726);
        // Before the splash runs, the model reflects the older cached config.
        assertEquals("Old home", topBarTitle());

        controller = Robolectric.buildActivity(MLASplashActivity.class).setup();
        assertEquals(1727, MLASharedPreferancesUtility.getIntegerFromSharedPreferences(application(),
                MLAAppConstants.VERSION_CODE, 0));
        assertEquals("Home", topBarTitle());
        assertTrue(configFile.exists());
        // The file still exists but now holds exactly the bundled config, compared as JSON text.
        assertEquals(CachedConfig.bundled().toString(), CachedConfig.read(configFile).toString());
    }

    private void waitForConfigChanges(int count) throws InterruptedException {
        // Bus events are delivered on the main looper, so each pass idles it for 100 ms. The sleep
        // gives the background download time to work.
        long deadline = System.currentTimeMillis() + 20000;
        while (configChanges < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // An exact count is required, so an extra config-changed event fails the test as surely as
        // a missing one.
        assertEquals(count, configChanges);
    }

    private static String topBarTitle() {
        // Reads the home top-bar title from whatever config the data manager currently holds.
        return MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome().getTopBarTitle();
    }

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }
}
