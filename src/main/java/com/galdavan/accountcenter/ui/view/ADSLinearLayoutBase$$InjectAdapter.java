package com.galdavan.accountcenter.ui.view;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator;

import java.util.Set;

/**
 * ADSLinearLayoutBase$$InjectAdapter
 * performs field injection for ADSLinearLayoutBase
 */
public final class ADSLinearLayoutBase$$InjectAdapter extends Binding<ADSLinearLayoutBase>
        implements MembersInjector<ADSLinearLayoutBase> {
    //region Class Fields
    //////////////////////////////////////////////////////////////////////////////////////////////////

    private Binding<ViewConfigurator> viewConfigurator;
    private Binding<ConfigurableViewRegistry> configurableViewRegistry;
    private Binding<ConfigMapper> configMapper;

    //endregion

    //region Constructor
    //////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Default Constructor
     */
    public ADSLinearLayoutBase$$InjectAdapter() {
        // The members key must name ADSLinearLayoutBase exactly; null because the abstract class
        // is only member injected, never constructed here.
        super(null, "members/com.galdavan.accountcenter.ui.view.ADSLinearLayoutBase", false,
                ADSLinearLayoutBase.class);
    }

    //endregion

    //region Methods
    //////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * The method acts as a lookup for the bindings
     * @param linker Linker used to lookup the bindings
     */
    @Override
    public void attach(Linker linker) {
        viewConfigurator = (Binding<ViewConfigurator>)
                linker.requestBinding("com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator",
                        ADSLinearLayoutBase.class, getClass().getClassLoader());
        configurableViewRegistry = (Binding<ConfigurableViewRegistry>)
                linker.requestBinding("com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry",
                        ADSLinearLayoutBase.class, getClass().getClassLoader());
        // Keys are fully qualified class names; moving ConfigMapper means updating this string.
        configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper",
                ADSLinearLayoutBase.class, getClass().getClassLoader());
    }

    /**
     * Adds the bindings needed for member injection
     * @param getBindings getBinding collection
     * @param injectMembersBindings injectMembers collection
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three are members bindings since they only fill fields on an existing view.
        injectMembersBindings.add(viewConfigurator);
        injectMembersBindings.add(configurableViewRegistry);
        injectMembersBindings.add(configMapper);
    }

    /**
     * Injects the fields from the binding
     * @param instance The instance requesting injection
     */
    @Override
    public void injectMembers(ADSLinearLayoutBase instance) {
        // attach must run first, or these bindings are null.
        instance.viewConfigurator = viewConfigurator.get();
        instance.configurableViewRegistry = configurableViewRegistry.get();
        instance.configMapper = configMapper.get();
    }

    //endregion

}
