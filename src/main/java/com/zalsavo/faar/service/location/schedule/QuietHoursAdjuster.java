/*
 * Acts as a location listener that accepts every fix and, on adjust, checks the battery sensor and
 * the injected clock to stretch the shared place schedule at night. Code outside this class
 * assigns the public scheduler field, and it must be set before adjust runs in quiet hours or the
 * multiplier call fails on null. Updates are ignored.
 */
package com.zalsavo.faar.service.location.schedule;

import com.ralrelix.android.util.Clock;
import com.zalsavo.faar.service.location.LocationListener;
import com.zalsavo.faar.service.location.PlaceManager;
import com.zalsavo.faar.service.location.Region;
import com.zalsavo.faar.service.location.model.Location;
import com.zalsavo.faar.service.location.sensors.BatterySensor;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public final class QuietHoursAdjuster implements LocationListener {
    public PlaceManager scheduler;
    private final Clock clock;
    private final BatterySensor battery;
    
    public QuietHoursAdjuster(Clock clock, BatterySensor battery) {
        this.clock = clock;
        this.battery = battery;
    }
    
    @Override
    public final boolean accept(Location fix, List<Region> regions) {
        // Always true, so this listener never filters out a fix, whatever the regions.
        return true;
    }
    
    // Between 22:00 and 06:00, unless fully charged, the schedule is scaled by 1.5.
    @Override
    public final void adjust(Location fix) {
        if (!battery.isFullyCharged()) {
            // The calendar uses the clock's own time zone, so the hour is local wall time.
            Calendar calendar = new GregorianCalendar(clock.getTimeZone());
            calendar.setTimeInMillis(clock.currentTimeMillis());
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Hours 22, 23 and 0 through 5 are quiet. For example, hour 5 fails the hour >= 6 test
            // and so is quiet, while hour 6 passes both tests and is not.
            boolean quietHours = hour < 22 && hour >= 6 ? false : true;
            if (quietHours) scheduler.applyMultiplier(1.5);
        }
    }
    
    @Override
    public final void onUpdate(Location fix) {
    }
    
}
