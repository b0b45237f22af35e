/*
 * Public final flag read directly: true raises brightness, false restores the earlier level.
 */
package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the plugin to raise the screen brightness, or to set it back.
 */
public class SetBrightnessRequest {

    public final boolean shouldIncrease;

    public SetBrightnessRequest(boolean shouldIncrease) {
        this.shouldIncrease = shouldIncrease;
    }
}
