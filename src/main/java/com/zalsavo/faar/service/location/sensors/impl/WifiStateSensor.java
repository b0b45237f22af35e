/*
 * Reports Wi-Fi as available whenever the platform WifiManager from the provider says Wi-Fi is
 * enabled.
 */
package com.zalsavo.faar.service.location.sensors.impl;

import com.ralrelix.internal.network.wifi.WifiManagerProvider;
import com.ralrelix.internal.util.AndroidUtil;
import com.zalsavo.faar.service.location.sensors.WifiSensor;

public final class WifiStateSensor implements WifiSensor {
    private WifiManagerProvider wifiManager;
    private AndroidUtil helper;

    public WifiStateSensor(WifiManagerProvider wifi, AndroidUtil helper) {
        this.wifiManager = wifi;
        this.helper = helper;
    }

    @Override
    public final boolean isAvailable() {
        // The manager is fetched on each call, so nothing is cached; Wi-Fi that is enabled but not
        // connected still counts as available.
        return this.wifiManager.getWifiManager().isWifiEnabled();
    }
}
