/*
 * Immutable wrapper that stores the configuration object by reference, so a subscriber that saves
 * it sees the object's state at that moment, not a copy taken at posting.
 */
package com.galdavan.accountcenter.bus;

import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;

/**
 * Bus event carrying the application configuration after a change, so it can be saved.
 */
public class ApplicationConfigurationChanged {

    private final ApplicationConfiguration applicationConfiguration;

    public ApplicationConfigurationChanged(ApplicationConfiguration applicationConfiguration) {
        this.applicationConfiguration = applicationConfiguration;
    }

    public ApplicationConfiguration getApplicationConfiguration() {
        return applicationConfiguration;
    }
}
