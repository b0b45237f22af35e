/*
 * Application subclass that builds the app's process-wide singletons once, when the process
 * starts. Firebase is set up first. Logging, the network and background managers, the optional
 * dual-card manager and the four theme managers follow, and then the config data is parsed from
 * the file. The Gimbal integration is started last. On termination the only work is forwarding the
 * event to the Gimbal integration.
 */
package com.ads.comenity.utility.base;

import android.support.multidex.MultiDexApplication;

import com.ads.comenity.nac.MLANacDualCardManager;
import com.ads.comenity.optin.gimbal.MLAGimbalIntegration;
import com.ads.comenity.utility.constant.MLAAppConstants;
import com.ads.comenity.utility.log.MLALogger;
import com.ads.comenity.utility.navigation.MLABackgroundManager;
import com.ads.comenity.utility.network.MLANetworkManager;
import com.ads.comenity.utility.theme.MLAAlertThemeManager;
import com.ads.comenity.utility.theme.MLADataManager;
import com.ads.comenity.utility.theme.MLAHomeThemeManager;
import com.ads.comenity.utility.theme.MLALandingThemeManager;
import com.ads.comenity.utility.theme.MLAThemeManager;
import com.google.firebase.FirebaseApp;

public class MLAApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();


        // Firebase is initialized before any of the app's own managers are created.
        FirebaseApp.initializeApp(getApplicationContext());

        // Logging is switched on for every build, with no build-type check.
        MLALogger.getInstance().setLog(true);

        MLANetworkManager.getInstance(this);

        MLABackgroundManager.getInstance(this);

        /**
         *Initialize NAC Dual Manager when the build flavor ("nac") is the dual card flavor
         **/
        if ("nac".equalsIgnoreCase(MLAAppConstants.FLAVOR_NAC_DUAL_CARD)) {
            MLANacDualCardManager.getInstance().getDualCardInstance(this);
        }

        /**
         *Initialize manager classes
         **/
        MLAThemeManager.getInstance();
        MLAHomeThemeManager.getInstance();
        MLALandingThemeManager.getInstance();
        MLAAlertThemeManager.getInstance();
        // The config is parsed only after the theme manager singletons exist. MLABaseActivity runs
        // this same parse again after a version change or a return from the app store.
        MLADataManager.getInstance().parseJsonDataFromConfigFile(this);

        // Gimbal starts last, after the config data has been parsed.
        MLAGimbalIntegration.init(this).onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android does not call onTerminate on production devices, so this forward runs only in
        // emulated process environments.
        MLAGimbalIntegration.init(this).onTerminate();
    }
}
