/*
 * One test applied to each location sample; scanners take it as their listener.
 */
package com.zalsavo.faar.service.location.sensors.impl;

import com.zalsavo.faar.service.location.LocationSample;

public interface FixFilter {
    boolean accept(LocationSample sample);
}
