/*
 * Lets the Dagger object graph build and fill OAuthTokenService through the Binding, Provider and
 * MembersInjector contracts. attach resolves the six dependency bindings through the Linker.
 * getDependencies reports them in two groups: four constructor arguments and two injected fields.
 * get constructs the service with the four and then calls injectMembers to set the two fields.
 * attach must run before get or injectMembers, because until then every binding field is null.
 */
package com.galdavan.accountcenter.network.services.oauth;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.settings.DeviceToken;
import com.galdavan.accountcenter.ui.RefreshTokenManager;

import java.util.Set;

public final class OAuthTokenService$$InjectAdapter extends Binding<OAuthTokenService>
        implements Provider<OAuthTokenService>, MembersInjector<OAuthTokenService> {

    private Binding<OAuthTokenAPI> api;
    private Binding<AccessTokenStorage> accessTokenStorage;
    private Binding<Bus> bus;
    private Binding<ADSNACPlugin> plugin;
    private Binding<RefreshTokenManager> refreshTokenManager;
    private Binding<DeviceToken> token;

    public OAuthTokenService$$InjectAdapter() {
        // The first key lets the graph provide whole instances, and the "members/" key lets it
        // inject an instance built elsewhere. false marks the binding as not a singleton, so each
        // get() builds a new OAuthTokenService.
        super("com.galdavan.accountcenter.network.services.oauth.OAuthTokenService", "members/com.galdavan.accountcenter.network.services.oauth.OAuthTokenService", false,
                OAuthTokenService.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each key is the bound type's fully qualified name. OAuthTokenService.class is passed as
        // the type that needs the binding, and the class loader is this adapter's own.
        api = (Binding<OAuthTokenAPI>) linker.requestBinding("com.galdavan.accountcenter.network.services.oauth.OAuthTokenAPI", OAuthTokenService.class, getClass().getClassLoader());
        accessTokenStorage = (Binding<AccessTokenStorage>) linker.requestBinding("com.galdavan.accountcenter.network.services.oauth.AccessTokenStorage", OAuthTokenService.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", OAuthTokenService.class, getClass().getClassLoader());
        plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", OAuthTokenService.class, getClass().getClassLoader());
        refreshTokenManager = (Binding<RefreshTokenManager>) linker.requestBinding("com.galdavan.accountcenter.ui.RefreshTokenManager", OAuthTokenService.class, getClass().getClassLoader());
        token = (Binding<DeviceToken>) linker.requestBinding("com.galdavan.accountcenter.configuration.settings.DeviceToken", OAuthTokenService.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(api);
        getBindings.add(accessTokenStorage);
        getBindings.add(bus);
        getBindings.add(plugin);
        injectMembersBindings.add(refreshTokenManager);
        injectMembersBindings.add(token);
    }

    @Override
    public OAuthTokenService get() {
        // Argument order must match the OAuthTokenService constructor (api, storage, bus, plugin).
        // The two field bindings are applied only afterwards, so during the constructor this
        // adapter has not yet set refreshTokenManager or token.
        OAuthTokenService result = new OAuthTokenService(api.get(), accessTokenStorage.get(), bus.get(), plugin.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(OAuthTokenService object) {
        object.refreshTokenManager = refreshTokenManager.get();
        object.token = token.get();
    }

}
