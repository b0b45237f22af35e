/*
 * Tracks whether the home activity is in the foreground, in the background or gone, by registering
 * one process-wide instance as an activity lifecycle listener. One of the parameterized
 * getInstance overloads or init must run first to create and register the instance; the
 * no-argument getInstance only returns it, and throws until then. Lifecycle callbacks for every
 * activity are logged, but only those for MLAHomeActivity change the two flags that isBackground
 * and isClosed report.
 */
package com.ads.comenity.utility.navigation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ads.comenity.home.activity.MLAHomeActivity;
import com.ads.comenity.utility.log.MLALogger;

public class MLABackgroundManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "MLABackgroundManager";
    /**
     * Created and registered only once; later init or getInstance calls return the same object
     * even when given a different Application.
     */
    private static MLABackgroundManager sInstance = null;

    private boolean mInBackground = false;
    /**
     * Starts true so that, before the home activity has ever started, the app reads as closed
     * rather than as being in the foreground.
     */
    private boolean mInClosed = true;

    private MLABackgroundManager() {
    }

    public static MLABackgroundManager getInstance(Application application) {
        if (sInstance == null) {
            init(application);
        }

        return sInstance;
    }

    public static MLABackgroundManager getInstance(Context context) {
        if (sInstance == null) {
            // Falls back to the application context so that any Context, such as an Activity, can
            // create the instance; if the application context is not an Application, callbacks
            // cannot be registered, hence the exception.
            Context appContext = context.getApplicationContext();
            if (appContext instanceof Application) {
                return init((Application) appContext);
            }
            throw new IllegalStateException("Foreground is not initialised and cannot obtain the Application object");
        }
        return sInstance;
    }

    public static MLABackgroundManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Foreground is not initialised - invoke " +
                    "at least once with parameterized init/get");
        }
        return sInstance;
    }

    public static MLABackgroundManager init(Application application) {
        if (sInstance == null) {
            sInstance = new MLABackgroundManager();
            // Registration is what drives the flags; without it no callback below would run and
            // the initial values would never change.
            application.registerActivityLifecycleCallbacks(sInstance);
        }
        return sInstance;
    }

    public boolean isBackground() {
        return mInBackground;
    }

    public boolean isClosed() {
        return mInClosed;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        MLALogger.log(TAG, "onActivityCreated " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof MLAHomeActivity) {
            // Started and resumed both mark the home activity as visible, so either callback alone
            // is enough to clear the background flag.
            mInClosed = false;
            mInBackground = false;
        }
        MLALogger.log(TAG, "onActivityStarted " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof MLAHomeActivity) {
            mInClosed = false;
            mInBackground = false;
        }
        MLALogger.log(TAG, "onActivityResumed " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Paused and stopped set background but not closed. Destroyed sets closed and clears
        // background, so the two flags are never true together.
        if (activity instanceof MLAHomeActivity) {
            mInClosed = false;
            mInBackground = true;
        }
        MLALogger.log(TAG, "onActivityPaused " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity instanceof MLAHomeActivity) {
            mInClosed = false;
            mInBackground = true;
        }
        MLALogger.log(TAG, "onActivityStopped " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof MLAHomeActivity) {
            mInClosed = true;
            mInBackground = false;
        }
        MLALogger.log(TAG, "onActivityDestroyed " + activity.getClass().getSimpleName());
    }
}
