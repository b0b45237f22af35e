/*
 * Dagger binding adapter that builds EmbeddableWebViewFragment and fills its two @Inject fields.
 * The linker calls attach first to resolve the ADSNACPlugin and ConfigMapper bindings by their key
 * strings; get and injectMembers then read those bindings, so calling either before attach fails
 * on the null fields. Both bindings are reported only as members-injection dependencies, because
 * the fragment is built with its no-argument constructor and needs nothing for construction.
 */
package com.galdavan.accountcenter.ui.common;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

public final class EmbeddableWebViewFragment$$InjectAdapter extends Binding<EmbeddableWebViewFragment> implements Provider<EmbeddableWebViewFragment>, MembersInjector<EmbeddableWebViewFragment> {
    private Binding<ADSNACPlugin> plugin;
    private Binding<ConfigMapper> configMapper;

    public EmbeddableWebViewFragment$$InjectAdapter() {
        // Registers the provider key and the members key for the fragment and marks the binding as
        // not a singleton, so each get call builds a new fragment.
        super("com.galdavan.accountcenter.ui.common.EmbeddableWebViewFragment", "members/com.galdavan.accountcenter.ui.common.EmbeddableWebViewFragment", false, EmbeddableWebViewFragment.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", EmbeddableWebViewFragment.class, getClass().getClassLoader());
        configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", EmbeddableWebViewFragment.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(plugin);
        injectMembersBindings.add(configMapper);
    }

    @Override
    public EmbeddableWebViewFragment get() {
        EmbeddableWebViewFragment result = new EmbeddableWebViewFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(EmbeddableWebViewFragment object) {
        // Writes the protected fields directly, which compiles only because the adapter sits in
        // the fragment's own package.
        object.plugin = plugin.get();
        object.configMapper = configMapper.get();
    }
}
