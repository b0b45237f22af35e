/*
 * Resets the app's static singletons and flags through reflection before handing over to
 * MLAApplication.onCreate. Each entry names a private static field as a string, so renaming that
 * field makes set throw IllegalStateException, and every test fails at start until this list is
 * updated. onTerminate does the opposite job at the end of a test by dropping the requests still
 * pending.
 */
package com.ads.comenity;

import com.ads.comenity.nac.MLANACProvider;
import com.ads.comenity.nac.MLANacManager;
import com.ads.comenity.optin.gimbal.MLAGimbalIntegration;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.base.MLAApplication;
import com.ads.comenity.utility.navigation.MLABackgroundManager;
import com.ads.comenity.utility.network.MLANetworkManager;
import com.ads.comenity.utility.network.MLANetworkRequestHandler;
import com.ads.comenity.utility.theme.MLAAlertThemeManager;
import com.ads.comenity.utility.theme.MLADataManager;
import com.ads.comenity.utility.util.MLAUIUtility;
import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.analytics.AdobeAnalytics;
import com.galdavan.accountcenter.analytics.DatabaseHandler;

import java.lang.reflect.Field;

/**
 * MLAApplication for tests: Robolectric makes a new Application for each test in one process, while the app keeps
 * its singletons (bound to the first Application and activity) in static fields. This clears them before the
 * app's own onCreate runs, so each test starts the app as a new process would.
 */
public class MLATestApplication extends MLAApplication {

    @Override
    public void onCreate() {
        clear(MLAGimbalIntegration.class, "instance");
        clear(MLABackgroundManager.class, "sInstance");
        clear(MLANetworkManager.class, "mInstance");
        clear(MLAAnalyticsManager.class, "mInstance");
        clear(MLANacManager.class, "mADSAccountCenterPlugin");
        clear(MLANACProvider.class, "instance");
        clear(MLAUIUtility.class, "mAlertDialog");
        clear(MLAUIUtility.class, "mProgressDialog");
        clear(AdobeAnalytics.class, "instance");
        clear(DatabaseHandler.class, "mInstance");
        clear(MLADataManager.class, "mInstance");
        set(MLANetworkRequestHandler.class, "mImageRequestCount", 0);
        set(MLAAlertThemeManager.class, "mIsPosted", true);
        com.ralrelix.android.e.c();
        // Called last, so the singletons it creates are bound to this Application.
        super.onCreate();
    }

    /**
     * Ends the test's requests as the end of a process would: Volley drops the answers of cancelled requests, and the
     * account center's answers are left to the main looper's queue that Robolectric empties after the test.
     */
    @Override
    public void onTerminate() {
        // The filter accepts every request, so the whole queue is cancelled.
        MLANetworkManager.getInstance(this).getNetworkRequestQueue().cancelAll(request -> true);
        NacSession.endRequests();
        super.onTerminate();
    }

    private static void clear(Class<?> owner, String staticField) {
        set(owner, staticField, null);
    }

    /**
     * getDeclaredField finds only fields declared in owner itself, not inherited ones. Passing
     * null as the instance works only for static fields.
     */
    private static void set(Class<?> owner, String staticField, Object value) {
        try {
            Field field = owner.getDeclaredField(staticField);
            // Needed because the fields are private.
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked, so a missing field fails the test at application start.
            throw new IllegalStateException(e);
        }
    }
}
