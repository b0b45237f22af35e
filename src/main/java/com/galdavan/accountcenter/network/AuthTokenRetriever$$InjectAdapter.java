/*
 * Dependency binding that builds AuthTokenRetriever instances and fills their five injected
 * fields. The linker first calls attach, which resolves each dependency's binding by its fully
 * qualified type name. getDependencies then reports those bindings as member-injection
 * dependencies. After that, get and injectMembers read each binding's current value into the
 * target's fields. attach must run before get or injectMembers, because until then the binding
 * fields are null and either call would throw NullPointerException.
 */
package com.galdavan.accountcenter.network;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.RequestFactory;

import java.util.Set;

/**
 * A class used to initialize dependencies for AuthTokenRetriever via
 * AuthTokenRetriever$$InjectAdapter.injectMembers().
 */
public final class AuthTokenRetriever$$InjectAdapter extends Binding<AuthTokenRetriever> implements MembersInjector<AuthTokenRetriever>, Provider<AuthTokenRetriever> {
    private Binding<IAnalytics> analytics;
    private Binding<Bus> bus;
    private Binding<ADSNACPlugin> plugin;
    private Binding<ConfigMapper> configMapper;
    private Binding<RequestFactory> requestFactory;

    public AuthTokenRetriever$$InjectAdapter() {
        // Passes the provide key, the members key, false for the singleton flag and the class that
        // needs the binding; with false, each get call builds a new instance.
        super("com.galdavan.accountcenter.network.AuthTokenRetriever", "members/com.galdavan.accountcenter.network.AuthTokenRetriever", false, AuthTokenRetriever.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        // Each key is the dependency's fully qualified type name. AuthTokenRetriever.class is
        // passed as the requiring class, and this adapter's class loader is used to load the
        // bindings.
        analytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", AuthTokenRetriever.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", AuthTokenRetriever.class, getClass().getClassLoader());
        plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", AuthTokenRetriever.class, getClass().getClassLoader());
        configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", AuthTokenRetriever.class, getClass().getClassLoader());
        requestFactory = (Binding<RequestFactory>) linker.requestBinding("com.galdavan.accountcenter.network.model.RequestFactory", AuthTokenRetriever.class, getClass().getClassLoader());
    }

    /**
     * Used internally to retrieve injection dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every binding goes into injectMembersBindings and none into getBindings, because all
        // five dependencies are fields and the constructor takes no arguments.
        injectMembersBindings.add(analytics);
        injectMembersBindings.add(bus);
        injectMembersBindings.add(plugin);
        injectMembersBindings.add(configMapper);
        injectMembersBindings.add(requestFactory);
    }

    /**
     * Returns an instance of the given key.
     */
    @Override
    public AuthTokenRetriever get() {
        // AuthTokenRetriever's constructor already calls Injector.inject(this), so the
        // injectMembers call after it assigns the same fields again.
        AuthTokenRetriever result = new AuthTokenRetriever();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any member fields on the given instance.
     */
    @Override
    public void injectMembers(AuthTokenRetriever object) {
        // Each field receives whatever its binding's get returns at this moment, in the same order
        // the bindings were attached.
        object.analytics = analytics.get();
        object.bus = bus.get();
        object.plugin = plugin.get();
        object.configMapper = configMapper.get();
        object.requestFactory = requestFactory.get();
    }

}
