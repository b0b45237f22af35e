/*
 * Creates network requests from a RequestRegistry. A class with no entry gets one made on first
 * use by finding a sibling class whose name is prefixed with OAuth, and that entry is cached so
 * later calls skip the lookup.
 */
package com.galdavan.accountcenter.network.model;

import ads.javax.inject.Inject;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.Entry.SimpleEntry;
import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public class RequestFactory {

    private final Mediation mediation;
    private final ADSNACPlugin plugin;
    private final ConfigMapper mapper;
    private final RequestRegistry requestRegistry;

    @Inject
    public RequestFactory(ConfigMapper mapper, ADSNACPlugin plugin, Mediation mediation,
            RequestRegistry requestRegistry) {
        this.mapper = mapper;
        this.plugin = plugin;
        this.mediation = mediation;
        this.requestRegistry = requestRegistry;
    }

    public <T extends NetworkRequest >   T create(Class<T> requestedClazz) {
        Class<? extends T> rClazz;

        // Lookup is by exact class, so a subclass does not match its parent's entry.
        RequestRegistryEntry<T> entry = requestRegistry.get(requestedClazz);

        if (entry == null) {
            try {
                // Swaps the simple name for its OAuth-prefixed form, e.g. a.b.LoginRequest becomes
                // a.b.OAuthLoginRequest; String.replace changes every occurrence, including any
                // inside the package path.
                rClazz = (Class<? extends T>) Class.forName(requestedClazz.getCanonicalName().replace(requestedClazz.getSimpleName(),
                        "OAuth" + requestedClazz.getSimpleName()));
                entry = new SimpleEntry<>(null, rClazz);
                requestRegistry.addEntry(requestedClazz, entry);
            } catch (ClassNotFoundException e) {
                // No OAuth sibling means null is returned and nothing is cached, so the lookup
                // repeats next time.
                return null;
            }
        }

        // Only the OAuth side of the entry is used here, so the entry's OAuth class must be set.
        return (T) entry.forOAuth(plugin);
    }

    private boolean oauthFlagSet() {
        // An absent key counts as false.
        return mapper.has("useOauthAuthentication") && mapper.get("useOauthAuthentication").toBoolean();
    }
}
