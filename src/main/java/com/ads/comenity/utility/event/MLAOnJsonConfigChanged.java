/*
 * An event type with no state; receivers react to its class alone.
 */
package com.ads.comenity.utility.event;

public class MLAOnJsonConfigChanged {
    public MLAOnJsonConfigChanged() {
    }
}
