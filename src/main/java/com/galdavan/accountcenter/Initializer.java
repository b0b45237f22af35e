/*
 * Loads the app configuration and announces it on the Otto bus as a ConfigurationSuccess event.
 * The constructor injects its fields and registers for bus events. It posts success at once if the
 * stored configuration already has a native base URL, then always asks the configuration manager
 * for a fresh copy. When a ConfigurationResponse arrives, it is saved, the instance unregisters
 * and is marked finished, and an event carrying the response is posted. The first event posted is
 * built with the initialized flag false, and later ones with true.
 */
package com.galdavan.accountcenter;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.app.Activity;

import com.galdavan.accountcenter.bus.ConfigurationSuccess;
import com.galdavan.accountcenter.configuration.ConfigurationManager;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.model.Functional;
import com.galdavan.accountcenter.network.model.response.configuration.ConfigurationResponse;
import com.galdavan.accountcenter.network.services.ConfigurationService;
import com.galdavan.accountcenter.utility.NetworkUtility;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.client.api.Environment;

import java.io.Serializable;

/**
 * The type Initializer.  Requests the configuration and signals {@link ConfigurationSuccess}
 * on the bus once it is available.
 *
 */
public class Initializer implements Serializable {
    @Inject
    protected Bus bus;
    @Inject
    protected ConfigMapper configMapper;
    @Inject
    protected ConfigurationManager configurationManager;
    @Inject
    protected ConfigurationService configurationService;
    @Inject
    protected Environment environment;
    @Inject
    protected Functional localConfig;
    @Inject
    protected NetworkUtility networkUtility;
    @Inject
    protected ADSNACPlugin plugin;
    @Inject
    protected Utility utility;

    private boolean isFinished = false;
    private boolean configurationInitialized = false;

    /**
     * Instantiates a new Initializer.
     */
    public Initializer() {
        Injector.inject(this);

        // Registration must follow injection, since bus is only set by the inject call above.
        bus.register(this);

        // a stored configuration can be used right away; the plugin is read from the store first, which a reset
        // (ADSNACPlugin.clearAllConfiguration) may have emptied since the plugin last read it
        Injector.inject(plugin);
        // With a stored configuration, the first event goes out before the network request is
        // made, so a later response produces a second event.
        if (configMapper.has("nativeBaseUrl")) {
            signalConfigurationSuccess(null);
        }

        configurationManager.requestConfiguration();
    }

    @Subscribe
    public void onConfigurationSuccess(ConfigurationResponse response) {
        // The response is saved before the event is posted, and unregistering next means later
        // responses on the bus reach no handler of this instance.
        configurationManager.saveConfiguration(response);
        try {
            finalize();
        } catch (Throwable throwable) {
            // ignored
        }

        signalConfigurationSuccess(response);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        isFinished = true;

        // bus is checked for null because Injector.inject leaves it unset when no graph exists,
        // and an error from unregistering an object that is not registered is swallowed.
        if (bus != null) {
            try {
                bus.unregister(this);
            } catch (Exception ex) {
                // ignore
            }
        }
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public boolean isFinished() {
        return isFinished;
    }

    private void signalConfigurationSuccess(ConfigurationResponse response) {
        Activity account_center_activity = plugin.getFragmentController().getActivity();

        // While the activity is destroyed nothing is posted and the flag stays unchanged, so the
        // next post still counts as the first.
        if (!utility.isActivityDestroyed(account_center_activity)) {
            ConfigurationSuccess message_to_send =
                    new ConfigurationSuccess(configurationInitialized, response);

            if (!configurationInitialized) {
                configurationInitialized = true;
            }

            bus.post(message_to_send);
        }
    }
}
