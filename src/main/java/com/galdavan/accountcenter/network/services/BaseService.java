/*
 * Abstract base for the network services. It gives them an event bus, the plugin, the channel
 * setting and a config mapper by field injection, plus helpers that read the client, channel and
 * session values from those. A subclass must be injected before it calls any helper, because each
 * field is null until then.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.settings.Channel;
import com.galdavan.accountcenter.configuration.settings.JSessionCookie;

public abstract class BaseService {

    @Inject
    protected Bus bus;

    @Inject
    protected ADSNACPlugin plugin;

    @Inject
    protected Channel channel;

    @Inject
    protected ConfigMapper configMapper;

    protected String getTag() {
        return this.getClass().getSimpleName();
    }

    protected JSessionCookie getSessionId() {
        // Returns null instead of failing when the plugin has no application configuration yet.
        return plugin.getApplicationConfiguration() != null ? plugin.getApplicationConfiguration().getSessionId() : null;
    }

    protected String getClient() {
        return plugin.getADSKey().getRetailerName();
    }

    protected String getChannel() {
        return channel.getChannel();
    }

    protected void close() throws Throwable {
        bus.unregister(this);
    }
}
