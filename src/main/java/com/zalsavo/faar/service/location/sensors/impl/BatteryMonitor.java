/*
 * Keeps the latest battery charge fraction and charging state from system battery broadcasts
 * delivered to onReceive, and answers the battery sensor queries from those two fields. Until the
 * first broadcast arrives, getLevel returns 0 and isFullyCharged returns false.
 */
package com.zalsavo.faar.service.location.sensors.impl;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import com.ralrelix.internal.persistance.PersistenceStore;
import com.ralrelix.internal.receiver.ManagedBroadcastReceiver;
import com.ralrelix.logging.Logger2;
import com.ralrelix.logging.LoggerFactory;
import com.zalsavo.faar.service.location.sensors.BatterySensor;

public class BatteryMonitor extends ManagedBroadcastReceiver
implements BatterySensor {

    private static final Logger2 LOG = LoggerFactory.getLogger(BatteryMonitor.class.getName());

    private boolean charging;
    private float level;

    public BatteryMonitor(Context context, PersistenceStore store) {
        super(store, context, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            // Charging is cleared first so that any status other than charging or full, including a
            // missing status, reads as not charging.
            this.charging = false;
            int level = intent.getIntExtra("level", 0);
            int scale = intent.getIntExtra("scale", 100);
            int status = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
            if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
                this.charging = true;
            }
            // The level is stored as a fraction: level 45 on scale 100 gives 0.45. A missing level
            // extra reads as 0, and a scale extra of 0 gives NaN or infinity from float division.
            this.level = ((float) level) / ((float) scale);
        } else if (Intent.ACTION_BATTERY_LOW.equals(action)) {
            // A low-battery broadcast sets the level to 0.1 and leaves the charging flag as it
            // was.
            this.level = 0.1f;
        }
    }

    @Override
    public final float getLevel() {
        return this.level;
    }

    @Override
    public final boolean isFullyCharged() {
        // This needs exact float equality, so it is true only when level equals scale, such as 100
        // of 100, together with a charging or full status.
        return this.charging && this.level == 1.0f;
    }
}
