/*
 * Injects the view configurator and the view registry into an ADSViewBase for the Dagger-style
 * injector. It provides nothing itself, since only a members key is passed up, and it is not a
 * singleton. attach must run before injectMembers: it looks up both bindings by fully qualified
 * class name, and getDependencies lists them as members-injection dependencies. injectMembers
 * assigns each binding's instance to the matching protected field.
 */
package com.galdavan.accountcenter.ui.view;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator;

import java.util.Set;

/**
 * A Binding that injects the members of ADSViewBase.
 */
public final class ADSViewBase$$InjectAdapter
        extends Binding<ADSViewBase> implements MembersInjector<ADSViewBase> {

    private Binding<ViewConfigurator> viewConfigurator;
    private Binding<ConfigurableViewRegistry> configurableViewRegistry;

    public ADSViewBase$$InjectAdapter() {
        super(null, "members/com.galdavan.accountcenter.ui.view.ADSViewBase",
                false, ADSViewBase.class);
    }

    @Override
    public void attach(Linker linker) {
        viewConfigurator = (Binding<ViewConfigurator>)
                linker.requestBinding("com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator",
                        ADSViewBase.class, getClass().getClassLoader());

        configurableViewRegistry = (Binding<ConfigurableViewRegistry>)
                linker.requestBinding("com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry",
                        ADSViewBase.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
                                Set<Binding<?>> injectMembersBindings) {
        // getBindings stays untouched because this adapter provides no instances.
        injectMembersBindings.add(viewConfigurator);
        injectMembersBindings.add(configurableViewRegistry);
    }

    @Override
    public void injectMembers(ADSViewBase object) {
        object.viewConfigurator = viewConfigurator.get();
        object.configurableViewRegistry = configurableViewRegistry.get();
    }
}
