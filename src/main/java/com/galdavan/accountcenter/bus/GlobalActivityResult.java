/*
 * Wraps an ActivityResultBus unchanged; the distinct type lets listeners subscribe to relayed
 * results apart from the original ActivityResultBus events.
 */
package com.galdavan.accountcenter.bus;

/**
 * Bus event handing an activity result on to the views that listen for it.
 */
public class GlobalActivityResult {

    private final ActivityResultBus activityResultBus;

    public GlobalActivityResult(ActivityResultBus activityResultBus) {
        this.activityResultBus = activityResultBus;
    }

    public ActivityResultBus getActivityResultBus() {
        return activityResultBus;
    }
}
