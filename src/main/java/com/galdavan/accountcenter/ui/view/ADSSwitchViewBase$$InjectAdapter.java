/*
 * Fills the two @Inject fields of ADSSwitchViewBase through the ads.dagger binding API. attach
 * asks the Linker for the ViewConfigurator and ConfigurableViewRegistry bindings by key,
 * getDependencies reports both as members-injection dependencies, and injectMembers copies their
 * values into the view. attach must run before injectMembers, whose bindings are null until then.
 */
package com.galdavan.accountcenter.ui.view;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator;

import java.util.Set;

/**
 * A binding for {@link ADSSwitchViewBase} with Injector
 */

public final class ADSSwitchViewBase$$InjectAdapter extends Binding<ADSSwitchViewBase> implements MembersInjector<ADSSwitchViewBase> {

    private Binding<ViewConfigurator> viewConfigurator;

    private Binding<ConfigurableViewRegistry> configurableViewRegistry;

    public ADSSwitchViewBase$$InjectAdapter() {
        // A null provide key with a members key means this binding only injects into an existing
        // instance and never constructs one; false marks it as not a singleton.
        super(null, "members/com.galdavan.accountcenter.ui.view.ADSSwitchViewBase", false,
                ADSSwitchViewBase.class);
    }

    @Override
    public void attach(Linker linker) {
        // The cast is unchecked because requestBinding returns an untyped binding looked up by key
        // string.
        viewConfigurator = (Binding<ViewConfigurator>) linker.requestBinding(
                "com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator", ADSSwitchViewBase.class,
                ADSSwitchViewBase$$InjectAdapter.class.getClassLoader());

        configurableViewRegistry = (Binding<ConfigurableViewRegistry>) linker.requestBinding(
                "com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry", ADSSwitchViewBase.class,
                ADSSwitchViewBase$$InjectAdapter.class.getClassLoader());

    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(viewConfigurator);

        injectMembersBindings.add(configurableViewRegistry);
    }

    @Override
    public void injectMembers(ADSSwitchViewBase object) {
        object.viewConfigurator = viewConfigurator.get();

        object.configurableViewRegistry = configurableViewRegistry.get();
    }

}
