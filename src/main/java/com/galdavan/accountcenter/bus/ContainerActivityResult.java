/*
 * Holds one replaceable reference to an ActivityResultBus.
 */
package com.galdavan.accountcenter.bus;

public class ContainerActivityResult {
    /**
     * Set by the constructor and swappable through the setter, with no null check on either path.
     */
    private ActivityResultBus activityResultBus;

    public ContainerActivityResult(ActivityResultBus activityResultBus) {
        this.activityResultBus = activityResultBus;
    }

    public ActivityResultBus getActivityResultBus() {
        return activityResultBus;
    }

    public void setActivityResultBus(ActivityResultBus activityResultBus) {
        this.activityResultBus = activityResultBus;
    }
}
