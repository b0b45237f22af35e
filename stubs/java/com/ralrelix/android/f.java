package com.ralrelix.android;

/**
 * Stand-in for the location/push SDK's PlaceEventListener (shortened name f in the app; the SDK is not served
 * here). Registered with {@link g}; each callback does nothing unless overridden.
 */
public abstract class f {

    public void onVisitStart(Visit visit) {
    }

    public void onVisitStartWithDelay(Visit visit, int delayTimeInSeconds) {
    }

    public void onVisitEnd(Visit visit) {
    }
}
