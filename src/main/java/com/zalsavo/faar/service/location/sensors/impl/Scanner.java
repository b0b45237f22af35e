/*
 * Starts delivering samples from named providers to a filter; stop ends it.
 */
package com.zalsavo.faar.service.location.sensors.impl;

import java.util.List;

public interface Scanner {
    void start(long limit, FixFilter listener, List<String> providers);
    void stop();
}
