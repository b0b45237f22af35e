/*
 * Immutable flag holder; shouldAnimate() returns true for an animated dial and false for showing
 * the points at once.
 */
package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the rewards dial to show the points, animated or at once.
 */
public class SetRewardsDialRequest {

    private final boolean shouldAnimate;

    public SetRewardsDialRequest(boolean shouldAnimate) {
        this.shouldAnimate = shouldAnimate;
    }

    public boolean shouldAnimate() {
        return shouldAnimate;
    }
}
