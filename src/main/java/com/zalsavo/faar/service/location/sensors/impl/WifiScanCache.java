/*
 * Holds shared Wi-Fi scan state in public fields: a hotspot map keyed by string, a listener list,
 * the clock and the last scan time. Its methods only register listeners and cap counts, and the
 * inner comparator sorts hotspots strongest first.
 */
package com.zalsavo.faar.service.location.sensors.impl;

import com.ralrelix.android.util.Clock;
import com.ralrelix.logging.Logger2;
import com.ralrelix.logging.LoggerFactory;
import com.ralrelix.logging.TraceLogger;
import com.ralrelix.logging.TraceLoggerFactory;
import com.zalsavo.faar.service.location.ScanListener;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class WifiScanCache {
    private static final Logger2 LOG = LoggerFactory.getLogger(WifiScanCache.class.getName());

    public static final TraceLogger TRACE = TraceLoggerFactory.getTraceLogger(WifiScanCache.class.getName());

    public final Map<String, WifiHotspot> hotspots;
    public final List<ScanListener> listeners;
    public final Clock clock;

    public long lastScanTime;

    public WifiScanCache(Clock clock) {
        this.clock = clock;
        this.hotspots = new HashMap();
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * Returns the size capped at 10: 3 hotspots give 3, 14 give 10 and an empty list gives 0.
     */
    public static int cappedCount(List<WifiHotspot> hotspots) {
        if (hotspots.size() < 10) {
            return hotspots.size();
        }
        return 10;
    }

    public final void addListener(ScanListener listener) {
        synchronized (this) {
            this.listeners.add(listener);
        }
    }

    // Orders hotspots from strongest to weakest signal.
    public final class SignalStrengthComparator implements Comparator<WifiHotspot> {

        /**
         * The constructor is private, so only code inside this cache can create one, and each
         * needs an enclosing cache instance.
         */
        private SignalStrengthComparator() {
        }

        @Override
        public final int compare(WifiHotspot hotspot, WifiHotspot anotherHotspot) {
            // Comparing instead of subtracting cannot overflow; for -40 against -70 it returns -1,
            // placing -40 first.
            if (hotspot.signalStrength == anotherHotspot.signalStrength) {
                return 0;
            }
            if (hotspot.signalStrength < anotherHotspot.signalStrength) {
                return 1;
            }
            return -1;
        }
    }
}
