/*
 * Screens incoming location fixes against recent history and keeps the accepted ones in a
 * concurrent set, from which nearest later picks the best-scored fix. Only validate adds to that
 * set. The set drops duplicates by equality and can be iterated while another thread adds.
 */
package com.zalsavo.faar.service.location.sensors.impl;

import com.ralrelix.android.util.Clock;
import com.ralrelix.logging.Logger2;
import com.ralrelix.logging.LoggerFactory;
import com.ralrelix.logging.TraceLogger;
import com.ralrelix.logging.TraceLoggerFactory;
import com.zalsavo.faar.service.location.LocationSample;
import com.zalsavo.faar.service.location.place.PlaceEventPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FixValidator {

    private static final Logger2 LOG = LoggerFactory.getLogger(FixValidator.class.getName());

    static final TraceLogger TRACE = TraceLoggerFactory.getTraceLogger(FixValidator.class.getName());

    private final FixConsistencyCheck environment;
    final PlaceEventPolicy store;
    private final Clock clock;
    private final Set<LocationSample> fixes;

    public FixValidator(FixConsistencyCheck environment, PlaceEventPolicy store, Clock clock) {
        this.environment = environment;
        this.store = store;
        this.clock = clock;
        this.fixes = new CopyOnWriteArraySet();
    }

    // Scores each fix by its accuracy plus its age in seconds; the lowest score within the threshold wins.
    final LocationSample nearest(float probabilityThreshold) {
        LocationSample nearest = null;
        for (LocationSample fix : this.fixes) {
            // Age is cut to whole seconds before the cast, so a fix 30,500 ms old with accuracy 20
            // scores 30 + 20 = 50.
            float probability = ((float) ((this.clock.currentTimeMillis() - fix.timestamp) / 1000)) + fix.accuracy;
            if (probability <= probabilityThreshold) {
                // Lowering the threshold to each hit keeps the minimum, and because of <= a later
                // fix with an equal score replaces an earlier one. The result is null when no fix
                // scores at or under the starting threshold.
                nearest = fix;
                probabilityThreshold = probability;
            }
        }
        return nearest;
    }

    public final boolean validate(LocationSample fix) {
        List<LocationSample> sample;
        boolean accepted;
        List<LocationSample> nearestFixes;
        FixConsistencyCheck env = this.environment;
        List<LocationSample> fixes = env.history.getFixes();
        nearestFixes = new ArrayList();
        for (LocationSample curFix : fixes) {
            // Only history fixes younger than 900,000 ms (15 minutes) count.
            if (env.clock.currentTimeMillis() - curFix.timestamp < 900000L) {
                nearestFixes.add(curFix);
            }
        }
        if (nearestFixes.size() < 3) {
            sample = null;
        } else {
            sample = nearestFixes;
        }
        if (sample != null) {
            accepted = env.isConsistent(sample, fix);
        } else {
            accepted = true;
        }
        // Every fix enters the history, accepted or not, and so takes part in later checks.
        env.history.add(fix);
        if (accepted) {
            this.fixes.add(fix);
        }
        // The result depends only on the fix being non-null with accuracy at most 100, not on
        // acceptance: a fix with accuracy 150 can be stored and still return false.
        return fix != null && fix.accuracy <= 100f;
    }
}
