/*
 * Drives a location fix session: requestFix retries providers until a sample appears, and
 * filterFix runs a fix through the session's validator and returns the best stored fix. Both
 * publish any non-null result to the listeners registered through the inherited registry.
 */
package com.zalsavo.faar.service.location.sensors.impl;

import com.ralrelix.logging.Logger2;
import com.ralrelix.logging.LoggerFactory;
import com.ralrelix.logging.TraceLogger;
import com.ralrelix.logging.TraceLoggerFactory;
import com.zalsavo.faar.service.common.ListenerRegistry;
import com.zalsavo.faar.service.location.LocationSample;
import com.zalsavo.faar.service.location.LocationScanner;
import com.zalsavo.faar.service.location.place.FixAttemptPolicy;
import com.zalsavo.faar.service.location.sensors.LocationSensor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationManager2 extends ListenerRegistry<LocationScanner> implements LocationSensor {
    public static final Logger2 LOG = LoggerFactory.getLogger(LocationManager2.class.getName());
    public static final TraceLogger TRACE = TraceLoggerFactory.getTraceLogger(LocationManager2.class.getName());

    private final LocationFixSession session;
    private final List<LocationScanner> listeners;

    public LocationManager2(LocationFixSession session) {
        this.session = session;
        this.listeners = new CopyOnWriteArrayList();
    }

    // Tries the network provider first, then adds GPS when it is enabled and no fix was found.
    @Override
    public final LocationSample requestFix() {
        LocationFixSession session = this.session;
        session.validator = session.getValidator();
        int maxAttempts = 1;
        // The attempt budget is the largest getMaxAttempts among the session's policies, and never
        // below 1.
        for (FixAttemptPolicy policy : session.attemptPolicies) {
            int attempts = policy.getMaxAttempts();
            if (attempts > maxAttempts) {
                Integer.valueOf(attempts);
                policy.getClass().getSimpleName();
                maxAttempts = attempts;
            }
        }
        List<String> providers = new ArrayList<>();
        int attempt = 0;
        providers.add("network");
        session.networkStartTime = session.clock.currentTimeMillis();
        // Long.MAX_VALUE marks that GPS has not been started in this request.
        session.gpsStartTime = Long.MAX_VALUE;
        LocationSample fix = null;
        long limit = !session.isGpsEnabled() ? 3 : maxAttempts;
        while (attempt < limit && fix == null) {
            fix = session.requestFix(providers);
            attempt++;
        }
        if (session.isGpsEnabled() && fix == null) {
            providers.add("gps");
            session.gpsStartTime = session.clock.currentTimeMillis();
            // Attempts are counted across both phases, with a cap of 7 in total. With maxAttempts
            // 4, GPS gets up to 3 tries alongside network. With maxAttempts of 7 or more, GPS gets
            // none, although its start time is still set.
            while (attempt < 7 && fix == null) {
                fix = session.requestFix(providers);
                attempt++;
            }
        }
        // The scanner is stopped whether or not a fix was found.
        session.scanner.stop();
        if (fix != null) {
            notifyListeners(fix);
        }
        return fix;
    }

    @Override
    public final LocationSample filterFix(LocationSample fix) {
        FixValidator fixValidator = this.session.getValidator();
        // The boolean result is ignored; the call matters because it adds the fix to the history
        // and, if the fix is consistent, to the stored set.
        fixValidator.validate(fix);
        // The returned sample may be an earlier stored fix rather than the one passed in, or null
        // when none scores within 450.
        LocationSample nearest = fixValidator.nearest(450F);
        if (nearest != null) {
            notifyListeners(nearest);
        }
        return nearest;
    }

    private void notifyListeners(LocationSample location) {
        synchronized (this) {
            // The loop iterates the registry itself under this object's lock; a listener's
            // exception is logged and the remaining listeners still run.
            for (LocationScanner listener : this) {
                try {
                    listener.onLocation(location);
                } catch (Exception e) {
                    TRACE.error("Listener failed {}", listener, e);
                }
            }
        }
    }

    @Override
    public final void addListener(LocationScanner listener) {
        register(listener);
    }
}
