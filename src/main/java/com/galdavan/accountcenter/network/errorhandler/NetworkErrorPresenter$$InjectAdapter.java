/*
 * Dagger binding that constructs and member-injects NetworkErrorPresenter. attach resolves the
 * plugin binding and the Otto Bus binding by their class-name keys. get creates a new presenter
 * and injects it, and injectMembers assigns both fields. attach has to run first, because the
 * binding fields are null until then.
 */
package com.galdavan.accountcenter.network.errorhandler;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;

import java.util.Set;

/**
 * A Dagger Adapter for
 * {@link com.galdavan.accountcenter.network.errorhandler.NetworkErrorPresenter} injection.
 */
@SuppressWarnings("StaticNestedClassInnerClass")
public final class NetworkErrorPresenter$$InjectAdapter extends Binding<NetworkErrorPresenter>
                    implements MembersInjector<NetworkErrorPresenter>, Provider<NetworkErrorPresenter> {
    private Binding<ADSNACPlugin> plugin;
    private Binding<Bus> bus;

    public NetworkErrorPresenter$$InjectAdapter() {
        // A provide key plus a members key lets this adapter act as a Provider; the false flag
        // means each get returns a fresh presenter.
        super("com.galdavan.accountcenter.network.errorhandler.NetworkErrorPresenter",
                "members/com.galdavan.accountcenter.network.errorhandler.NetworkErrorPresenter",
                false, NetworkErrorPresenter.class);
    }

    @Override
    public void attach(Linker linker) {
        plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", NetworkErrorPresenter.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", NetworkErrorPresenter.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(plugin);
        injectMembersBindings.add(bus);
    }

    @Override
    public NetworkErrorPresenter get() {
        // NetworkErrorPresenter's constructor already calls Injector.inject, so injectMembers here
        // assigns the same two fields again.
        NetworkErrorPresenter result = new NetworkErrorPresenter();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(NetworkErrorPresenter object) {
        object.plugin = plugin.get();
        object.bus = bus.get();
    }

}
