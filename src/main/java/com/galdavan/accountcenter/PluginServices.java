/*
 * Injects three fields on construction so the graph builds the OAuth token service, the crash log
 * service and the config mapper; nothing here reads them afterwards.
 */
package com.galdavan.accountcenter;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.services.CrashLogService;
import com.galdavan.accountcenter.network.services.oauth.OAuthTokenService;

/**
 * Holds the network services that answer requests posted on the bus; injecting this object
 * creates them, and each registers itself on the bus as it is built.
 */
public class PluginServices {

    @Inject
    OAuthTokenService oAuthTokenService;
    @Inject
    CrashLogService crashLogService;
    @Inject
    ConfigMapper configMapper;

    /**
     * The services take the same bus from the graph as they are built.
     */
    public PluginServices(Bus bus) {
        // Injection runs inside the constructor, so the three objects exist as soon as this one
        // does.
        Injector.inject(this);
    }
}
