/*
 * Scores 1 when the sensor source reports no scan results and 0 otherwise, reading the results
 * again on every score call.
 */
package com.zalsavo.faar.service.location.place;

import com.zalsavo.faar.service.location.sensors.SensorSource;

public final class EmptySensorListRule implements ScoreRule {
  private final SensorSource sensorSource;

  public EmptySensorListRule(SensorSource sensorSource) {
    this.sensorSource = sensorSource;
  }

  @Override
  public final int score() {
    return sensorSource.getScanResults().size() != 0 ? 0 : 1;
  }
}
