/*
 * Gathers stateless helpers that read device, network, permission, package and resource
 * information from a context or system services and turn it into simple values for callers. Apart
 * from getDeviceWidthInDP reusing pxToDp, the methods are independent, hold no state and need no
 * call order.
 */
package com.ads.comenity.utility.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ads.comenity.R;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.constant.MLAAppConstants;
import com.ads.comenity.utility.log.MLALogger;
import com.galdavan.client.api.Environment;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Utility class to provide some helper method.
 */
public class MLAUtility {

    /**
     * This method used to check internet connectivity.
     *
     * @param context Application context passed from caller.
     * @return boolean isOnline, true when either mobile data or wifi is
     * connected.
     */
    public static boolean isOnline(final Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so both conditions are
        // needed for a true result.
        return netInfo != null && netInfo.isConnected();
    }


    /**
     * This method is use for converting DPI to Pixel.
     *
     * @param dp dp value.
     * @return converted pixel value.
     */
    public static int dpToPx(final int dp) {
        final float density = Resources.getSystem().getDisplayMetrics().density;
        // Uses the system display density and truncates; with density 2.625, 16 dp gives 42 px,
        // while 10 dp gives 26.25, which is truncated to 26.
        return (int) (dp * density);
    }

    /**
     * This method is use for converting Pixel to dp.
     *
     * @param px px value.
     * @return converted dp value.
     */
    public static int pxToDp(final int px) {
        final float density = Resources.getSystem().getDisplayMetrics().density;
        // Truncates toward zero; 1080 px at density 2.625 is 411.43, returned as 411.
        return (int) (px / density);
    }

    /**
     * This method detects null or blank String
     *
     * @param string String which we want to check null or blank
     * @return true if string is null or blank, else returns false for any valid
     * string.
     */
    public static boolean isNullOrBlank(final CharSequence string) {
        // Whitespace-only text counts as blank because its trimmed length is 0.
        return string == null || TextUtils.getTrimmedLength(string) <= 0;
    }

    /**
     * This method returns the device width in DP.
     *
     * @param context context of current class.
     * @return device width in DP.
     */
    public static float getDeviceWidthInDP(final Context context) {

        // The int result of pxToDp is widened to float, so the fraction is already gone.
        return pxToDp(context.getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * This method is use to get Navigation Drawer width in pixel.
     *
     * @param context
     * @return Navigation Drawer width in pixel
     */
    public static int getNavigationDrawerWidthInPixel(final Context context) {
        // Fallback height in pixels, used when the theme defines no action bar size.
        int toolbarHeight = 30;
        final DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        final int height = displaymetrics.heightPixels;
        final float dpi = displaymetrics.density;
        final float width = displaymetrics.widthPixels;
        final TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            toolbarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }

        // The result is screen width minus one action bar height; e.g. a screen 1080 px wide with
        // a 147 px bar gives 933.
        return Math.round(width - toolbarHeight);
    }

    /**
     * Request location permission.
     *
     * @param activity - Activity.
     */
    public static void requestLocationPermission(final AppCompatActivity activity) {
        // Below Android M nothing is requested, since permissions there are granted at install
        // time; request code 0 identifies the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /*
             * The result is delivered to the activity's
             * onRequestPermissionsResult method.
             */
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
    }

    /**
     * This method is use to return FCM token. If token is not generated else
     * return null.
     *
     * @return FCM token if generated else null.
     */
    public static String getPushToken() {
        final String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // An empty token is reported as null, so callers have only one no-token case to check.
        if (refreshedToken != null && !refreshedToken.isEmpty()) {
            return refreshedToken;
        }
        return null;
    }

    /**
     * This method returns Gimbal user Id
     *
     * @return Gimbal user id
     */
    public static String getGimbalUserId() {
        String userId = null;
        try {
            // Any exception thrown here is logged and null is returned, so callers must accept a
            // null id.
            userId = com.ralrelix.android.e.a();
        } catch (Exception e) {
            MLALogger.log("Gimbal", e.getMessage());
        }
        return userId;
    }


    /**
     * @param context
     * @return true if permission is granted<br>return false if permission is not granted.
     */
    public static boolean isLocationPermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final int permissionCheck =
                    ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            //Return true if location permission is granted
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                return true;
            }

        } else {
            final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Before Android M this checks whether the GPS provider is enabled, not a runtime
            // permission.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This method is use to append shell parameter to url
     *
     * @param activity
     * @param url
     * @return Appended Account Web Center url
     */
    public static String appendAccountCenterWebUrl(final Activity activity, final String url) {
        final MLAAnalyticsManager analyticsManager = MLAAnalyticsManager.getInstance(activity);
        String appendedUrl;
        final String shellParam = "shell=" + analyticsManager.userId;
        // Any question mark in the url means a query already exists, so the parameter is joined
        // with an ampersand; e.g. page?a=1 gets &shell= plus the user id, while page gets ?shell=
        // plus the user id.
        if (url.indexOf("?") >= 0) {
            appendedUrl = url + "&" + shellParam;
        } else {
            appendedUrl = url + "?" + shellParam;
        }
        MLALogger.log("Appended Account Center Web Url", appendedUrl);
        return appendedUrl;
    }

    /**
     * This method is use to get APP version name
     *
     * @param activity
     * @return App version as String.
     */
    public static String getAppVersion(final Activity activity) {
        PackageInfo pInfo;
        final PackageManager manager = activity.getPackageManager();
        try {
            pInfo = manager.getPackageInfo(activity.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Null is returned only when the package manager cannot find this app's own package.
            return null;
        }
        return pInfo.versionName;
    }

    /**
     * This method returns Environment for NAC.
     *
     * @param context - Context
     * @return Environment
     */
    public static Environment getNACEnvironment(final Context context) {
        final String environment = context.getString(R.string.nac_environment);
        // QA is the default, so an unrecognised resource value also maps to QA.
        Environment nacEnvironment = Environment.QA;
        // Matching ignores case, and several spellings share one environment: three names map to
        // DEV and two map to PROD.
        if (environment.equalsIgnoreCase(MLAAppConstants.BUILD_TYPE_DEV) || environment.equalsIgnoreCase(MLAAppConstants.BUILD_TYPE_DEBUG)
                || environment.equalsIgnoreCase(MLAAppConstants.BUILD_TYPE_DEVELOPMENT)) {
            nacEnvironment = Environment.DEV;
        } else if (environment.equalsIgnoreCase(MLAAppConstants.BUILD_TYPE_QA)) {
            nacEnvironment = Environment.QA;
        } else if (environment.equalsIgnoreCase(MLAAppConstants.BUILD_TYPE_PROD) || environment.equalsIgnoreCase(MLAAppConstants.BUILD_TYPE_PRODUCTION)) {
            nacEnvironment = Environment.PROD;
        } else if (environment.equalsIgnoreCase(MLAAppConstants.BUILD_TYPE_STAGE)) {
            nacEnvironment = Environment.STAGE;
        }
        return nacEnvironment;
    }
}
