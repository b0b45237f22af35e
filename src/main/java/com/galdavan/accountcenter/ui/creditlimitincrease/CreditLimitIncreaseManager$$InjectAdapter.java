/*
 * Supplies CreditLimitIncreaseManager through its @Inject constructor rather than through field
 * injection. attach resolves bindings for the bus, plugin, analytics and config mapper by type
 * key. get dereferences those bindings, so attach must run before it. get passes the four provided
 * values to the constructor and returns a new manager on every call. Because that constructor
 * registers the manager on the bus, each call adds another registered object.
 */
package com.galdavan.accountcenter.ui.creditlimitincrease;

import ads.com.squareup.otto.Bus;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * A {@code Binder} of dependency injection information for constructing a {@code CreditLimitIncreaseManager}<br><br>
 *
 * This class is the dagger-compiler generated class that is responsible for instantiating the (@Inject) annotated
 * CreditLimitIncreaseManager constructor.
 */
public final class CreditLimitIncreaseManager$$InjectAdapter extends Binding<CreditLimitIncreaseManager> implements Provider<CreditLimitIncreaseManager> {

    private Binding<Bus> bus;
    private Binding<ADSNACPlugin> plugin;
    private Binding<IAnalytics> mAnalytics;
    private Binding<ConfigMapper> configMapper;

    public CreditLimitIncreaseManager$$InjectAdapter() {
        super("com.galdavan.accountcenter.ui.creditlimitincrease.CreditLimitIncreaseManager", "members/com.galdavan.accountcenter.ui.creditlimitincrease.CreditLimitIncreaseManager", false, CreditLimitIncreaseManager.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", CreditLimitIncreaseManager.class, getClass().getClassLoader());
        plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", CreditLimitIncreaseManager.class, getClass().getClassLoader());
        mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", CreditLimitIncreaseManager.class, getClass().getClassLoader());
        configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", CreditLimitIncreaseManager.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
        // Constructor arguments go into the injectable set; the field-injected adapters fill the
        // dependencies set instead.
        injectable.add(bus);
        injectable.add(plugin);
        injectable.add(mAnalytics);
        injectable.add(configMapper);
    }

    @Override
    public CreditLimitIncreaseManager get() {
        // The argument order must match the constructor's parameters: bus, plugin, analytics, then
        // config mapper.
        CreditLimitIncreaseManager result = new CreditLimitIncreaseManager(bus.get(), plugin.get(), mAnalytics.get(), configMapper.get());
        return result;
    }

}
