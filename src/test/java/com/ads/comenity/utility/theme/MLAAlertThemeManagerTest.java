/*
 * Drives the home activity under Robolectric against a cached config whose Features flags are
 * switched on, then checks the banner and dialogs it raises and where their buttons send the user.
 * Each test writes the config with loadCachedConfig before openHome builds the activity and runs
 * the main looper, so the alert already exists when the shadows are read. The controller field
 * carries the open activity to closeHome, which tears it down and destroys the Injector graph so
 * the next test starts fresh. The rooted-device test opens home twice and swaps MLANacManager's
 * static plugin by reflection in between.
 */
package com.ads.comenity.utility.theme;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ads.comenity.CachedConfig;
import com.ads.comenity.MLATestApplication;
import com.ads.comenity.R;
import com.ads.comenity.home.activity.MLAHomeActivity;
import com.ads.comenity.nac.MLANacManager;
import com.ads.comenity.utility.util.MLAEncryption;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.NacSession;
import com.galdavan.client.api.ADSAccountCenter;
import com.galdavan.client.api.Environment;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app alerts that the config's Features and Content drive, on the home screen of an installed app whose cached
 * config asks for them, and the rooted-device alert of a production build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MLATestApplication.class)
public class MLAAlertThemeManagerTest {

    /**
     * Set by openHome and read by closeHome; it stays null in a test that never opens home, which
     * is why closeHome checks it.
     */
    private ActivityController<MLAHomeActivity> controller;

    @After
    public void closeHome() {
        if (controller != null) {
            // Runs the rest of the lifecycle so this activity is gone before the next test starts.
            controller.pause().stop().destroy();
        }
        // Drops the account center graph held in Injector's static state, so a later test builds
        // its own.
        Injector.destroy();
    }

    @Test
    public void retiredAppSendsTheUserToTheRetailersSite() throws Exception {
        loadCachedConfig("appDecommission");
        MLAHomeActivity home = openHome();
        // The alert is the support AlertDialog, so it is read through ShadowDialog and cast, not
        // through ShadowAlertDialog.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This app is no longer supported.", text(alert.findViewById(android.R.id.message)));
        Button ok = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("OK", ok.getText().toString());
        NacSession.click(ok);
        // Lets the work posted by the click run, so the started intent is recorded before it is
        // read.
        idle();
        Intent site = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(Uri.parse("https://cardservices.example/storecard"), site.getData());
    }

    @Test
    public void updatesLeadToTheStoreAndTheConfigIsReadAgainOnReturn() throws Exception {
        File cached = loadCachedConfig("androidForceAppUpdate", "androidOptionalAppUpdate");
        MLAHomeActivity home = openHome();
        View banner = home.findViewById(R.id.mla_optional_update_root_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("A new version of the app is available.", text(home.findViewById(R.id.mla_text_notification_title)));

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please update the app to keep using it.", text(alert.findViewById(android.R.id.message)));
        NacSession.click(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        ShadowActivity.IntentForResult store = shadowOf(home).getNextStartedActivityForResult();
        // The store is opened for a result with request code 1000, which is why receiveResult
        // below can route the return back to the home activity.
        assertEquals(1000, store.requestCode);
        assertEquals(Intent.ACTION_VIEW, store.intent.getAction());
        assertEquals(Uri.parse("market://details?id=com.soln.SBD30245E5F58499C9D73FAC6E6E3B13D"), store.intent.getData());
        // Opening the store has already deleted the cached config file, before any return from the
        // store.
        assertFalse(cached.exists());

        // Back from the store the app reads its config again: the bundled one, which asks for no update.
        shadowOf(home).receiveResult(store.intent, Activity.RESULT_CANCELED, null);
        // The second check goes through the model the app reads rather than the file, so it shows
        // the reloaded config is the one in use.
        assertTrue(cached.exists());
        assertFalse(MLADataManager.getMLABaseDataModel().getMLACardAppData().getFeatures().isAndroidForceAppUpdate());
    }

    @Test
    public void rootedDeviceIsStoppedInProductionBuildsOnly() throws Exception {
        // A package with this name installed in the shadow package manager is what the root check
        // finds in this test.
        PackageInfo rootManager = new PackageInfo();
        rootManager.packageName = "com.noshufou.android.su";
        shadowOf(application().getPackageManager()).installPackage(rootManager);

        // The QA build (this build's account center environment) lets the device in.
        openHome();
        // No framework alert at all means the QA build let the device through.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Destroyed here so the second openHome starts a fresh activity that picks up the replaced
        // plugin.
        controller.pause().stop().destroy();

        // A production build's account center, as MLANacManager makes it with that environment, stops it.
        Field plugin = MLANacManager.class.getDeclaredField("mADSAccountCenterPlugin");
        plugin.setAccessible(true);
        plugin.set(null, new ADSAccountCenter(application(), Environment.PROD,
                application().getString(R.string.mla_nac_current_retailer),
                MLAEncryption.decryption(application().getString(R.string.mla_nac_current_api_key)), null));
        MLAHomeActivity home = openHome();
        android.app.AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shadow = shadowOf(alert);
        assertEquals("Rooted device", shadow.getTitle().toString());
        assertEquals("This app can't be used on a rooted device.", shadow.getMessage().toString());
        // Not cancelable, so back or an outside touch can't dismiss it and the button is the only
        // way out.
        assertFalse(shadow.isCancelable());
        NacSession.click(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        // The button finishes the home activity rather than just closing the dialog.
        assertTrue(home.isFinishing());
    }

    /**
     * The cached config of an installed app (version code saved, latest config in the data dir) with the given
     * features on, read as the app reads it at start.
     */
    private static File loadCachedConfig(String... features) throws IOException, JSONException {
        // Starts from the bundled config, so only the listed flags and the version code differ
        // from what the app carries.
        JSONObject config = CachedConfig.bundled();
        // As current as the config server's (one above the bundled), so that no refresh replaces it.
        config.put("versionCode", config.getInt("versionCode") + 1);
        for (String feature : features) {
            // Each named flag is set to true under MLACardAppData.Features; with no names the
            // config is cached with only the version bump.
            config.getJSONObject("MLACardAppData").getJSONObject("Features").put(feature, true);
        }
        // The written file is returned so a test can check whether the app deletes it or writes it
        // again.
        return CachedConfig.cache(config, 1727);
    }

    private MLAHomeActivity openHome() {
        // setup() moves the activity through create, start and resume before it is returned.
        controller = Robolectric.buildActivity(MLAHomeActivity.class).setup();
        // Up to 500 ms of main-looper time lets delayed posts, such as the alerts, run before the
        // test reads the screen.
        idle();
        return controller.get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
