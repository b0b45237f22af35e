/*
 * Decides whether a batch of location records goes on, using a random sample, the distance between
 * the last two location samples, a nearby count, and a comparison of the current Wifi scan against
 * a cached set of entries. onLocation updates lastDistance, and filterLocations reads it.
 * filterLocations may also update the shared WifiScanCache, either by refreshing changed entries
 * and notifying its listeners or by rebuilding it from the sorted results. A batch passes when it
 * is sampled, when movement is large and few things are nearby, or when the scan brings new
 * information.
 */
package com.zalsavo.faar.service.location.place;

import com.ralrelix.android.util.Clock;
import com.ralrelix.logging.Logger;
import com.ralrelix.logging.LoggerFactory;
import com.zalsavo.faar.service.location.LocationListener;
import com.zalsavo.faar.service.location.LocationRecord;
import com.zalsavo.faar.service.location.LocationSample;
import com.zalsavo.faar.service.location.LocationSampleListener;
import com.zalsavo.faar.service.location.ScanChangeListener;
import com.zalsavo.faar.service.location.geo.DistanceCalculator;
import com.zalsavo.faar.service.location.model.Location;
import com.zalsavo.faar.service.location.sensors.NearbyCounter;
import com.zalsavo.faar.service.location.sensors.SensorSource;
import com.zalsavo.faar.service.location.sensors.wifi.ScanEntry;
import com.zalsavo.faar.service.location.sensors.impl.SmoothingConfig;
import com.zalsavo.faar.service.location.sensors.impl.WifiScanCache;

import java.util.Collections;
import java.util.List;

public class ScanThrottleFilter implements LocationSampleListener, LocationListener {
    private static final Logger logger = LoggerFactory.getLogger(ScanThrottleFilter.class.getName());
    private final SensorSource sensorSource;
    private final WifiScanCache scanCache;
    private final DistanceCalculator distanceCalculator;
    private final NearbyCounter nearbyCounter;
    private final Clock clock;
    private final SmoothingConfig sampler;
    private LocationSample lastLocation;
    private long lastAttemptTime;
    /**
     * Starts at Float.MAX_VALUE, so until two samples have arrived the movement test treats the
     * device as having moved a lot.
     */
    private float lastDistance = Float.MAX_VALUE;

    public ScanThrottleFilter(final SensorSource sensorSource, final WifiScanCache scanCache, final SmoothingConfig sampler, final DistanceCalculator distanceCalculator, final NearbyCounter nearbyCounter, final Clock clock) {
        this.sensorSource = sensorSource;
        this.scanCache = scanCache;
        this.sampler = sampler;
        this.distanceCalculator = distanceCalculator;
        this.nearbyCounter = nearbyCounter;
        this.clock = clock;
    }

    @Override
    public final boolean filterLocations(final Location powerMode, final List<LocationRecord> locations) {
        // With probability sampler.probability the batch passes without further checks; a value of
        // 0.1, for example, lets about one call in ten through.
        if (Math.random() <= sampler.probability) {
            return true;
        }

        Float.valueOf(lastDistance);
        // Both must hold: a distance above 20 in the calculator's units and a nearby count below
        // 30.
        final boolean movedALot = lastDistance > 20;
        final boolean few = nearbyCounter.count(powerMode) < 30;
        if (movedALot && few) {
            return true;
        }

        final WifiScanCache cache = scanCache;
        final List results = sensorSource.getScanResults();
        // Stays true when the cache is empty, so a scan against an empty cache always rebuilds it.
        boolean hadNewInfo = true;
        if (!cache.entries.isEmpty()) {
            final long now = cache.clock.now();
            // entries seen within the last 15 minutes still count as current
            final long staleBefore = now - 900000L;
            int current = 0;
            // A result counts as current when its cached entry has a different level, in which
            // case the cache takes the new entry. It also counts when the level is unchanged and
            // the cached timestamp is within 15 minutes; for example, the same level cached 20
            // minutes ago does not count. Results absent from the cache never count.
            for (ScanEntry result : (List<ScanEntry>) results) {
                ScanEntry cached = cache.entries.get(result.key);
                if (cached != null) {
                    long cachedTime = cached.timestamp;
                    if (result.level != cached.level) {
                        current++;
                        cache.entries.put(result.key, result);
                        continue;
                    }
                    if (cachedTime >= staleBefore) {
                        current++;
                    }
                }
            }
            // Known entries are still current: notify listeners instead of rebuilding the cache
            if (current > 0) {
                // Listeners run under the cache lock, and a failing listener is logged without
                // stopping the rest.
                synchronized (cache) {
                    for (ScanChangeListener listener : cache.listeners) {
                        try {
                            listener.onScanChanged();
                        } catch (Exception e) {
                            WifiScanCache.logger.error("Listener failed {}", listener, e);
                        }
                    }
                }
                hadNewInfo = false;
            }
        }
        if (hadNewInfo) {
            // Rebuild the cache from the first entries of the sorted results
            cache.lastRefreshTime = cache.clock.now();
            cache.entries.clear();
            // Sorts the scan result list in place and keeps only its first countToKeep entries.
            Collections.sort(results, cache.new EntryComparator((byte) 0));
            final int keep = WifiScanCache.countToKeep(results);
            for (int index = 0; index < keep; index++) {
                ScanEntry result = (ScanEntry) results.get(index);
                cache.entries.put(result.key, result);
            }
            return true;
        }
        // Time is measured from the later of the last attempt and the last rebuild. With a rebuild
        // at 0 and a call at 500000 ms, 500000 exceeds 480000, so lastAttemptTime becomes the
        // current time, yet the batch is still rejected.
        final long nextAttemptDue = Math.max(lastAttemptTime, scanCache.lastRefreshTime);
        final boolean pastDue = clock.now() - nextAttemptDue > 480000;
        if (pastDue) {
            lastAttemptTime = clock.now();
        }

        return false;
    }

    @Override
    public final void onLocation(final LocationSample location) {
        if (location != null) {
            if (lastLocation != null) {
                // Distance is measured only once a previous sample exists; null samples are
                // ignored and the previous sample is kept.
                lastDistance = distanceCalculator.distanceBetween(lastLocation, location);
            }
            lastLocation = location;
        }
    }

    /**
     * Session start and end need no handling here.
     */
    @Override
    public final void onSessionStart(Location powerMode) {
    }

    @Override
    public final void onSessionEnd(Location powerMode) {
    }
}
