/*
 * Dagger members-injection binding that fills the three @Inject fields of BaseStepIndicatorView.
 * The linker first calls attach, which resolves a binding for each field type by its class-name
 * key. getDependencies then reports those bindings so the graph can link them, and injectMembers
 * copies each binding's current value into the view. injectMembers must run after attach, because
 * the three binding fields are null until then.
 */
package com.galdavan.accountcenter.ui.view.progressindicator;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * Injects the {@code @Inject} annotated fields in BaseStepIndicatorView.
 */
public final class BaseStepIndicatorView$$InjectAdapter extends Binding<BaseStepIndicatorView>
        implements MembersInjector<BaseStepIndicatorView> {
    private Binding<ADSNACPlugin> plugin;
    private Binding<ConfigMapper> configMapper;
    private Binding<Bus> bus;

    /**
     * The binding is registered only under the members key, with no provide key and not as a
     * singleton, so it can inject an existing view but cannot construct one.
     */
    public BaseStepIndicatorView$$InjectAdapter() {
        super(null, "members/com.galdavan.accountcenter.ui.view.progressindicator.BaseStepIndicatorView", false,
                BaseStepIndicatorView.class);

    }

    @Override public void attach(Linker linker) {
        plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin",
                BaseStepIndicatorView.class, getClass().getClassLoader());
        configMapper = (Binding<ConfigMapper>) linker.requestBinding(
                "com.galdavan.accountcenter.configuration.model.ConfigMapper",
                BaseStepIndicatorView.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding(
                "ads.com.squareup.otto.Bus",
                BaseStepIndicatorView.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> injectableBindings, Set<Binding<?>> bindings) {
        bindings.add(plugin);
        bindings.add(configMapper);
        bindings.add(bus);
    }

    @Override public void injectMembers(BaseStepIndicatorView object) {
        object.plugin = plugin.get();
        object.configMapper = configMapper.get();
        object.bus = bus.get();
    }
}
