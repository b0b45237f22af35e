/*
 * Holds no fields, so subscribers learn only that a presentation happened, not which.
 */
package com.galdavan.accountcenter.bus;

/**
 * Bus event posted when the router has just presented a route request.
 */
public class FragmentChangedEvent {

    public FragmentChangedEvent(RouteChangeRequest routeChangeRequest) {
    }
}
