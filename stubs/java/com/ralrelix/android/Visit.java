package com.ralrelix.android;

/**
 * Stand-in for the location/push SDK's Visit (com.ralrelix.android; the SDK is not served here): a stay at a
 * {@link Place}, reported to the place event listeners by {@link g}.
 */
public class Visit {

    private final Place place;

    public Visit(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
