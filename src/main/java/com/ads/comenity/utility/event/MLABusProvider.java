/*
 * Supplies one Otto Bus, created once when the class loads and returned by every getInstance call.
 */
package com.ads.comenity.utility.event;

import com.squareup.otto.Bus;

public class MLABusProvider {

    private static final Bus BUS = new Bus();

    private MLABusProvider() {
        // No instances.
    }

    public static Bus getInstance() {
        return BUS;
    }
}
