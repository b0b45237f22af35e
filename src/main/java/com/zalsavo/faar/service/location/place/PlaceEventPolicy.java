package com.zalsavo.faar.service.location.place;

import com.zalsavo.faar.service.config.ServiceConfig;
import com.zalsavo.faar.service.location.model.Location;
import com.zalsavo.faar.service.location.power.PowerMode;
import com.zalsavo.faar.service.location.sensors.WifiSensor;

/**
 * Decides whether place events may be emitted while Wifi is off.
 * <p/>
 * Events are allowed only when these filters are met:
 * <p/>
 * 1) Wifi is off.
 * 2) Liberal place events are allowed by configuration, or the power mode is ultra low battery consumption.
 */
public final class PlaceEventPolicy {
    private final WifiSensor wifiSensor;
    private final ServiceConfig config;
    private final Location powerMode;

    /**
     * The third argument supplies the power mode; it is read on every call, so changes to it take
     * effect without rebuilding the policy.
     */
    public PlaceEventPolicy(final WifiSensor wifiSensor, final ServiceConfig config, final Location Location) {
        this.wifiSensor = wifiSensor;
        this.config = config;
        this.powerMode = Location;
    }

    public boolean shouldEmitPlaceEvents() {
        if (wifiSensor.isEnabled()) {
            return false;
        }


        // The property is read on every call, so configuration changes apply at once; a missing or
        // unparsable value counts as false.
        final boolean liberalPlaceEvents = Boolean.parseBoolean(config.properties.getProperty("allow.liberal.place.events.when.wifi.off", "false"));
        // Either condition is enough once Wifi is off; enabled Wifi always wins.
        if (liberalPlaceEvents || powerMode.getPowerMode() == PowerMode.ULTRA_LOW_BATTERY_CONSUMPTION) {
            return true;
        }
        return false;
    }
}
