/*
 * Static logging helpers that write to Android Log and also send the message text, without the
 * tag, to Crashlytics. Output is gated by the LOG flag and by build-type constants compared with
 * the literal release.
 */
package com.ads.comenity.utility.log;

import android.util.Log;

import com.ads.comenity.utility.constant.MLAAppConstants;
import com.crashlytics.android.Crashlytics;

public class MLALogger {

    private static MLALogger sInstance;
    private static boolean LOG;

    private MLALogger() {
        //No instance
    }

    public static MLALogger getInstance() {
        if (sInstance == null) {
            sInstance = new MLALogger();
        }
        return sInstance;
    }

    /**
     * A false argument is ignored, so once LOG is true it stays true for the process.
     */
    public static void setLog(boolean isLog) {
        if (isLog) {
            LOG = isLog;
        }
    }

    /**
     * Since && binds tighter than ||, this logs when LOG is on and BUILD_TYPE_RELEASE equals
     * release ignoring case, or whenever BUILD_TYPE_PROD does, whatever LOG holds; d and e follow
     * the same shape with their own constants.
     */
    public static void i(String tag, String msg) {
        if (LOG && "release".equalsIgnoreCase(MLAAppConstants.BUILD_TYPE_RELEASE) ||
                "release".equalsIgnoreCase(MLAAppConstants.BUILD_TYPE_PROD)) {
            Log.i(tag, msg);
            Crashlytics.log(msg);
        }
    }

    public static void d(String tag, String msg) {
        if (LOG && "release".equalsIgnoreCase(MLAAppConstants.BUILD_TYPE_DEBUG) ||
                "release".equalsIgnoreCase(MLAAppConstants.BUILD_TYPE_DEV)) {
            Log.d(tag, msg);
            Crashlytics.log(msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LOG && "release".equalsIgnoreCase(MLAAppConstants.BUILD_TYPE_QA) ||
                "release".equalsIgnoreCase(MLAAppConstants.BUILD_TYPE_UAT)) {
            Log.e(tag, msg);
            Crashlytics.log(msg);
        }
    }

    /**
     * Depends only on LOG and writes the same message at debug, info and error levels.
     */
    public static void log(String tag, String msg) {
        if (LOG) {
            Log.d(tag, msg);
            Log.i(tag, msg);
            Log.e(tag, msg);
            Crashlytics.log(msg);
        }
    }
}
