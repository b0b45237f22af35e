/*
 * Holds one constant smoothing factor, 0.05, fixed at construction.
 */
package com.zalsavo.faar.service.location.sensors.impl;

public final class SmoothingConfig {
    public final double smoothing;
    
    public SmoothingConfig() {
        this.smoothing = 0.05;
    }
}
