/*
 * Listens to the passive provider through a scanner, with itself as the scanner's filter, and
 * forwards suitable samples to one settable update listener. start, stop, pause and setMinFixTime
 * are synchronized around a shared active flag, and pause acts exactly like stop. accept is not
 * synchronized.
 */
package com.zalsavo.faar.service.location.sensors.impl;

import com.ralrelix.logging.Logger2;
import com.ralrelix.logging.LoggerFactory;
import com.zalsavo.faar.service.location.LocationSample;
import com.zalsavo.faar.service.location.sensors.LocationUpdateListener;
import com.zalsavo.faar.service.location.sensors.PassiveLocationSource;

import java.util.ArrayList;
import java.util.List;

public class PassiveListener implements PassiveLocationSource {
    private static final Logger2 LOG = LoggerFactory.getLogger(PassiveListener.class.getName());

    private final Scanner scanner;
    private LocationUpdateListener listener;
    private boolean active;
    long minFixTime;

    public PassiveListener(Scanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void setListener(LocationUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean accept(LocationSample sample) {
        // A sample stamped exactly at minFixTime passes; older samples are dropped.
        if (sample.timestamp < this.minFixTime) {
            Object[] objArr = new Object[]{Long.valueOf(sample.timestamp), Long.valueOf(this.minFixTime)};
            return false;
        } else if (sample.accuracy > 450.0f) {
            Float.valueOf(450.0f);
            return false;
        } else {
            Long.valueOf(this.minFixTime);
            if (this.listener != null) {
                this.listener.onLocationUpdate(sample);
            }
            // Every branch returns false, so forwarding to the listener, when one is set, is the
            // only effect.
            return false;
        }
    }

    @Override
    public final synchronized void start() {
        if (!this.active) {
            requestPassiveUpdates();
            this.active = true;
        }
    }

    private void requestPassiveUpdates() {
        List<String> providers = new ArrayList();
        providers.add("passive");
        this.scanner.start(1, this, providers);
    }

    @Override
    public final synchronized void stop() {
        if (this.active) {
            this.scanner.stop();
            this.active = false;
        }
    }

    @Override
    public final synchronized void setMinFixTime(long adjusted) {
        // While inactive, the new minimum time is discarded, not kept for the next start.
        if (this.active) {
            // Updates are requested again before the new minimum is stored, so samples that arrive
            // in between are checked against the old value.
            requestPassiveUpdates();
            this.minFixTime = adjusted;
        }
    }

    @Override
    public final synchronized void pause() {
        if (this.active) {
            this.scanner.stop();
            this.active = false;
        }
    }
}
