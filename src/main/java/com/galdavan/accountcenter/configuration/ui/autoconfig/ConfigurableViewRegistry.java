/*
 * Keeps an ordered set of configurable views and, when the bus delivers a
 * ConfigurationUpdatedResponse, asks each one to update itself. Views join through registerView
 * and leave through unregisterView; the set holds strong references, so a view never unregistered
 * stays reachable and keeps getting updates.
 */
package com.galdavan.accountcenter.configuration.ui.autoconfig;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.network.model.response.configuration.ConfigurationUpdatedResponse;
import com.galdavan.accountcenter.ui.view.interfaces.ConfigurableView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Knows the configurable views that are attached to a window, and updates them when a new
 * configuration has been merged.
 */
public class ConfigurableViewRegistry {

    @Inject
    protected Bus bus;

    /**
     * A LinkedHashSet updates views in registration order and ignores a second registration of the
     * same view.
     */
    private final Set<ConfigurableView> views = new LinkedHashSet<ConfigurableView>();

    /**
     * Injection must come first, because bus is null until Injector fills it; this class contains
     * no call that unregisters it from the bus afterwards.
     */
    public ConfigurableViewRegistry() {
        Injector.inject(this);
        bus.register(this);
    }

    public void registerView(ConfigurableView view) {
        views.add(view);
    }

    public void unregisterView(ConfigurableView view) {
        views.remove(view);
    }

    /**
     * Works on a copy, since an update may attach or detach views.
     */
    @Subscribe
    public void onConfigurationUpdated(ConfigurationUpdatedResponse event) {
        for (ConfigurableView view : new ArrayList<ConfigurableView>(views)) {
            view.updateView();
        }
    }
}
