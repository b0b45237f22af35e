/*
 * Abstract base activity that every screen extends for shared startup and lifecycle work. onCreate
 * inflates the base layout, takes the navigation manager as the callback and starts analytics. For
 * the opt-in and home screens it also requests the config download, and it then checks whether the
 * build number has changed since the last launch. onResume shows the forced-update check on every
 * screen but the splash. A return from the app store reloads the config, and onDestroy hides any
 * progress dialog still showing.
 */
package com.ads.comenity.utility.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.ads.comenity.R;
import com.ads.comenity.home.activity.MLAHomeActivity;
import com.ads.comenity.optin.fragment.MLAOptInActivity;
import com.ads.comenity.splash.MLASplashActivity;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.constant.MLAAppConstants;
import com.ads.comenity.utility.navigation.MLANavigationCallBackInterface;
import com.ads.comenity.utility.navigation.MLANavigationManager;
import com.ads.comenity.utility.network.MLANetworkRequestHandler;
import com.ads.comenity.utility.theme.MLAAlertThemeManager;
import com.ads.comenity.utility.theme.MLADataManager;
import com.ads.comenity.utility.util.MLASharedPreferancesUtility;
import com.ads.comenity.utility.util.MLAUIUtility;

/**
 * Base class to cater to common behaviours of all activities
 *
 **/

public abstract class MLABaseActivity extends AppCompatActivity {
    /**
     * Stays null until onCreate assigns it. onResume then hands it to the forced-update check.
     */
    public MLANavigationCallBackInterface callBackInterface;

    private static final String TAG = MLABaseActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.mla_activity_base);

        callBackInterface = MLANavigationManager.getInstance();

        MLAAnalyticsManager.getInstance(this);

        // Matching is by simple class name, ignoring case. A subclass of either activity has a
        // different simple name, so it does not trigger the download.
        if (getClass().getSimpleName().
                equalsIgnoreCase(MLAOptInActivity.class.getSimpleName())
                || getClass().getSimpleName().
                equalsIgnoreCase(MLAHomeActivity.class.getSimpleName())) {
            MLANetworkRequestHandler.makeAppConfigDataJsonFileDownloadRequest(this);
        }

        // Runs on every activity creation, but it does work only when the stored build number
        // differs.
        checkAppUpgrade();
    }

    /**
     * Reload the app config data when request code 1000 returns.
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The config is reparsed whatever the resultCode is, so a cancelled update also reloads
        // it.
        if (requestCode == MLANavigationManager.APP_STORE_UPDATE) {
            MLADataManager.getInstance().parseJsonDataFromConfigFile(MLABaseActivity.this);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The splash screen is left out by the same simple-name comparison used in onCreate.
        if (!getClass().getSimpleName()
                .equalsIgnoreCase(MLASplashActivity.class.getSimpleName())) {
            // Method check for application force update
            MLAAlertThemeManager.getInstance().showForcedUpdate(MLABaseActivity.this,
                    callBackInterface);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // if any progress is in progress hide progress
        MLAUIUtility.hideProgressDialog();

    }

    /**
     * Compares the hard-coded build number with the one saved in preferences, which reads 0 when
     * nothing is stored. On a first launch the stored value is 0, so 1727 is saved, the cached
     * config is deleted and the config is reparsed. On the next launch the values match and
     * nothing happens. The reset fires again only when this literal changes.
     */
    private void checkAppUpgrade() {

        int versionCode = 1727;
        int savedVersionCode = MLASharedPreferancesUtility.getIntegerFromSharedPreferences(this,
                MLAAppConstants.VERSION_CODE, 0);
        if (versionCode != savedVersionCode) {
            // The new number is saved before the cache is cleared, so the reset runs only once per
            // build.
            MLASharedPreferancesUtility.saveIntegerToSharedPreferences(this,
                    MLAAppConstants.VERSION_CODE, versionCode);
            // The deletion comes before the parse, so the reload happens after the cached config
            // file has been removed.
            MLADataManager.getInstance().deleteExistingConfigFileFromCacheDir(this);

            MLADataManager.getInstance().parseJsonDataFromConfigFile(this);

            Log.d(TAG, "checkAppUpgrade: old version: " + savedVersionCode);
            Log.d(TAG, "checkAppUpgrade: new version: " + versionCode);
        }

    }
}
