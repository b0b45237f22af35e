/*
 * Supplies WebViewLoader instances and sets their plugin, bus and configMapper fields. attach
 * resolves the three bindings by type key. get and injectMembers dereference those bindings, so
 * attach must run before them. get constructs a new loader with its no-argument constructor and
 * then assigns all three fields through injectMembers, so each call yields a separate loader.
 */
package com.galdavan.accountcenter.ui.common;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * A {@code Binder} of dependency injection information for constructing a {@code WebViewLoader}<br><br>
 *
 * This class is the dagger-compiler generated class that is responsible for injecting the (@Inject) annotated
 * ADSNAC Plugin, Bus and ConfigMapper objects.
 */
public final class WebViewLoader$$InjectAdapter extends Binding<WebViewLoader> implements MembersInjector<WebViewLoader>, Provider<WebViewLoader> {
    private Binding<ADSNACPlugin> plugin;
    private Binding<Bus> bus;
    private Binding<ConfigMapper> configMapper;

    public WebViewLoader$$InjectAdapter() {
        super("com.galdavan.accountcenter.ui.common.WebViewLoader", "members/com.galdavan.accountcenter.ui.common.WebViewLoader", false, WebViewLoader.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", WebViewLoader.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", WebViewLoader.class, getClass().getClassLoader());
        configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", WebViewLoader.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
        dependencies.add(plugin);
        // All three bindings go into the dependencies set because WebViewLoader receives them as
        // fields, not as constructor arguments.
        dependencies.add(bus);
        dependencies.add(configMapper);
    }

    @Override
    public WebViewLoader get() {
        WebViewLoader result = new WebViewLoader();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(WebViewLoader object) {
        // Each binding's get() supplies the value the graph holds for that type, overwriting
        // whatever the field held before.
        object.plugin = plugin.get();
        object.bus = bus.get();
        object.configMapper = configMapper.get();
    }

}
