/*
 * Mutable record of one scanned Wi-Fi access point. The empty constructor leaves strings null and
 * numbers zero, and the full constructor always sets connected to false.
 */
package com.zalsavo.faar.service.location.sensors.impl;

public final class WifiHotspot {
    public String bssid;
    private String ssid;
    private boolean connected;
    private int frequency;
    public int signalStrength;
    public long timestamp;

    public WifiHotspot() {
    }

    /**
     * SSID comes before BSSID in the arguments, the reverse of the field order.
     */
    public WifiHotspot(String ssid, String bssid, int frequencyMHz, int rssi, long timestamp) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.connected = false;
        this.frequency = frequencyMHz;
        this.signalStrength = rssi;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        return "WifiHotspot [BSSID: " + this.bssid + ", SSID: " + this.ssid + ", connected: " + this.connected + ", frequency: " + this.frequency + ", signalStrength: " + this.signalStrength + ", timestamp: " + this.timestamp + "]";
    }
}
