/*
 * A checked exception carrying only a message, so callers of show must catch or declare it.
 */
package com.galdavan.client.api;

/**
 * Thrown by show when a rooted device is detected in the production environment.
 */
public class RootedDeviceException extends Exception {

    public RootedDeviceException(String message) {
        super(message);
    }
}
