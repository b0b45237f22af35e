package com.galdavan.accountcenter.bus;

/**
 * Bus event carrying the route request the router has just presented.
 */
public class FragmentChangedEvent {

    private final RouteChangeRequest routeChangeRequest;

    public FragmentChangedEvent(RouteChangeRequest routeChangeRequest) {
        this.routeChangeRequest = routeChangeRequest;
    }

    public RouteChangeRequest getRouteChangeRequest() {
        return routeChangeRequest;
    }
}
