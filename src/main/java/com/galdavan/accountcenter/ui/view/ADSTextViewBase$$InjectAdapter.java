/*
 * Injects the three configuration services into an ADSTextViewBase for the Dagger-style injector.
 * The superclass is given only a members key, so this binding injects fields but provides no
 * instances, and it is not a singleton. attach must run first: it asks the linker for each
 * service's binding by the service's fully qualified class name, and getDependencies reports those
 * bindings as members-injection dependencies. injectMembers then copies each binding's instance
 * into the view's protected fields; if it were called before attach, the binding fields would
 * still be null.
 */
package com.galdavan.accountcenter.ui.view;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator;

import java.util.Set;

/**
 * A Binding that injects the members of ADSTextViewBase.
 */
public final class ADSTextViewBase$$InjectAdapter
        extends Binding<ADSTextViewBase> implements MembersInjector<ADSTextViewBase> {

    private Binding<ViewConfigurator> viewConfigurator;
    private Binding<ConfigMapper> configMapper;
    private Binding<ConfigurableViewRegistry> configurableViewRegistry;

    public ADSTextViewBase$$InjectAdapter() {
        super(null, "members/com.galdavan.accountcenter.ui.view.ADSTextViewBase",
                false, ADSTextViewBase.class);
    }

    @Override
    public void attach(Linker linker) {
        viewConfigurator = (Binding<ViewConfigurator>)
                linker.requestBinding("com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator",
                ADSTextViewBase.class, getClass().getClassLoader());

        configMapper = (Binding<ConfigMapper>)
                linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper",
                ADSTextViewBase.class, getClass().getClassLoader());

        configurableViewRegistry = (Binding<ConfigurableViewRegistry>)
                linker.requestBinding("com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry",
                        ADSTextViewBase.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
            Set<Binding<?>> injectMembersBindings) {
        // Only the members set is filled, and getBindings is left untouched because this adapter
        // provides no instances.
        injectMembersBindings.add(viewConfigurator);
        injectMembersBindings.add(configMapper);
        injectMembersBindings.add(configurableViewRegistry);
    }

    @Override
    public void injectMembers(ADSTextViewBase object) {
        object.viewConfigurator = viewConfigurator.get();
        object.configMapper = configMapper.get();
        object.configurableViewRegistry = configurableViewRegistry.get();
    }
}
