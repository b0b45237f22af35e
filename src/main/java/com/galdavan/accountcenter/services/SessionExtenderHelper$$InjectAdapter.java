/*
 * Dagger 1 binding that creates SessionExtenderHelper objects and fills their fields. The linker
 * first calls attach, which requests a binding for each of the five injected field types by key.
 * getDependencies then reports those bindings so the graph can link them. Finally, get or
 * injectMembers copies each resolved value into the helper's protected fields. attach must run
 * before get or injectMembers, because the binding fields stay null until then and would throw
 * NullPointerException.
 */
package com.galdavan.accountcenter.services;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.core.GlobalBusListener;
import com.galdavan.accountcenter.network.model.RequestFactory;

import java.util.Set;

/**
 * Purpose:
 *
 * dagger mandated class, handles injection dependencies
 *
 */
public final class SessionExtenderHelper$$InjectAdapter extends Binding<SessionExtenderHelper> implements Provider<SessionExtenderHelper>, MembersInjector<SessionExtenderHelper> {
    private Binding<ADSNACPlugin> plugin;
    private Binding<Bus> bus;
    private Binding<RequestFactory> requestFactory;
    private Binding<GlobalBusListener> globalBusListener;
    private Binding<ConfigMapper> configMapper;

    public SessionExtenderHelper$$InjectAdapter() {
        // The arguments are the provide key, the members key, a singleton flag and the requiring
        // class. With false, every get builds a fresh helper instead of reusing one.
        super("com.galdavan.accountcenter.services.SessionExtenderHelper", "members/com.galdavan.accountcenter.services.SessionExtenderHelper", false, SessionExtenderHelper.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Each key is a fully qualified type name that must match a binding provided by a module.
        // This adapter's class loader is used to resolve it.
        plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", SessionExtenderHelper.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", SessionExtenderHelper.class, getClass().getClassLoader());
        requestFactory = (Binding<RequestFactory>) linker.requestBinding("com.galdavan.accountcenter.network.model.RequestFactory", SessionExtenderHelper.class, getClass().getClassLoader());
        globalBusListener = (Binding<GlobalBusListener>) linker.requestBinding("com.galdavan.accountcenter.core.GlobalBusListener", SessionExtenderHelper.class, getClass().getClassLoader());
        configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", SessionExtenderHelper.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All five go only into the members set, because the helper's no-arg constructor takes no
        // injected arguments.
        injectMembersBindings.add(plugin);
        injectMembersBindings.add(bus);
        injectMembersBindings.add(requestFactory);
        injectMembersBindings.add(globalBusListener);
        injectMembersBindings.add(configMapper);
    }

    @Override
    public SessionExtenderHelper get() {
        // The helper's constructor already calls Injector.inject(this), so its fields are assigned
        // there and then assigned again by injectMembers.
        SessionExtenderHelper result = new SessionExtenderHelper();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SessionExtenderHelper object) {
        object.plugin = plugin.get();
        object.bus = bus.get();
        object.requestFactory = requestFactory.get();
        object.globalBusListener = globalBusListener.get();
        object.configMapper = configMapper.get();
    }

}
