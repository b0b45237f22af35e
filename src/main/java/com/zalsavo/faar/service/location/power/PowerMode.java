/*
 * Three battery-use levels for location work, ordered from ultra low to high consumption.
 */
package com.zalsavo.faar.service.location.power;

public enum PowerMode {
    ULTRA_LOW_BATTERY_CONSUMPTION,
    LOW_BATTERY_CONSUMPTION,
    HIGH_BATTERY_CONSUMPTION
}
