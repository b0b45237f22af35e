package com.galdavan.accountcenter.bus.interfaces;

/**
 * Event handed to the plugin once analytics is ready to track.
 */
public class AnalyticReadyTracking {
}
