/*
 * Ranks known places by estimated seconds to reach them. rankPlaces indexes place events by id and
 * hands them to rankPlacesWithin with no deadline cap. setLastFix and resetTimestamp supply the
 * position and the time base that every estimate subtracts from. Until one of them runs,
 * lastFixTime is 0, so the elapsed time equals the whole clock reading and estimates come out
 * strongly negative.
 */
package com.zalsavo.faar.service.location.sensors.impl;

import com.ralrelix.android.util.Clock;
import com.ralrelix.internal.persistance.PersistenceStore;
import com.ralrelix.internal.persistance.ValueUtils;
import com.ralrelix.internal.util.SdkOptions;
import com.ralrelix.logging.Logger2;
import com.ralrelix.logging.LoggerFactory;
import com.ralrelix.logging.TraceLogger;
import com.ralrelix.logging.TraceLoggerFactory;
import com.zalsavo.faar.protocol.BasePlaceEvent;
import com.zalsavo.faar.protocol.OrganizationPlace;
import com.zalsavo.faar.protocol.OrganizationPlaceEvent;
import com.zalsavo.faar.protocol.Place;
import com.zalsavo.faar.protocol.PlaceEventType;
import com.zalsavo.faar.service.location.LocationSample;
import com.zalsavo.faar.service.location.geo.DistanceCalculator;
import com.zalsavo.faar.service.location.geo.PlaceDistanceCalculator;
import com.zalsavo.faar.service.location.model.Location;
import com.zalsavo.faar.service.location.sensors.NearbyCounter;
import com.zalsavo.faar.service.location.speed.SpeedEstimator;
import com.zalsavo.faar.service.place.PlaceRepository;
import com.zalsavo.faar.service.place.event.store.PlaceEventStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Estimates how many seconds remain until a known place could be reached
 * from the last location fix.
 */
public class PlaceDetector implements NearbyCounter {
    private static final Logger2 LOG = LoggerFactory.getLogger(PlaceDetector.class.getName());
    private static final TraceLogger TRACE = TraceLoggerFactory.getTraceLogger("PLACE");
    private final Clock clock;
    private final DistanceCalculator distances;
    private final SpeedEstimator speedEstimator;
    private final PlaceEventStore eventSource;
    private final PlaceRepository placeSource;
    private final boolean debug;
    private final PersistenceStore settings;
    private LocationSample lastFix;
    private long lastFixTime;

    public PlaceDetector(Clock clock, PlaceDistanceCalculator distances, SpeedEstimator speedEstimator, PlaceEventStore eventSource, PlaceRepository placeSource, SdkOptions options, PersistenceStore settings) {
        this.clock = clock;
        this.distances = distances;
        this.speedEstimator = speedEstimator;
        this.eventSource = eventSource;
        this.placeSource = placeSource;
        this.debug = options.debug;
        this.settings = settings;
        this.lastFix = new LocationSample(0, 0, 0, "network", 0);
    }

    @Override
    public final int rankPlaces(Location location) {
        Map<Long, OrganizationPlaceEvent> events = new HashMap();
        for (OrganizationPlaceEvent event : this.eventSource.getEvents()) {
            // Events that share a place id overwrite one another, so the last one the store
            // returns wins.
            events.put(event.getPlaceId(), event);
        }
        // No cap is applied here, so with no places the result is Integer.MAX_VALUE.
        return rankPlacesWithin(location, Integer.MAX_VALUE, events);
    }

    private int rankPlacesWithin(Location location, int deadline, Map<Long, OrganizationPlaceEvent> events) {
        SpeedEstimator estimator = this.speedEstimator;
        double latitudeDegrees = estimator.getSpeed() * 1.5d;
        double defaultSpeed = ValueUtils.valueOrDefault(estimator.configProvider.getConfiguration().getAndroidAssumedMinSpeed(), 20);
        // The speed is 1.5 times the estimate but never below the converted configured minimum,
        // for which 20 is passed as the default.
        float mps = (float) (latitudeDegrees < SpeedEstimator.convertSpeed(defaultSpeed) ? SpeedEstimator.convertSpeed(defaultSpeed) : latitudeDegrees);
        List<Place> places = new ArrayList<>();
        for (Place place : this.placeSource.getPlaces()) {
            places.add(place);
        }
        Place nearest = null;
        int nearestSeconds = Integer.MAX_VALUE;
        float placeDistance = Float.MAX_VALUE;
        Place soonest = null;
        for (Place place : places) {
            BasePlaceEvent event = place instanceof OrganizationPlace ? events.get(place.getId()) : null;
            // Distance is measured from the stored last fix; the location argument only
            // contributes dwell time.
            float distance = this.distances.distanceTo(place, this.lastFix);
            float time = distance / mps;
            if (event != null && PlaceEventType.AT.name().equals(event.getType())) {
                // A place whose latest event has type AT adds the dwell time to its travel time.
                time += (float) location.getDwellTime();
            }
            // Whole seconds since the last fix are subtracted: a distance of 900 at speed 10 gives
            // 90, and 30 elapsed seconds leave 60. The result can go negative.
            float seconds = time - ((float) ((this.clock.currentTimeMillis() - this.lastFixTime) / 1000));
            // The lowest estimate wins and a tie keeps the first place; the int cast truncates, so
            // 59.7 becomes 59.
            if (deadline > seconds) {
                deadline = (int) seconds;
                soonest = place;
            }
            // This tracks the same minimum as soonest and also keeps the distance for the debug
            // trace.
            if (nearestSeconds > seconds) {
                nearestSeconds = (int) seconds;
                nearest = place;
                placeDistance = distance;
            }
        }
        // The trace is written only when SDK debug and verbose logging are both on.
        if (this.debug && this.settings.isVerboseLoggingEnabled() && nearest != null) {
            TRACE.debug("Nearest place is: {}  it is {} meters away", nearest.getName(), Float.valueOf(placeDistance));
        }
        Object[] args = new Object[3];
        args[0] = soonest == null ? "NONE" : soonest.getName();
        args[1] = deadline;
        args[2] = ((double) mps) / 1620.0d * 3600.0d;
        return deadline;
    }

    @Override
    public final void setLastFix(LocationSample fix) {
        // A null fix is ignored and leaves both fields unchanged.
        if (fix != null) {
            this.lastFix = fix;
            this.lastFixTime = this.lastFix.timestamp;
        }
    }

    @Override
    public final void resetTimestamp() {
        // Restarts elapsed time from now while keeping the stored position.
        this.lastFixTime = this.clock.currentTimeMillis();
    }
}
