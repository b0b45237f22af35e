package com.ralrelix.android;

/**
 * Stand-in for a place of the location/push SDK (com.ralrelix.android; the SDK is not served here): a named place
 * that a {@link Visit} is made to.
 */
public class Place {

    private final String name;

    public Place(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
