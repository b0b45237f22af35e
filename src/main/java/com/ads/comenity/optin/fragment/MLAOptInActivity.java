package com.ads.comenity.optin.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.ads.comenity.R;
import com.ads.comenity.home.activity.MLAHomeActivity;
import com.ads.comenity.optin.gimbal.MLAGimbalIntegration;
import com.ads.comenity.utility.analytics.MLAAnalyticsData;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.base.MLABaseActivity;
import com.ads.comenity.utility.theme.MLAAlertThemeManager;
import com.ads.comenity.utility.util.MLAUtility;

/**
 * Hosts the opt-in screen, which displays the opt-in information to the users to allow for
 * Gimbal monitoring; the result of the location permission request is handled here.
 */
public class MLAOptInActivity extends MLABaseActivity {

    /**
     * Shows the opt-in screen by asking the navigation callback for "native/opt_in"; nothing is
     * shown if the callback is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mla_activity_opt_in);
        // The rooted-device check runs before any opt-in content is navigated to.
        MLAAlertThemeManager.getInstance().checkForRootedDevices(MLAOptInActivity.this);
        // Show the opt-in screen through the navigation callback
        if (callBackInterface != null) {
            Bundle bundle = new Bundle();
            callBackInterface.navigateToView(this,1,"native/opt_in",bundle);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 is handled as the location permission request; other codes are ignored
        // here.
        if (requestCode == 0) {
            // Track whether the location permission was granted
            String status = "dontallow";
            // The result is read back from the current permission state rather than from
            // grantResults, so an empty grantResults still records a status.
            if (MLAUtility.isLocationPermissionGranted(this)) {
                status = "allow";
            }
            MLAAnalyticsManager.getInstance(this).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_OPT_IN_LOCATION, new MLAAnalyticsData(status, 1, 1 , "CardApp:Opt-InScreen"));
            //To start the gimbal monitoring
            MLAGimbalIntegration.enableGimbalMonitoring();
            //navigate to home activity
            Intent intent = new Intent(this, MLAHomeActivity.class);
            startActivity(intent);
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
