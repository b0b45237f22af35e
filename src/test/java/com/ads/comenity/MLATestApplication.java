package com.ads.comenity;

import com.ads.comenity.nac.MLANACProvider;
import com.ads.comenity.nac.MLANacManager;
import com.ads.comenity.optin.gimbal.MLAGimbalIntegration;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.base.MLAApplication;
import com.ads.comenity.utility.navigation.MLABackgroundManager;
import com.ads.comenity.utility.network.MLANetworkManager;
import com.ads.comenity.utility.util.MLAUIUtility;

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
        com.ralrelix.android.e.c();
        super.onCreate();
    }

    private static void clear(Class<?> owner, String staticField) {
        try {
            Field field = owner.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
