/*
 * Gates location filtering on place-definition updates. A non-empty place list sets a pending flag
 * and notifies the place manager, and the next filterLocations call clears the flag and defers to
 * the wrapped LocationFilter. While no update is pending, every location batch passes unfiltered.
 * The placeManager field is not set by the constructor, so it must be assigned before places
 * arrive.
 */
package com.zalsavo.faar.service.location.place;

import com.ralrelix.internal.persistance.PersistenceStore;
import com.ralrelix.internal.util.DebugSettings;
import com.ralrelix.logging.CategoryLogger;
import com.ralrelix.logging.CategoryLoggerFactory;
import com.ralrelix.logging.Logger;
import com.ralrelix.logging.LoggerFactory;
import com.zalsavo.faar.protocol.OrganizationPlace;
import com.zalsavo.faar.service.location.LocationListener;
import com.zalsavo.faar.service.location.LocationRecord;
import com.zalsavo.faar.service.location.PlaceManager;
import com.zalsavo.faar.service.location.model.Location;
import com.zalsavo.faar.service.places.PlacesListener;

import java.util.List;

public class PlaceUpdateFilter implements PlacesListener, LocationListener {
    private static final Logger logger = LoggerFactory.getLogger(PlaceUpdateFilter.class.getName());
    PlaceManager placeManager;
    private final LocationFilter filter;
    private final boolean debugLogging;
    private final PersistenceStore settings;
    private static final CategoryLogger placeLogger = CategoryLoggerFactory.getLogger("PLACE");
    /**
     * Set by onPlacesReceived and cleared by filterLocations, so each non-empty update sends one
     * location batch through the wrapped filter.
     */
    private boolean placesChanged = false;

    public PlaceUpdateFilter(final LocationFilter filter, final DebugSettings initialization, final PersistenceStore settings) {
        this.filter = filter;
        this.debugLogging = initialization.enabled;
        this.settings = settings;
    }


    @Override
    public final void onPlacesReceived(final List<OrganizationPlace> places) {
        // Null or empty lists leave both the flag and the manager untouched.
        if (places != null && places.size() > 0) {
            // Logging needs both the debug setting captured at construction and the store's
            // place-logging switch.
            if (debugLogging && settings.isPlaceLoggingEnabled()) {
                placeLogger.info("Place definitions were updated");
            }
            placesChanged = true;
            placeManager.onPlacesChanged();
        }
    }

    @Override
    public final boolean filterLocations(Location location, List<LocationRecord> locations) {
        if (placesChanged) {
            if (debugLogging && settings.isPlaceLoggingEnabled()) {
                placeLogger.info("Place definitions were updated");
            }
            // The flag is cleared before delegating, so later batches pass unfiltered again
            // whatever the filter returns.
            placesChanged = false;
            return filter.filter(location, locations);
        }
        // Without a pending update the batch is accepted as is.
        return true;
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
