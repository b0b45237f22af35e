/*
 * Fills the two @Inject fields of ADSTableLayoutBase through the ads.dagger binding API. attach
 * looks up the ViewConfigurator and ConfigurableViewRegistry bindings in the Linker by key,
 * getDependencies lists both as members-injection dependencies, and injectMembers assigns their
 * values to the layout. attach must run before injectMembers, since the binding fields are null
 * until then.
 */
package com.galdavan.accountcenter.ui.view;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator;

import java.util.Set;

/**
 * A binding for {@link ADSTableLayoutBase} with Injector
 */
public final class ADSTableLayoutBase$$InjectAdapter extends Binding<ADSTableLayoutBase> implements MembersInjector<ADSTableLayoutBase> {
    private Binding<ViewConfigurator> viewConfigurator;
    private Binding<ConfigurableViewRegistry> configurableViewRegistry;

    public ADSTableLayoutBase$$InjectAdapter() {
        // A null provide key means this binding injects into an existing instance only and never
        // constructs one; false marks it as not a singleton.
        super(null, "members/com.galdavan.accountcenter.ui.view.ADSTableLayoutBase", false,
                ADSTableLayoutBase.class);
    }

    @Override
    public void attach(Linker linker) {
        // The cast is unchecked because the Linker returns an untyped binding for the key string.
        viewConfigurator = (Binding<ViewConfigurator>) linker.requestBinding(
                "com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator", ADSTableLayoutBase.class,
                ADSTableLayoutBase$$InjectAdapter.class.getClassLoader());
        configurableViewRegistry = (Binding<ConfigurableViewRegistry>) linker.requestBinding(
                "com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry", ADSTableLayoutBase.class,
                ADSTableLayoutBase$$InjectAdapter.class.getClassLoader());

    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(viewConfigurator);
        injectMembersBindings.add(configurableViewRegistry);
    }

    @Override
    public void injectMembers(ADSTableLayoutBase object) {
        object.viewConfigurator = viewConfigurator.get();

        object.configurableViewRegistry = configurableViewRegistry.get();
    }
}
